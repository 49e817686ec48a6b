package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.statusdownloader.reelsdownloader.R;

import app.listeners.SwitchCallback;
import base.BannerHost;
import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Launch screen: sets up the download libraries off the main thread, checks for an app update,
 * then hands over to the main screen after a short countdown.
 */
public class SplashScreen extends Activity implements BannerHost {
    /** Read by SwitchCallback only to load this class. */
    public static int staticState;
    /** Time the splash stays after start-up work is done. */
    private static final long HANDOVER_MS = 2000L;

    public AppUpdateManager appUpdateManager;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        statusText = findViewById(R.id.splash_status);
        // Errors that reach no subscriber are logged instead of ending the app.
        RxJavaPlugins.setErrorHandler(new SwitchCallback(19));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Mode 1 runs the library set-up and the update check; mode 3 logs what it throws.
        Completable.fromAction(new SplashTaskListener(this, 1))
                .subscribeOn(Schedulers.io())
                .doOnError(new SplashTaskListener(this, 3))
                .onErrorComplete()
                .subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode 0 resumes an immediate update that was started before and is still running.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashTaskListener(this, 0));
    }

    /** Called on the worker thread once youtubedl and ffmpeg are ready. */
    public void onLibrariesInitialized() {
        runOnUiThread(() -> statusText.setText(R.string.start_checking_update));
    }

    /** Starts the countdown that opens the main screen; safe to call from any thread. */
    public void continueToApp() {
        runOnUiThread(() -> new MultiCountdownTimer(this, HANDOVER_MS, 1).start());
    }
}
