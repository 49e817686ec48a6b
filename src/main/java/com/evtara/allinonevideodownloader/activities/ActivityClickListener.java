package com.evtara.allinonevideodownloader.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button handler keyed by code. Code 19 is "rate it" and opens the app's store page; every
 * other code (0, 8-13, 21-26) is a cancel button. Each code closes its dialog.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int code;

    public ActivityClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (code == 19) {
            openStorePage(((Dialog) dialog).getContext());
        }
        dialog.dismiss();
    }

    /** The store app's page for this app, or the web page where no store app is installed. */
    public static void openStorePage(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            context.startActivity(intent);
        }
    }
}
