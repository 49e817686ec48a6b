package app.work;

import app.processor.WorkProcessor;

/**
 * What a running worker needs to move itself to the foreground: the database that holds its spec
 * and the processor that tracks foreground work.
 */
public final class WorkRunnerContext {
    public final WorkDatabase database;
    public final WorkProcessor foregroundProcessor;

    public WorkRunnerContext(WorkDatabase database, WorkProcessor foregroundProcessor) {
        this.database = database;
        this.foregroundProcessor = foregroundProcessor;
    }
}
