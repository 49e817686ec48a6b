package com.evtara.allinonevideodownloader.activities.newUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdHelper;
import app.download.actions.DownloadActionRunnable;
import app.instagram.AdCallback;
import app.instagram.InstaDelayedCallback;
import app.instagram.InstaWebViewCallback;
import app.instagram.MainActivityActionRunnable;
import app.instagram.MenuCodes;
import app.listeners.SwitchCallback;
import app.tasks.MultiStepRunnable;
import kotlin.jvm.internal.Ref;
import utils.Messenger;

/**
 * The Instagram download of both main screens: mode 0 serves MainActivityNewUi, any other value
 * the old UI's DownloadMainFragment (the numbers MenuCodes and InstaDelayedCallback take). Method 0
 * asks for the post's media with the login cookies; methods 1 and 2 scrape the post page in the
 * screen's hidden WebView.
 */
public final class InstaDownloadFlow {
    /** Asked once the scraped page has loaded; its answer is only logged by the callbacks. */
    private static final String PAGE_STATE_SCRIPT = "(function() { return document.readyState; })();";

    /** Runs the scrape loops; clearing it stops them. */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final ProgressDialog progress;
    /** Shown once as the next download starts. */
    public RewardedAd rewardedAd;
    private final Activity activity;
    private final WebView webView;
    private final Object owner;
    private final int mode;
    /** The link of the last download, retried after the login that its failure asks for. */
    private String lastLink;

    @SuppressLint("SetJavaScriptEnabled")
    public InstaDownloadFlow(Activity activity, WebView webView, Object owner, int mode) {
        this.activity = activity;
        this.webView = webView;
        this.owner = owner;
        this.mode = mode;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.generating_link));
        progress.setOnCancelListener(d -> stop());
        InstagramLoginActivity.loadCookies(activity);
    }

    /** Links of the sites that DownloadVideosMain's options serve. */
    public static boolean isVideoSiteLink(String link) {
        return link.contains("facebook.com") || link.contains("fb.watch") || link.contains("tiktok.com") || link.contains("likee") || link.contains("snackvideo");
    }

    /** The dialog of the three methods; the screen gives each button its listener. */
    public Dialog methodDialog() {
        return MainActivityNewUi.choiceDialog(activity, R.string.choose_method, R.string.method_login, R.string.method_page, R.string.method_page_other);
    }

    /** A method was picked in the method dialog. */
    public void start(Dialog dialog, String link, int method) {
        dialog.dismiss();
        lastLink = link;
        if (method == 0) {
            downloadLoggedIn(link);
        } else {
            scrapePage(link, method);
        }
    }

    /** Back from the login that a private link asked for: that link is tried again. */
    public void onLoginResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && lastLink != null) {
            downloadLoggedIn(lastLink);
        }
    }

    /** A login of the user's own (the old UI's login switch) retries nothing. */
    public void forgetLink() {
        lastLink = null;
    }

    /** The logged-in media address of a post link (its first two path segments), or null if it names no post. */
    private static String mediaApiUrl(String link) {
        Uri uri = Uri.parse(link.trim());
        List<String> segments = uri.getPathSegments();
        if (uri.getScheme() == null || uri.getAuthority() == null || segments.size() < 2) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/" + segments.get(0) + "/" + segments.get(1) + "/?__a=1&__d=dis";
    }

    private void downloadLoggedIn(String link) {
        String url = mediaApiUrl(link);
        if (url == null) {
            report(0);
            return;
        }
        progress.show();
        showRewardedAd(21);
        new MenuCodes(url, owner, mode).start();
    }

    private void scrapePage(String link, int method) {
        handler.removeCallbacksAndMessages(null);
        progress.show();
        showRewardedAd(22);
        webView.setWebViewClient(new PageClient(() -> startLoop(method), () -> report(method)));
        webView.loadUrl(link);
    }

    // Method 1 hears the page state, then loops over the page's media links. Method 2 loops over
    // its token links: the new UI starts from the page state, the fragment (which has no such
    // callback) 2000 ms after the page.
    private void startLoop(int method) {
        if (method == 1) {
            Ref.ObjectRef<ArrayList<String>> photos = new Ref.ObjectRef<>();
            Ref.ObjectRef<ArrayList<String>> videos = new Ref.ObjectRef<>();
            photos.element = new ArrayList<>();
            videos.element = new ArrayList<>();
            webView.evaluateJavascript(PAGE_STATE_SCRIPT,
                    new InstaDelayedCallback(new boolean[1], handler, owner, photos, videos, new boolean[1], mode));
        } else if (mode == 0) {
            webView.evaluateJavascript(PAGE_STATE_SCRIPT,
                    new InstaWebViewCallback(handler, (MainActivityNewUi) owner, new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef()));
        } else {
            handler.postDelayed(new MultiStepRunnable(5, handler, new ArrayList<String>(), new ArrayList<String>(), new Ref.BooleanRef(), owner), 2000);
        }
    }

    /** Posts the screen's failure step for code (MainActivityActionRunnable or DownloadActionRunnable). */
    private void report(int code) {
        activity.runOnUiThread(mode == 0 ? new MainActivityActionRunnable((MainActivityNewUi) owner, code)
                : new DownloadActionRunnable((DownloadMainFragment) owner, code));
    }

    /** The new UI rewards each kind of method on its own (kinds 21, 22); the fragment has one (23). */
    private void showRewardedAd(int newUiKind) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new SwitchCallback(mode == 0 ? newUiKind : 23));
            rewardedAd = null;
        }
    }

    public void loadRewardedAd() {
        AdHelper.loadRewardedAd(activity, ad -> {
            ad.setFullScreenContentCallback(new AdCallback(owner, mode == 0 ? 0 : 3));
            rewardedAd = ad;
        });
    }

    public void dismiss() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    /** Stops the page scrape and closes the progress. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        webView.stopLoading();
        dismiss();
    }

    /** A download failed: stop it and say so. */
    public void fail() {
        stop();
        Messenger.show(activity, activity.getString(R.string.somthing));
    }

    /** Runs ready once when the page first finishes, or failed when the page itself cannot load. */
    private static final class PageClient extends WebViewClient {
        private final Runnable ready;
        private final Runnable failed;
        private boolean done;

        PageClient(Runnable ready, Runnable failed) {
            this.ready = ready;
            this.failed = failed;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!done) {
                done = true;
                ready.run();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && !done) {
                done = true;
                failed.run();
            }
        }
    }
}
