/*
 * Starts one of three background tasks for a link, chosen by a mode fixed at construction.
 */
package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;
import android.content.Context;

public final class TaskLauncher {
    public final Context context;
    public final int mode;
    public final String url;

    public static String extractVideoId(String input) {
        String string;
        if (input.contains("?")) {
            string = input.substring(input.indexOf("video/") + 1,
                    input.indexOf("?"));
        } else {
            string = input.substring(input.indexOf("video/") + 1);
        }
        string = string.substring(string.lastIndexOf("/") + 1);
        return string;
    }

    public final void startTask() {
        switch (mode) {
            case 0:
                // Mode 0 fetches by the extracted id and mode 1 by the full link; other modes use
                // FallbackTask with 17.
                new PageFetchTask(this, 0).execute(extractVideoId(url));
                return;
            case 1:
                new WebPageTask(this).execute(url);
                return;
            default:
                new FallbackTask(17).execute(url);
                return;
        }
    }


    public TaskLauncher(Activity activity, String url, int mode) {
        this.mode = mode;
        this.context = activity;
        this.url = url;
    }

}
