package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Likee video page, takes the video link from its `window.data = {...};` and downloads it.
 * Given a TaskLauncher (mode 0), the parameter is a video id and the page is opened by that id.
 */
public class PageFetchTask extends AsyncTask<String, Void, String> {
    // Likee opens a video page from its id alone at this address.
    public static String videoPage = "https://likee.video/v/";
    static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36";
    public final TaskLauncher launcher;
    public VideoPageLoader loader;

    /** mode is the launcher's: 0 comes with a video id; WebPageTask (1) sets loader to the link itself. */
    public PageFetchTask(TaskLauncher launcher, int mode) {
        this.launcher = launcher;
    }

    public PageFetchTask(VideoPageLoader loader) {
        this.launcher = null;
        this.loader = loader;
    }

    static String readPage(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestProperty("User-Agent", USER_AGENT);
        try (InputStream in = connection.getInputStream()) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The video link that the page announces, or null. */
    String linkIn(String page) throws JSONException {
        Matcher matcher = loader.windowDataPattern.matcher(page);
        return matcher.find() ? DownloadVideosMain.findVideoLink(new JSONObject(matcher.group(1))) : null;
    }

    @Override
    protected String doInBackground(String... params) {
        if (loader == null) {
            loader = new VideoPageLoader((Activity) launcher.context, videoPage + params[0]);
        }
        try {
            return linkIn(readPage(launcher == null ? params[0] : loader.url));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "page not read: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String link) {
        if (link == null) {
            DownloadVideosMain.handleDownloadError();
        } else {
            DownloadVideosMain.download(loader, link);
        }
    }
}
