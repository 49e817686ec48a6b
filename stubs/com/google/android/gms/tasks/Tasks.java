// Stand-in for Play services' Tasks: builds tasks that are done now or once a callable has run.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    // The one concrete task; only Tasks settles it.
    private static final class Result<T> extends Task<T> {
    }

    public static <T> Task<T> forResult(T value) {
        Result<T> task = new Result<>();
        task.settle(value, null);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Result<T> task = new Result<>();
        task.settle(null, e);
        return task;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Result<T> task = new Result<>();
        executor.execute(() -> {
            try {
                task.settle(callable.call(), null);
            } catch (Exception e) {
                task.settle(null, e);
            }
        });
        return task;
    }
}
