package model;

/**
 * Identity of one work item: the id of its work spec. Equal ids name the same work, so it can key
 * maps of running or foreground work.
 */
public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkId && ((WorkId) other).workSpecId.equals(this.workSpecId);
    }

    @Override
    public int hashCode() {
        return this.workSpecId.hashCode();
    }

    @Override
    public String toString() {
        return "WorkId(workSpecId=" + this.workSpecId + ")";
    }
}
