package com.evtara.allinonevideodownloader.tiktok_methods;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.evtara.allinonevideodownloader.activities.ClickActionListener;
import com.evtara.allinonevideodownloader.activities.ProgressValueCallback;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import org.json.JSONObject;

import app.db.AppCallbackHolder;
import holders.WrapperHolder;
import utils.Messenger;
import wrappers.ViewWrapper;

/**
 * Screen code of the WebView download screens. Each opens its download site through
 * AppCallbackHolder (or its start page, or the link "myvidurl" itself), hands the link to the
 * site's form and sends the script results to ProgressValueCallback with its own kinds; -1 stands
 * for "none".
 */
public abstract class CloudBypassScreen extends Activity {
    // Puts the link into the site's address field and submits its form.
    static final String FILL_SCRIPT = "(function(l){var i=document.querySelector('input[type=url],input[name=url],input[type=text]');"
            + "if(!i)return 'no field';i.value=l;i.dispatchEvent(new Event('input',{bubbles:true}));"
            + "var f=i.form,b=f&&f.querySelector('[type=submit],button');if(b)b.click();else if(f)f.submit();return 'sent';})(";
    // Every link of the page and of its source, between "@_@" marks so the quotes of the returned
    // JSON string stay out of the first and last link.
    static final String LINKS_SCRIPT = "(function(){var a=[];document.querySelectorAll('a[href],video[src],source[src]')"
            + ".forEach(function(e){a.push(e.href||e.src)});(document.documentElement.innerHTML.replace(/\\\\\\//g,'/')"
            + ".replace(/\\\\u0026/g,'&').match(/https:\\/\\/[^\"'\\s<>\\\\]+/g)||[]).forEach(function(u){a.push(u.replace(/&amp;/g,'&'))});"
            + "return '@_@'+a.join('@_@')+'@_@';})()";
    static final long POLL_MS = 2000;
    static final int MAX_POLLS = 30;

    public Binding binding;
    public ArrayList videoUrls = new ArrayList();
    public boolean downloadStarted;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    public String videoLink;
    public AppCallbackHolder loader;

    /** The views of layout/activity_cloud_bypass. */
    public static final class Binding {
        public final View root;
        public final WebView webView;
        public final ProgressBar progressBar;
        public final Button openButton;

        Binding(View root) {
            this.root = root;
            webView = root.findViewById(R.id.webView);
            progressBar = root.findViewById(R.id.progressBar);
            openButton = root.findViewById(R.id.openButton);
        }
    }

    private final int loaderKind;
    private final int pageKind;
    private final int linksKind;
    private final int clickType;
    private final String startPage;
    private final String filePrefix;
    private boolean linkSent;
    private int polls;

    /**
     * loaderKind: AppCallbackHolder kind that opens the site; pageKind: ProgressValueCallback kind
     * of the script run when a page is loaded; linksKind: kind that polls the page for the video
     * links; clickType: ClickActionListener type of the top button; startPage: the site when no
     * loader opens it, null for the link itself.
     */
    protected CloudBypassScreen(int loaderKind, int pageKind, int linksKind, int clickType, String startPage, String filePrefix) {
        this.loaderKind = loaderKind;
        this.pageKind = pageKind;
        this.linksKind = linksKind;
        this.clickType = clickType;
        this.startPage = startPage;
        this.filePrefix = filePrefix;
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (++polls > MAX_POLLS) {
                dialog.dismiss();
                Messenger.show(CloudBypassScreen.this, getString(R.string.web_no_video));
                return;
            }
            binding.webView.evaluateJavascript(LINKS_SCRIPT, callback(linksKind));
            handler.postDelayed(this, POLL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_cloud_bypass, null));
        setContentView(binding.root);
        videoLink = getIntent().getStringExtra("myvidurl");
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener(downloadListener());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The site's pages stay in this screen, loaded through the same loader.
                if (loader == null || !url.startsWith("http")) {
                    return false;
                }
                loader.onSuccess(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                onPageLoaded(url);
            }
        });
        if (clickType >= 0) {
            binding.openButton.setOnClickListener(new ClickActionListener(this, clickType));
        } else {
            binding.openButton.setVisibility(View.GONE);
        }
        if (linksKind >= 0) {
            dialog = ProgressDialog.show(this, null, getString(R.string.web_please_wait), true, true, d -> finish());
            handler.postDelayed(poll, POLL_MS);
        }
        if (loaderKind >= 0) {
            loader = new AppCallbackHolder(this, loaderKind);
            loader.loadSource();
        } else {
            webView.loadUrl(firstPage());
        }
    }

    protected String firstPage() {
        return startPage != null ? startPage : videoLink;
    }

    /** A site gets the link once; a page opened from the link is read for its links. */
    protected void onPageLoaded(String url) {
        if (loader == null && startPage == null) {
            if (pageKind >= 0) {
                binding.webView.evaluateJavascript(LINKS_SCRIPT, callback(pageKind));
            }
        } else if (!linkSent && videoLink != null) {
            linkSent = true;
            binding.webView.evaluateJavascript(FILL_SCRIPT + JSONObject.quote(videoLink) + ")", callback(pageKind));
        }
    }

    /** Files the site offers are saved as "<prefix><millis>.mp4". */
    protected DownloadListener downloadListener() {
        return (url, userAgent, contentDisposition, mimeType, length) ->
                utils.DownloadStarter.startDownload(this, url, filePrefix + System.currentTimeMillis(), ".mp4");
    }

    private ValueCallback callback(int kind) {
        if (kind < 0) {
            return null;
        }
        // These kinds reach the screen through a WrapperHolder, the others through a ViewWrapper.
        Object owner = kind == 2 || kind == 4 || kind == 5 ? new WrapperHolder(new ViewWrapper(this)) : new ViewWrapper(this);
        return new ProgressValueCallback(owner, kind);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        binding.webView.destroy();
        super.onDestroy();
    }
}
