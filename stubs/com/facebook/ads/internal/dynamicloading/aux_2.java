// Stand-in for an Audience Network loader class; the app only reads this static.
package com.facebook.ads.internal.dynamicloading;

public final class aux_2 {
    public static int cOC;
}
