package handlers;

/**
 * Handles one event object (SwitchCallback's accept); nothing calls it through this type.
 */
public interface EventHandler {
}
