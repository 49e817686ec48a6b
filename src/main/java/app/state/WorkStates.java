package app.state;

public final class WorkStates {
    /**
     * The states a work spec goes through; the ordinal is the value stored in the workspec table's
     * state column.
     */
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

    private WorkStates() {
    }

    /** Succeeded, failed and cancelled work never runs again. */
    public static boolean isFinished(State state) {
        return state == State.SUCCEEDED || state == State.FAILED || state == State.CANCELLED;
    }
}
