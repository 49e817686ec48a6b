package wrappers;

/** Carries the WebView screen that a script result belongs to; callbacks cast owner back to it. */
public final class ViewWrapper {
    public Object owner;

    public ViewWrapper(Object owner) {
        this.owner = owner;
    }
}
