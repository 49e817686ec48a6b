/*
 * Pairs a string tag with a Handle in two final fields, with neither checked for null.
 */
package app.outcome;

import handles.Handle;

public final class NamedHandle {
    public final String tag;
    public final Handle target;

    public NamedHandle(String tag, Handle target) {
        this.tag = tag;
        this.target = target;
    }
}
