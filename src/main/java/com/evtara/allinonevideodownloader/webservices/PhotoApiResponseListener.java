package com.evtara.allinonevideodownloader.webservices;

import android.util.Log;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import selnedor.JsonResponseListener;

/**
 * Answer of the photo API that VideoDownloadTask mode 0 asked: the video link in it is downloaded
 * with progress by VideoDownloadTask mode 1.
 */
public final class PhotoApiResponseListener implements JsonResponseListener {
    public final VideoDownloadTask task;
    // VideoDownloadTask passes 5, the only kind.
    public final int kind;

    public PhotoApiResponseListener(VideoDownloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        String link = DownloadVideosMain.findVideoLink(response);
        if (link == null) {
            DownloadVideosMain.handleDownloadError();
            return;
        }
        DownloadVideosMain.download(new VideoPageLoader(DownloadVideosMain.activity, link), link);
    }

    @Override
    public void onError(ANError aNError) {
        Log.e("PhotoApiResponseListener", "photo API failed: " + aNError);
        DownloadVideosMain.handleDownloadError();
    }
}
