// Stand-in for the Mobile Ads SDK's LoadAdError; the stand-in loads answer it with no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError(String message) {
        super(message);
    }

    // The answer every stand-in load gives: there is no ad server here.
    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
