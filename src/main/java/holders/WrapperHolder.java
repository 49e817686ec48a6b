package holders;

/** Holds a wrappers.ViewWrapper, for the callbacks that reach their screen one level deeper. */
public final class WrapperHolder {
    public Object wrapper;

    public WrapperHolder(Object wrapper) {
        this.wrapper = wrapper;
    }
}
