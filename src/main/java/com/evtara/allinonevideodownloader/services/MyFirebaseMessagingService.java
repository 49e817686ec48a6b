package com.evtara.allinonevideodownloader.services;

import android.view.WindowManager;

/** Holds the window parameters of the app's message overlay; null while no overlay was laid out. */
public final class MyFirebaseMessagingService {
    public static WindowManager.LayoutParams layoutParams;

    private MyFirebaseMessagingService() {
    }
}
