/*
 * Runs app startup work off the main thread: it checks a stored premium flag against its expiry
 * time, records the matching ad mode in a second preference file, then initializes Audience
 * Network, Mobile Ads and Firebase Remote Config before calling AppController.finishInit. Mobile
 * Ads reports completion to AdInitListener with kind 0, which builds an AppOpenManager from this
 * task's controller. All steps share one try block, so the first failure skips every step after
 * it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.evtara.allinonevideodownloader.AppController;

public final class AppInitTask extends AsyncTask<Void, Void, Void> {
    public final AppController controller;

    public AppInitTask(AppController controller) {
        this.controller = controller;
    }

    @Override
    public final Void doInBackground(Void[] voids) {
        String timeKey = "time";
        int premiumOn = 1;
        String freeAdsValue = "nnn";
        String premiumAdsValue = "ppp";
        String premiumKey = "Premium";
        SharedPreferences sharedPreferences;
        try {
            AppController app = this.controller;
            SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("myccprefs", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = prefs.edit();
            // Only a stored flag of 1 triggers the check; with 0 or no flag, neither preference
            // file is written.
            if (prefs.getInt(premiumKey, 0) == 1) {
                // premium stays on until the stored time has passed
                boolean premiumActive = System.currentTimeMillis() < prefs.getLong(timeKey, System.currentTimeMillis());
                // Example: with a stored time of 5000 and a current time of 4000, premium stays on
                // with ad mode ppp; at 6000 it switches to nnn.
                if (premiumActive) {
                    sharedPreferences = app.getApplicationContext().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    SharedPreferences.Editor adsEditor = sharedPreferences.edit();
                    adsEditor.putString("inappads", premiumAdsValue);
                    adsEditor.apply();
                    edit.putInt(premiumKey, premiumOn);
                } else {
                    sharedPreferences = app.getApplicationContext().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    SharedPreferences.Editor adsEditor = sharedPreferences.edit();
                    adsEditor.putString("inappads", freeAdsValue);
                    adsEditor.apply();
                    // Resetting the flag to 0 means later runs skip this block until something
                    // sets it to 1 again.
                    edit.putInt(premiumKey, 0);
                }
                edit.apply();
            }
            AudienceNetworkAds.initialize(app.getApplicationContext());
            // The listener holds this task so that its callback can reach the controller.
            MobileAds.initialize(app.getApplicationContext(), new AdInitListener(this, 0));
            app.remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
            app.remoteConfig.fetchAndActivate();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);
            app.remoteConfig.setConfigSettingsAsync(settings);
            // The application context must be an AppController or this cast throws, which the
            // catch below absorbs.
            AppController.finishInit((AppController) app.getApplicationContext());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
