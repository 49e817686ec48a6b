package com.evtara.allinonevideodownloader.services;

import android.view.WindowManager;

/** The window parameters of the message overlay that DialogClickListener 1 reads; no screen lays that overlay out, so they stay null. */
public final class MyFirebaseMessagingService {
    public static WindowManager.LayoutParams layoutParams;

    private MyFirebaseMessagingService() {
    }
}
