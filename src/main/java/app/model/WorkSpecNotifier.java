package app.model;

import model.WorkEntry;
import model.WorkId;

public final class WorkSpecNotifier {
    private WorkSpecNotifier() {
    }

    /** The id that the foreground service and the processor use to name this spec's work. */
    public static WorkId toSpecId(WorkEntry workSpec) {
        return new WorkId(workSpec.id);
    }
}
