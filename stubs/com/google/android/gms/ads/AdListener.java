// Stand-in for the Mobile Ads SDK's AdListener (native ad events).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
