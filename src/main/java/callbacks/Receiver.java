package callbacks;

/**
 * Takes one value handed on by a callback.
 */
public interface Receiver {
    void accept(Object value);
}
