/*
 * Shows a banner ad in a given frame through AdHelper.loadBannerAd, using a task whose result
 * carries no data. The constructor stores the activity and frame, doInBackground dispatches on
 * kind to loadAd, and loadAd makes the call. Kind changes nothing: the constructor, the dispatch
 * in doInBackground and loadAd run the same code for every value.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import ads.AdHelper;
import kotlin.Unit;

/**
 * Runs AdHelper.loadBannerAd from doInBackground, on AsyncTask's worker thread. Every kind takes the
 * same path with the same activity and frame.
 */
public final class AdLoadTask extends AsyncTask<Void, Void, Object> {
    /**
     * Read in the constructor, loadAd and doInBackground; 0 to 3 have their own branches and any
     * other value, negative included, falls to the default, which acts the same.
     */
    public final int kind;
    public final Activity context;
    public final FrameLayout frameLayout;

    public AdLoadTask(Activity context, FrameLayout frameLayout, int kind) {
        this.kind = kind;
        // Each path of these nested checks must assign both final fields before it returns, or the
        // class would not compile; the assignments are the same on every path.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.context = context;
                    this.frameLayout = frameLayout;
                    return;
                }
                this.context = context;
                this.frameLayout = frameLayout;
                return;
            }
            this.context = context;
            this.frameLayout = frameLayout;
            return;
        }
        this.context = context;
        this.frameLayout = frameLayout;
    }

    /**
     * The varargs passed on from doInBackground are ignored. The activity and frame come from the
     * fields set at construction.
     */
    public final void loadAd(Void... voids) {
        int i = kind;
        FrameLayout frameLayout = this.frameLayout;
        Activity activity = this.context;
        switch (i) {
            case 0:
                AdHelper.loadBannerAd(activity, frameLayout);
                return;
            case 1:
                AdHelper.loadBannerAd(activity, frameLayout);
                return;
            case 2:
                AdHelper.loadBannerAd(activity, frameLayout);
                return;
            default:
                AdHelper.loadBannerAd(activity, frameLayout);
                return;
        }
    }

    @Override
    public final Object doInBackground(Void[] params) {
        // The result is always the shared Unit.INSTANCE, so no data comes back from the
        // task.
        Unit result = Unit.INSTANCE;
        // Any kind, for example 7, goes to the default branch and still calls loadAd once before
        // returning Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                loadAd((Void[]) params);
                return result;
            case 1:
                loadAd((Void[]) params);
                return result;
            case 2:
                loadAd((Void[]) params);
                return result;
            default:
                loadAd((Void[]) params);
                return result;
        }
    }
}
