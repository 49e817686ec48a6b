// Stand-in for the Mobile Ads SDK's AdSize; only the banner size is asked for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
