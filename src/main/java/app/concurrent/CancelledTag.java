package app.concurrent;

/**
 * The outcome of a cancelled Completer, which the foreground step checks for before it starts.
 * Nothing in the app cancels a Completer, so none is ever held.
 */
public final class CancelledTag {
}
