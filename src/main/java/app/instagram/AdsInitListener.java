/*
 * Forwards the Mobile Ads initialization result to a static handler on MainActivityNewUi, picking
 * the handler by the integer given with the activity.
 */
package app.instagram;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int switchingField;
    public final MainActivityNewUi activity;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only 0 selects onAdsInitialized; every other value, negatives included, goes to
        // onAdsReinitialized.
        if (this.switchingField != 0) {
            MainActivityNewUi.onAdsReinitialized(this.activity, initializationStatus);
            return;
        }
        MainActivityNewUi.onAdsInitialized(this.activity, initializationStatus);
    }

    public AdsInitListener(MainActivityNewUi mainActivityNewUi, int i) {
        this.switchingField = i;
        this.activity = mainActivityNewUi;
    }
}
