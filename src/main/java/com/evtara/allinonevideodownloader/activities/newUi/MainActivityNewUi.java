package com.evtara.allinonevideodownloader.activities.newUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.YJN;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.evtara.allinonevideodownloader.activities.ConsentDismissListener;
import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.AdHelper;
import app.instagram.AdCallback;
import app.instagram.AdsInitListener;
import app.instagram.DialogClickListener;
import app.instagram.DialogClickListener2;
import app.instagram.DialogClickListener3;
import app.instagram.InstaDelayedCallback;
import app.instagram.InstaWebViewCallback;
import app.instagram.MainActivityActionRunnable;
import app.instagram.MenuCodes;
import app.listeners.SwitchCallback;
import base.BannerHost;
import callbacks.ListResult;
import kotlin.jvm.internal.Ref;
import utils.Messenger;

/**
 * The new-UI main screen: a link field whose download button offers the Instagram methods (logged
 * in, or scraping a page in the hidden WebView) or a YouTube link's thumbnails.
 */
public class MainActivityNewUi extends Activity implements BannerHost {
    private static final String TAG = "MainActivityNewUi";
    /** Google's sample rewarded unit; the ads stand-in loads nothing for it. */
    public static final String REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917";
    /** Asked once the scraped page has loaded; its answer is only logged by the callbacks. */
    public static final String PAGE_STATE_SCRIPT = "(function() { return document.readyState; })();";
    public static final int[] CHOICE_IDS = {R.id.choice_first, R.id.choice_second, R.id.choice_third};

    /** The views of activity_main_new_ui. */
    public static final class Binding {
        public final EditText linkInput;
        public final View downloadButton;
        public final ViewGroup bannerContainer;
        public final WebView webView;

        Binding(Activity activity) {
            linkInput = activity.findViewById(R.id.link_input);
            downloadButton = activity.findViewById(R.id.download_button);
            bannerContainer = activity.findViewById(R.id.banner_container);
            webView = activity.findViewById(R.id.web_view);
        }
    }

    /** Runs ready once when the page first finishes, or failed when the page itself cannot load. */
    public static final class PageClient extends WebViewClient {
        private final Runnable ready;
        private final Runnable failed;
        private boolean done;

        public PageClient(Runnable ready, Runnable failed) {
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

    public Binding binding;
    public ProgressDialog progressDralogGenaratinglink;
    public RewardedAd rewardedAd;
    /** Runs the scrape loops; clearing it stops them. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The link of the last download, retried after a login. */
    public String lastLink;
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";
    private boolean adsLoaded;

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMyInstaUsername(String myInstaUsername) {
        this.myInstaUsername = myInstaUsername;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String myVideoUrlIs) {
        this.myVideoUrlIs = myVideoUrlIs;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String myPhotoUrlIs) {
        this.myPhotoUrlIs = myPhotoUrlIs;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_ui);
        binding = new Binding(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        progressDralogGenaratinglink = progressDialog(this, handler, binding.webView);
        InstagramLoginActivity.loadCookies(this);
        binding.downloadButton.setOnClickListener(v -> onDownloadClicked());
        // Saving to the shared Downloads folder needs the storage permission before Android 10.
        if (Build.VERSION.SDK_INT < 29 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(this);
        consent.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentDismissListener(this, 1)),
                new SwitchCallback(18));
        // Consent given on an earlier start lets the ads start at once.
        if (consent.canRequestAds()) {
            MobileAds.initialize(this, new AdsInitListener(this, 0));
        }
    }

