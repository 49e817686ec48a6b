package com.evtara.allinonevideodownloader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.evtara.allinonevideodownloader.AppController;
import com.evtara.allinonevideodownloader.activities.SplashScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.statusdownloader.reelsdownloader.R;

import ads.AdHelper;
import app.instagram.AdCallback;

/**
 * Keeps one app-open ad ready and shows it when a screen of the app comes to the front. It
 * registers itself with the application, so the caller need not keep it.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";

    /** True while an app-open ad covers the screen; AdCallback kind 4 sets and clears it. */
    public static boolean isShowingAd;

    public AppOpenAd appOpenAd;
    public final AppController app;
    private boolean loading;
    /** Screens started and not yet stopped; the ad shows only when the app comes to the front. */
    private int startedScreens;

    public AppOpenManager(AppController app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        if (appOpenAd != null || loading || AdHelper.adsRemoved(app)) {
            return;
        }
        loading = true;
        AppOpenAd.load(app, app.getString(R.string.start_app_open_unit), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        Log.d(TAG, "app open ad not loaded: " + error.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The splash hands over by itself; the ad waits for the next return to the app.
        if (startedScreens++ > 0 || activity instanceof SplashScreen || isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AdCallback(this, 4));
        appOpenAd.show(activity);
    }

    // The other lifecycle steps do not concern the ad.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedScreens--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
