package callbacks;

/**
 * Takes one value handed on by a callback (SwitchCallback's accept); nothing calls it through this type.
 */
public interface Receiver {
}
