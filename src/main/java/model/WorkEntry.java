package model;

import app.state.WorkStates;

/**
 * One work spec: its id and the state the scheduler last stored for it.
 */
public final class WorkEntry {
    public final String id;
    public final WorkStates.State state;

    public WorkEntry(String id, WorkStates.State state) {
        this.id = id;
        this.state = state;
    }
}
