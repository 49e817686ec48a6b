// Stand-in for Play services' Task: a result that completes once; listeners are posted on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    // Settles the task once; listeners added before this point are posted now.
    final void settle(T value, Exception error) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : waiting) post(r);
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        post(r);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    // Only a successful task has a result; otherwise the failure, if any, is the cause.
    public synchronized T getResult() {
        if (!isSuccessful()) throw new IllegalStateException("Task has no result", exception);
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> { if (exception != null) listener.onFailure(exception); });
        return this;
    }
}
