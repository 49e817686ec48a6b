package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the full link's web page and downloads the video that the page announces to link previews. */
public final class WebPageTask extends AsyncTask<String, Void, String> {
    static final Pattern OG_VIDEO = Pattern.compile("<meta[^>]+property=\"og:video(?::url|:secure_url)?\"[^>]+content=\"([^\"]+)\"");
    public final TaskLauncher launcher;

    public WebPageTask(TaskLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Matcher matcher = OG_VIDEO.matcher(PageFetchTask.readPage(params[0]));
            return matcher.find() ? matcher.group(1).replace("&amp;", "&") : null;
        } catch (IOException e) {
            Log.e("WebPageTask", "page not read: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String link) {
        if (link == null) {
            DownloadVideosMain.handleDownloadError();
        } else {
            DownloadVideosMain.download(new VideoPageLoader((Activity) launcher.context, launcher.url), link);
        }
    }
}
