/*
 * Acts as several callback types for the splash screen's startup; mode picks the branch in accept
 * and onSuccess, while run and onFailure ignore it. run initializes YoutubeDL and FFmpeg, notifies
 * the screen, then requests app update info, sending success to mode 4 and failure to mode 5.
 * onSuccess starts an immediate update when one is available. Outside mode 0 it otherwise lets the
 * app continue. Every exception path in run and onFailure also continues to the app.
 */
package com.evtara.allinonevideodownloader.activities;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.yausername.ffmpeg.FFmpeg;
import com.yausername.youtubedl_android.YoutubeDL;

public final class SplashTaskListener implements OnSuccessListener, io.reactivex.functions.Consumer, io.reactivex.functions.Action, OnFailureListener {
    /**
     * Only accept and onSuccess read this. accept handles 2 and treats every other value as an
     * error; onSuccess handles 0 and sends every other value, including 4, to its default branch.
     */
    public final int mode;
    public final SplashScreen screen;

    public SplashTaskListener(SplashScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        final SplashScreen splashActivity = this.screen;
        try {

            // Both libraries are set up before onLibrariesInitialized. If either throws, the
            // update check is skipped and startup continues from the catch below.
            YoutubeDL.getInstance().init(splashActivity);
            FFmpeg.getInstance().init(splashActivity);

            splashActivity.onLibrariesInitialized();

            try {
                // The listeners created here use modes 4 and 5, so success reaches the default
                // onSuccess branch, which also checks that an immediate update is allowed. An
                // exception thrown while making the request continues straight to the app.
                splashActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashTaskListener(splashActivity, 4)).addOnFailureListener(new SplashTaskListener(splashActivity, 5));
            } catch (Exception e) {
                e.printStackTrace();
                splashActivity.continueToApp();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            splashActivity.continueToApp();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 2: {
                YoutubeDL.UpdateStatus status = (YoutubeDL.UpdateStatus) value;
                // Only reads the status ordinal, so an update result has no effect on startup.
                status.ordinal();
                return;
            }

            // Every mode except 2 treats the value as a Throwable and drops it.
            default: {
                // Errors are ignored.
                Throwable e = (Throwable) value;
            }
        }
    }


    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
                SplashScreen splashActivity = this.screen;
                // Compares updateAvailability() with 3 directly. Unlike the default branch, this
                // one does not check whether an immediate update is allowed, and it does nothing
                // when the value differs.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        splashActivity.appUpdateManager.startUpdateFlowForResult(
                                // Pass the intent that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                splashActivity,
                                // Request code of the update request.
                                1009);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            default: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
                SplashScreen splashActivity = this.screen;
                System.out.println("mysjdjhdjkh " + appUpdateInfo.updateAvailability());
                System.out.println("mysjdjhdjkh " + appUpdateInfo.availableVersionCode());
                // Both conditions must hold. Any other availability, or an update that cannot run
                // immediately, continues into the app instead.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        splashActivity.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                splashActivity,
                                1009);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    splashActivity.continueToApp();
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Reached when the update info request fails; startup goes on without an update.
        final SplashScreen splashActivity = this.screen;
        e.printStackTrace();
        splashActivity.continueToApp();
    }


}
