package app.processor;

import android.content.Context;

import androidx.work.ForegroundInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.foreground.ForegroundService;
import model.WorkId;

/**
 * Tracks which work runs in the foreground service and tells listeners when work has executed.
 */
public class WorkProcessor {
    /** Told after a work item has run; needsReschedule asks for it to run again. */
    public interface ExecutionListener {
        void onExecuted(WorkId id, boolean needsReschedule);
    }

    public final Context context;
    // Work spec id -> the notification its foreground service shows.
    public final Map<String, ForegroundInfo> foregroundWork = new HashMap<>();
    public final List<ExecutionListener> listeners = new ArrayList<>();

    public WorkProcessor(Context context) {
        this.context = context;
    }

    public synchronized void addExecutionListener(ExecutionListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void setForeground(String workSpecId, ForegroundInfo foregroundInfo) {
        this.foregroundWork.put(workSpecId, foregroundInfo);
    }

    public void onWorkExecuted(WorkId id, boolean needsReschedule) {
        List<ExecutionListener> toNotify;
        synchronized (this) {
            // The last foreground work to finish takes the service down with it.
            if (this.foregroundWork.remove(id.workSpecId) != null && this.foregroundWork.isEmpty()) {
                this.context.startService(ForegroundService.createStopIntent(this.context));
            }
            // A copy, so a listener may add listeners while it is told.
            toNotify = new ArrayList<>(this.listeners);
        }
        for (ExecutionListener listener : toNotify) {
            listener.onExecuted(id, needsReschedule);
        }
    }
}
