/*
 * Drives TikTokWebview's download button against the resources its WebViewClient reports: only an
 * http(s) video seen by onLoadResource is expected to become a DownloadManager request, saved from
 * that exact address under a title of TikTokWeb_, digits and .mp4.
 */
package com.evtara.allinonevideodownloader.extraFeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import com.statusdownloader.reelsdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class TikTokWebviewTest {
    // The download button saves nothing before the page plays a video, nor a video that is no http link.
    @Test
    public void downloadButtonSavesOnlyAnHttpVideo() {
        TikTokWebview screen = Robolectric.buildActivity(TikTokWebview.class).setup().get();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        WebViewClient page = shadowOf(screen.webView).getWebViewClient();
        View button = screen.findViewById(R.id.downloadButton);
        // Before any resource loads there is no video, so this click enqueues nothing.
        button.performClick();
        // A file: address is noticed as a video but is not http, so the next click still saves
        // nothing.
        page.onLoadResource(screen.webView, "file:///cache/clip.mp4");
        button.performClick();
        assertEquals(0, downloads.getRequestCount());

        String video = "https://v16-webapp.tiktok.com/video/tos/clip.mp4?a=1";
        // Once an https video loads, one click enqueues one request for it, query string included.
        page.onLoadResource(screen.webView, video);
        button.performClick();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(video), shadowOf(downloads.getRequest(0)).getUri());
        assertTrue(shadowOf(downloads.getRequest(0)).getTitle().toString().matches("TikTokWeb_\\d+\\.mp4"));
    }
}