    /** The link-generation progress dialog; cancelling it stops the page scrape. */
    public static ProgressDialog progressDialog(Context context, Handler handler, WebView webView) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.generating_link));
        dialog.setOnCancelListener(d -> {
            handler.removeCallbacksAndMessages(null);
            webView.stopLoading();
        });
        return dialog;
    }

    /** A dialog with a message and one button per label, in the order of CHOICE_IDS; the rest are hidden. */
    public static Dialog choiceDialog(Context context, int message, int... labels) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_choices);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        for (int i = 0; i < CHOICE_IDS.length; i++) {
            Button button = dialog.findViewById(CHOICE_IDS[i]);
            if (i < labels.length) {
                button.setText(labels[i]);
            } else {
                button.setVisibility(View.GONE);
            }
        }
        return dialog;
    }

    /** The logged-in media address of a post link (its first two path segments), or null if it names no post. */
    public static String mediaApiUrl(String link) {
        Uri uri = Uri.parse(link.trim());
        List<String> segments = uri.getPathSegments();
        if (uri.getScheme() == null || uri.getAuthority() == null || segments.size() < 2) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/" + segments.get(0) + "/" + segments.get(1) + "/?__a=1&__d=dis";
    }

    /** The video id of a YouTube link, or null for any other link. */
    public static String youtubeId(String link) {
        Uri uri = Uri.parse(link.trim());
        String host = uri.getHost();
        List<String> segments = uri.getPathSegments();
        if (host == null) {
            return null;
        }
        if (host.endsWith("youtu.be")) {
            return segments.isEmpty() ? null : segments.get(0);
        }
        if (!host.endsWith("youtube.com")) {
            return null;
        }
        if (segments.size() >= 2 && (segments.get(0).equals("shorts") || segments.get(0).equals("embed"))) {
            return segments.get(1);
        }
        return uri.getQueryParameter("v");
    }

    private void onDownloadClicked() {
        String link = binding.linkInput.getText().toString().trim();
        String videoId = youtubeId(link);
        if (link.contains("instagram.com")) {
            Dialog dialog = choiceDialog(this, R.string.choose_method, R.string.method_login, R.string.method_page, R.string.method_page_other);
            dialog.findViewById(CHOICE_IDS[0]).setOnClickListener(new DialogClickListener3(dialog, link, this));
            dialog.findViewById(CHOICE_IDS[1]).setOnClickListener(new DialogClickListener3(dialog, this, link, 1));
            dialog.findViewById(CHOICE_IDS[2]).setOnClickListener(new DialogClickListener3(dialog, this, link, 2));
            dialog.show();
        } else if (link.contains("facebook.com") || link.contains("fb.watch") || link.contains("tiktok.com") || link.contains("likee")) {
            DownloadVideosMain.showOptions(this, link);
        } else if (videoId != null) {
            Ref.ObjectRef<ArrayList<String>> ytThumbList = new Ref.ObjectRef<>();
            ytThumbList.element = new ArrayList<>();
            ytThumbList.element.add("https://img.youtube.com/vi/" + videoId + "/maxresdefault.jpg");
            ytThumbList.element.add("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg");
            Dialog dialog = choiceDialog(this, R.string.thumbnail_message, R.string.thumbnail_hd, R.string.thumbnail_sd);
            dialog.findViewById(CHOICE_IDS[0]).setOnClickListener(new DialogClickListener2(dialog, this, ytThumbList, 0));
            dialog.findViewById(CHOICE_IDS[1]).setOnClickListener(new DialogClickListener2(dialog, this, ytThumbList, 1));
            dialog.show();
        } else {
            Dialog dialog = choiceDialog(this, R.string.help_message, R.string.open_instagram, R.string.dl_close);
            dialog.findViewById(CHOICE_IDS[0]).setOnClickListener(new DialogClickListener(dialog, 0));
            dialog.findViewById(CHOICE_IDS[1]).setOnClickListener(new DialogClickListener(dialog, 1));
            dialog.show();
        }
    }

    /** The help dialog's "open Instagram" button: the user copies a post link there. */
    public static void onDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens Instagram", e);
        }
    }

    /** Downloads the full-size thumbnail. */
    public static void onClickFirst(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<ArrayList<String>> ytThumbList, View view) {
        dialog.dismiss();
        activity.downloadThumbnail(ytThumbList.element.get(0));
    }

    /** Downloads the standard thumbnail, which every video has. */
    public static void onClickSecond(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<ArrayList<String>> ytThumbList, View view) {
        dialog.dismiss();
        activity.downloadThumbnail(ytThumbList.element.get(1));
    }

    private void downloadThumbnail(String url) {
        YJN.COm2(this, url, "thumbnail_" + System.currentTimeMillis() + "_" + Messenger.fileNameSuffix(url), ".jpg");
    }

    /** Method 1: the post's media answer, requested with the login cookies. */
    public static void COm8(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        dialog.dismiss();
        activity.downloadLoggedIn(link);
    }

    /** Method 2: the post page's links, collected until some point to Instagram's media servers. */
    public static void ComP(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        dialog.dismiss();
        activity.scrapePage(link, 0);
    }

    /** Method 3: the page's token and Instagram links, collected the other way. */
    public static void cOPde(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        dialog.dismiss();
        activity.scrapePage(link, 1);
    }

    public void downloadLoggedIn(String link) {
        lastLink = link;
        String url = mediaApiUrl(link);
        if (url == null) {
            runOnUiThread(new MainActivityActionRunnable(this, 0));
            return;
        }
        progressDralogGenaratinglink.show();
        showRewardedAd(21);
        new MenuCodes(url, this, 0).start();
    }

    private void scrapePage(String link, int method) {
        lastLink = link;
        handler.removeCallbacksAndMessages(null);
        progressDralogGenaratinglink.show();
        showRewardedAd(22);
        binding.webView.setWebViewClient(new PageClient(() -> {
            if (method == 0) {
                Ref.ObjectRef<ArrayList<String>> photos = new Ref.ObjectRef<>();
                Ref.ObjectRef<ArrayList<String>> videos = new Ref.ObjectRef<>();
                photos.element = new ArrayList<>();
                videos.element = new ArrayList<>();
                binding.webView.evaluateJavascript(PAGE_STATE_SCRIPT,
                        new InstaDelayedCallback(new boolean[1], handler, this, photos, videos, new boolean[1], 0));
            } else {
                binding.webView.evaluateJavascript(PAGE_STATE_SCRIPT,
                        new InstaWebViewCallback(handler, this, new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef()));
            }
        }, () -> runOnUiThread(new MainActivityActionRunnable(this, method + 1))));
        binding.webView.loadUrl(link);
    }

    public void dismissMyDialog() {
        if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
            progressDralogGenaratinglink.dismiss();
        }
    }

    /** A loaded rewarded ad is shown as a download starts; kind 21 or 22 receives the reward. */
    private void showRewardedAd(int kind) {
        if (rewardedAd != null) {
            rewardedAd.show(this, new SwitchCallback(kind));
            rewardedAd = null;
        }
    }

    private void loadAds() {
        if (adsLoaded) {
            return;
        }
        adsLoaded = true;
        AdHelper.loadBannerAd(this, binding.bannerContainer);
        RewardedAd.load(this, REWARDED_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(new AdCallback(MainActivityNewUi.this, 0));
                rewardedAd = ad;
            }
        });
    }

    public static void onAdsInitialized(MainActivityNewUi activity, InitializationStatus status) {
        activity.loadAds();
    }

    /** Ads started after the consent form closed. */
    public static void onAdsReinitialized(MainActivityNewUi activity, InitializationStatus status) {
        activity.loadAds();
    }

    public static void handleConsentFormDismissed(MainActivityNewUi activity, FormError formError) {
        if (formError != null) {
            Log.w(TAG, "consent form: " + formError.getErrorCode() + " " + formError.getMessage());
        }
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            MobileAds.initialize(activity, new AdsInitListener(activity, 1));
        }
    }

    public static void onConsentFormLoadFailed(FormError formError) {
        Log.w(TAG, "consent form load failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onConsentInfoUpdateFailed(FormError formError) {
        Log.w(TAG, "consent update failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }

    public static void onRewardEarnedPrimary(RewardItem rewardItem) {
        Log.d(TAG, "reward after a logged-in download: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

    public static void onRewardEarnedSecondary(RewardItem rewardItem) {
        Log.d(TAG, "reward after a page download: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

    /** The answer of a permission request, keyed by permission. */
    public static void handleMapResult(Map map) {
        for (Object entry : map.entrySet()) {
            Log.d(TAG, "permission " + entry);
        }
    }

    public static void handleListResult(ListResult result, ArrayList list) {
        Log.d(TAG, "list result " + result + ": " + (list == null ? 0 : list.size()) + " entries");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        new SwitchCallback(20).onActivityResult(granted);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GetLinkThroughWebView answers request 2 with the video link it found.
        if (requestCode == 2) {
            DownloadVideosMain.handleLinkResult(resultCode, data);
        }
        // Back from the login that a private link asked for: try that link again.
        if (requestCode == InstagramLoginActivity.REQUEST_LOGIN && resultCode == RESULT_OK && lastLink != null) {
            downloadLoggedIn(lastLink);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissMyDialog();
        super.onDestroy();
    }

    /** A download flow failed: close its progress, stop its scrape and say so. */
    private static void reportFailure(MainActivityNewUi activity) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.dismissMyDialog();
        Messenger.show(activity, activity.getString(R.string.somthing));
    }

    // The UI steps of MainActivityActionRunnable codes 0 to 19, posted where a download flow fails.
    public static void NJE(MainActivityNewUi a) { reportFailure(a); }
    public static void COKH(MainActivityNewUi a) { reportFailure(a); }
    public static void nJR(MainActivityNewUi a) { reportFailure(a); }
    public static void Kpt1(MainActivityNewUi a) { reportFailure(a); }
    public static void COm2(MainActivityNewUi a) { reportFailure(a); }
    public static void coMP(MainActivityNewUi a) { reportFailure(a); }
    public static void cOME(MainActivityNewUi a) { reportFailure(a); }
    public static void cOM9(MainActivityNewUi a) { reportFailure(a); }
    public static void comP(MainActivityNewUi a) { reportFailure(a); }
    public static void YJMde(MainActivityNewUi a) { reportFailure(a); }
    public static void nJY(MainActivityNewUi a) { reportFailure(a); }
    public static void comK(MainActivityNewUi a) { reportFailure(a); }
    public static void cOmV(MainActivityNewUi a) { reportFailure(a); }
    public static void coMd(MainActivityNewUi a) { reportFailure(a); }
    public static void coMY(MainActivityNewUi a) { reportFailure(a); }
    public static void COZ(MainActivityNewUi a) { reportFailure(a); }
    public static void coM8(MainActivityNewUi a) { reportFailure(a); }
    public static void pRnki(MainActivityNewUi a) { reportFailure(a); }
    public static void cOC(MainActivityNewUi a) { reportFailure(a); }
    public static void CoYr4(MainActivityNewUi a) { reportFailure(a); }
}
