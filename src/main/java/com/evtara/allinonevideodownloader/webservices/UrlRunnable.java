package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves a shared link off the main thread, then starts its route: kind 3 fetches the video by
 * id, 4 reads the web page and 5 asks the video API (TaskLauncher modes 0, 1 and 2).
 */
public final class UrlRunnable implements Runnable {
    public final String url;
    public final int kind;

    public UrlRunnable(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        String link = url;
        try {
            // Short share links redirect to the page that holds the video id.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            link = connection.getURL().toString();
            connection.disconnect();
        } catch (IOException e) {
            Log.e("UrlRunnable", "link not resolved: " + e.getMessage());
        }
        String resolved = link;
        Activity activity = DownloadVideosMain.activity;
        // AsyncTasks are started from the main thread.
        activity.runOnUiThread(() -> {
            DownloadVideosMain.showProgress();
            new TaskLauncher(activity, resolved, kind - 3).startTask();
        });
    }
}
