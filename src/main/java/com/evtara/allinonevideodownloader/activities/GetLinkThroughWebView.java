package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the link "myurlis" in a WebView and returns the first video file the page loads, again
 * under "myurlis", to the caller's onActivityResult (request 2). Going back returns RESULT_CANCELED.
 */
public final class GetLinkThroughWebView extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.contains(".mp4") && !isFinishing()) {
                    setResult(RESULT_OK, new Intent().putExtra("myurlis", url));
                    finish();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("myurlis"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
