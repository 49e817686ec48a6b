/*
 * Shows the link passed as "myvidurl", or the TikTok home page when there is none, in a WebView
 * with JavaScript and DOM storage on. Every resource the page loads that looks like a video
 * overwrites videoUrl, so the field holds the most recent match. It stays null until the first
 * match. The download button is handed to ClickActionListener with type 8.
 */
package com.evtara.allinonevideodownloader.extraFeatures;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtara.allinonevideodownloader.activities.ClickActionListener;
import com.statusdownloader.reelsdownloader.R;

/**
 * TikTok's site in a WebView. The last video file the page plays becomes videoUrl, which the
 * download button saves.
 */
public final class TikTokWebview extends Activity {
    public String videoUrl;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_web);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // A plain substring test, so an address with ".mp4" or "mime_type=video" anywhere
                // in it counts, query strings included.
                if (url.contains(".mp4") || url.contains("mime_type=video")) {
                    videoUrl = url;
                }
            }
        });
        findViewById(R.id.downloadButton).setOnClickListener(new ClickActionListener(this, 8));
        String link = getIntent().getStringExtra("myvidurl");
        webView.loadUrl(link != null ? link : "https://www.tiktok.com/");
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
