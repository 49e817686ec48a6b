package app.concurrent;

/**
 * The outcome a Completer holds once it was cancelled; whoever still waits on it gets a
 * CancellationException.
 */
public final class CancelledTag {
    public final boolean mayInterruptIfRunning;

    public CancelledTag(boolean mayInterruptIfRunning) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
    }
}
