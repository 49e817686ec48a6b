// Stand-in for Google's datatransport Transformer: turns an event into its wire form.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
