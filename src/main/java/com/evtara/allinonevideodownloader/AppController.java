package com.evtara.allinonevideodownloader;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AppInitTask;
import app.listeners.SwitchCallback;
import settings.IdSettings;

/** The application: starts the premium, ad and Remote Config set-up off the main thread. */
public class AppController extends Application {
    /** Read by SwitchCallback only to load this class. */
    public static int staticState;

    /** Set by AppInitTask. */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppInitTask(this).execute();
    }

    /** Last step of AppInitTask: keeps the ad ids of the fetched config; a failed fetch is only logged. */
    public static void finishInit(AppController app) {
        FirebaseRemoteConfig config = app.remoteConfig;
        config.fetchAndActivate()
                .addOnSuccessListener(updated -> IdSettings.ids = config.getString("ids"))
                .addOnFailureListener(new SwitchCallback(14));
    }
}
