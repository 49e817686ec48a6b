// Stand-in for Play services' SuccessContinuation: maps a task's result to a new task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
