package com.evtara.allinonevideodownloader.activities;

import android.webkit.DownloadListener;

import com.evtara.allinonevideodownloader.tiktok_methods.CloudBypassScreen;

/** TikTok in a WebView: the link "myvidurl" or TikTok's home; what it offers is saved as mp4. */
public final class TikTokDownloadWebview extends CloudBypassScreen {
    // The page the last download was offered from.
    public static String pageUrl;

    public TikTokDownloadWebview() {
        super(-1, 0, -1, 6, null, "Tiktok_video_");
    }

    @Override
    protected String firstPage() {
        return videoLink != null ? videoLink : "https://www.tiktok.com/";
    }

    @Override
    protected void onPageLoaded(String url) {
        pageUrl = url;
        super.onPageLoaded(url);
    }

    @Override
    protected DownloadListener downloadListener() {
        return new TikTokDownloadListener(this, 0);
    }
}
