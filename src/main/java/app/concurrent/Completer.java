package app.concurrent;

import java.util.concurrent.ExecutionException;

/**
 * A result that is completed once, from any thread: with a value or an error.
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

    public void set(Object value) {
        complete(value == null ? NULL_VALUE : value);
    }

    public void setException(Throwable error) {
        complete(new Failure(error));
    }

    /** Waits for the outcome; an error is rethrown wrapped. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.tag == null) {
            wait();
        }
        Object outcome = this.tag;
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).error);
        }
        return outcome == NULL_VALUE ? null : outcome;
    }

    private synchronized void complete(Object outcome) {
        if (this.tag == null) {
            this.tag = outcome;
            notifyAll();
        }
    }
}
