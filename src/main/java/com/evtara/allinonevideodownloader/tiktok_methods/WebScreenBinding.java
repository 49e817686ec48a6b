package com.evtara.allinonevideodownloader.tiktok_methods;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.statusdownloader.reelsdownloader.R;

/** Views of layout/activity_cloud_bypass, shared by the WebView download screens. */
public final class WebScreenBinding {
    public final View root;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final Button openButton;

    private WebScreenBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.openButton = root.findViewById(R.id.openButton);
    }

    public static WebScreenBinding inflate(LayoutInflater inflater) {
        return new WebScreenBinding(inflater.inflate(R.layout.activity_cloud_bypass, null));
    }
}
