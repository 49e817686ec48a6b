package handlers;

/**
 * Handles one event object.
 */
public interface EventHandler {
    void accept(Object event);
}
