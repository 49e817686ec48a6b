package app.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A result that is completed once, from any thread: with a value, an error or a cancellation.
 * tag is null while pending, then holds the outcome; the first completion wins.
 */
public final class Completer {
    // Stands for a null value, so that null can keep meaning "pending".
    private static final Object NULL_VALUE = new Object();

    private static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }

    public volatile Object tag;

    public boolean set(Object value) {
        return complete(value == null ? NULL_VALUE : value);
    }

    public boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledTag(mayInterruptIfRunning));
    }

    /** Waits for the outcome; an error is rethrown wrapped, a cancellation as CancellationException. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.tag == null) {
            wait();
        }
        Object outcome = this.tag;
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).error);
        }
        if (outcome instanceof CancelledTag) {
            throw new CancellationException("Task was cancelled.");
        }
        return outcome == NULL_VALUE ? null : outcome;
    }

    private synchronized boolean complete(Object outcome) {
        if (this.tag != null) {
            return false;
        }
        this.tag = outcome;
        notifyAll();
        return true;
    }
}
