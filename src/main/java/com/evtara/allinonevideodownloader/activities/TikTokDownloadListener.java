/*
 * Starts a download through DownloadStarter whenever the WebView reports one, saving it under
 * "Tiktok_video_" followed by the current time in milliseconds, with ".mp4" as the extension. Both
 * kind branches do the same thing.
 */
package com.evtara.allinonevideodownloader.activities;

import android.webkit.DownloadListener;

public final class TikTokDownloadListener implements DownloadListener {
    public final int kind;
    public final TikTokDownloadWebview webview;

    public TikTokDownloadListener(TikTokDownloadWebview webview, int kind) {
        this.kind = kind;
        this.webview = webview;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int kind = this.kind;
        TikTokDownloadWebview tikTokDownloadWebview = webview;
        switch (kind) {
            case 0:
                String str5 = TikTokDownloadWebview.pageUrl;
                utils.DownloadStarter.startDownload(tikTokDownloadWebview, str, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                return;
            default:
                String str6 = TikTokDownloadWebview.pageUrl;
                utils.DownloadStarter.startDownload(tikTokDownloadWebview, str, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                return;
        }
    }
}
