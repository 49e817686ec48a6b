package com.evtara.allinonevideodownloader.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import ads.AdHelper;
import app.ads.AdInitListener;
import app.download.actions.DownloadActionRunnable;
import app.download.actions.DownloadDialogClickListener;
import app.download.actions.DownloadOptionClickListener;
import app.functions.UnaryAction;
import app.instagram.AdCallback;
import app.instagram.InstaDelayedCallback;
import app.instagram.MenuCodes;
import app.instagram.ResultConsumer;
import app.listeners.SwitchCallback;
import app.tasks.MultiStepRunnable;
import io.reactivex.Maybe;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import utils.Messenger;

/**
 * The old UI's download tab, twin of MainActivityNewUi's Instagram flow: a link field, a login
 * switch for private media, and the three download methods in a dialog.
 */
public class DownloadMainFragment extends Fragment {
    private static final String TAG = "DownloadMainFragment";

    /** Puts a pasted link into the link field; ResultConsumer 1 hands it the clipboard text. */
    @SuppressWarnings("rawtypes")
    public static final class PasteAction extends Lambda<Object> implements UnaryAction {
        private final DownloadMainFragment fragment;

        public PasteAction(DownloadMainFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object text) {
            fragment.linkInput.setText(String.valueOf(text));
            return Unit.INSTANCE;
        }
    }

    public FragmentActivity myselectedActivity;
    public WebView webViewInsta;
    public EditText linkInput;
    public CheckBox loginBox;
    public RewardedAd rewardedAd;
    /** Runs the scrape loops; clearing it stops them. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The link of the last download, retried after a login. */
    public String lastLink;
    private ProgressDialog progressDralogGenaratinglink;
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    public ProgressDialog getProgressDralogGenaratinglink() {
        return progressDralogGenaratinglink;
    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_main, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myselectedActivity = (FragmentActivity) getActivity();
        linkInput = view.findViewById(R.id.link_input);
        loginBox = view.findViewById(R.id.login_box);
        webViewInsta = view.findViewById(R.id.web_view_insta);
        webViewInsta.getSettings().setJavaScriptEnabled(true);
        webViewInsta.getSettings().setDomStorageEnabled(true);
        progressDralogGenaratinglink = MainActivityNewUi.progressDialog(myselectedActivity, handler, webViewInsta);
        InstagramLoginActivity.loadCookies(myselectedActivity);
        refreshLoginBox();
        loginBox.setOnClickListener(v -> onLoginBoxClicked());
        view.findViewById(R.id.paste_button).setOnClickListener(v ->
                Maybe.fromCallable(this::clipboardText).subscribe(new ResultConsumer(new PasteAction(this), 1)));
        view.findViewById(R.id.download_button).setOnClickListener(v -> onDownloadClicked());
        MobileAds.initialize(myselectedActivity, new AdInitListener(this, 8));
        // With the ads removed by premium, the tab says so when it is first built and offers a rating.
        if (savedInstanceState == null && AdHelper.adsRemoved(myselectedActivity)) {
            myselectedActivity.runOnUiThread(new DownloadActionRunnable(this, 11));
        }
    }

    /** The clipboard's text, or null (an empty Maybe) when it holds none. */
    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) myselectedActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(myselectedActivity);
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /** Forwards a value of an Rx stream to the fragment's lambda. */
    public static void CoYr4(UnaryAction listener, Object value) {
        listener.invoke(value);
    }

    public void refreshLoginBox() {
        loginBox.setChecked(InstagramLoginActivity.isLoggedIn());
    }

    private void onLoginBoxClicked() {
        if (InstagramLoginActivity.isLoggedIn()) {
            AlertDialog dialog = new AlertDialog.Builder(myselectedActivity)
                    .setMessage(R.string.logout_message)
                    .setPositiveButton(R.string.logout, new DownloadDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DownloadDialogClickListener(this, 1))
                    .create();
            dialog.setOnCancelListener(d -> refreshLoginBox());
            dialog.show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(myselectedActivity)
                    .setTitle(R.string.logininsta)
                    .setMessage(R.string.login_private_media)
                    .setPositiveButton(R.string.logininsta, new DownloadDialogClickListener(this, 2))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            // The switch shows the login state again whichever way the prompt closes.
            dialog.setOnDismissListener(d -> refreshLoginBox());
            dialog.show();
        }
    }

    /** Log out: the cookies are dropped, so method 1 asks for a login again. */
    public static void onFirstDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        InstagramLoginActivity.saveCookies(fragment.myselectedActivity, "");
        fragment.refreshLoginBox();
    }

    /** Stay logged in. */
    public static void onSecondDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.refreshLoginBox();
    }

    private void onDownloadClicked() {
        String link = linkInput.getText().toString().trim();
        if (link.contains("facebook.com") || link.contains("fb.watch") || link.contains("tiktok.com") || link.contains("likee")) {
            DownloadVideosMain.showOptions(myselectedActivity, link);
            return;
        }
        if (!link.contains("instagram.com")) {
            Messenger.show(myselectedActivity, getString(R.string.not_instagram_link));
            return;
        }
        Dialog dialog = MainActivityNewUi.choiceDialog(myselectedActivity, R.string.choose_method,
                R.string.method_login, R.string.method_page, R.string.method_page_other);
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(MainActivityNewUi.CHOICE_IDS[i]).setOnClickListener(new DownloadOptionClickListener(dialog, this, link, i));
        }
        dialog.show();
    }

    /** Method 1: the post's media answer, requested with the login cookies. */
    public static void handleFirstOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        dialog.dismiss();
        fragment.downloadLoggedIn(link);
    }

    /** Method 2: the post page's links, collected until some point to Instagram's media servers. */
    public static void handleSecondOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        dialog.dismiss();
        fragment.scrapePage(link, 0);
    }

    /** Method 3: the page's token and Instagram links, collected the other way. */
    public static void handleOtherOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        dialog.dismiss();
        fragment.scrapePage(link, 1);
    }

    public void downloadLoggedIn(String link) {
        lastLink = link;
        String url = MainActivityNewUi.mediaApiUrl(link);
        if (url == null) {
            myselectedActivity.runOnUiThread(new DownloadActionRunnable(this, 0));
            return;
        }
        progressDralogGenaratinglink.show();
        showRewardedAd();
        new MenuCodes(url, this, 1).start();
    }

    private void scrapePage(String link, int method) {
        lastLink = link;
        handler.removeCallbacksAndMessages(null);
        progressDralogGenaratinglink.show();
        showRewardedAd();
        webViewInsta.setWebViewClient(new MainActivityNewUi.PageClient(() -> {
            if (method == 0) {
                Ref.ObjectRef<ArrayList<String>> photos = new Ref.ObjectRef<>();
                Ref.ObjectRef<ArrayList<String>> videos = new Ref.ObjectRef<>();
                photos.element = new ArrayList<>();
                videos.element = new ArrayList<>();
                webViewInsta.evaluateJavascript(MainActivityNewUi.PAGE_STATE_SCRIPT,
                        new InstaDelayedCallback(new boolean[1], handler, this, photos, videos, new boolean[1], 1));
            } else {
                // The fragment has no first callback of its own: the loop starts 2000 ms after the page.
                handler.postDelayed(new MultiStepRunnable(5, handler, new ArrayList<String>(), new ArrayList<String>(), new Ref.BooleanRef(), this), 2000);
            }
        }, () -> myselectedActivity.runOnUiThread(new DownloadActionRunnable(this, method + 1))));
        webViewInsta.loadUrl(link);
    }

    public void dismissMyDialogFrag() {
        if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
            progressDralogGenaratinglink.dismiss();
        }
    }

    public void dismissMyDialogErrorToastFrag() {
        dismissMyDialogFrag();
        if (myselectedActivity != null) {
            Messenger.show(myselectedActivity, myselectedActivity.getString(R.string.error_occ));
        }
    }

    /** A loaded rewarded ad is shown as a download starts. */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.show(myselectedActivity, new SwitchCallback(23));
            rewardedAd = null;
        }
    }

    public static void onAdsInitialized(DownloadMainFragment fragment, InitializationStatus status) {
        if (fragment.myselectedActivity == null) {
            return;
        }
        RewardedAd.load(fragment.myselectedActivity, MainActivityNewUi.REWARDED_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(new AdCallback(fragment, 3));
                fragment.rewardedAd = ad;
            }
        });
    }

    public static void onRewardEarned(RewardItem rewardItem) {
        Log.d(TAG, "reward after a download: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InstagramLoginActivity.REQUEST_LOGIN) {
            refreshLoginBox();
            // Back from the login that a private link asked for: try that link again.
            if (resultCode == android.app.Activity.RESULT_OK && lastLink != null) {
                downloadLoggedIn(lastLink);
            }
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        dismissMyDialogFrag();
        super.onDestroyView();
    }

    /** A download flow failed: close its progress, stop its scrape and say so. */
    private static void reportFailure(DownloadMainFragment fragment) {
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.dismissMyDialogFrag();
        if (fragment.myselectedActivity != null) {
            Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getString(R.string.somthing));
        }
    }

    // The UI steps of DownloadActionRunnable codes 0 to 10, posted where a download flow fails.
    public static void refreshDownloadUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshLinkUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshProgressUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshResultUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshMediaUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshListUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshPreviewUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshButtonsUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshDialogUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshInputUi(DownloadMainFragment f) { reportFailure(f); }
    public static void refreshStatusUi(DownloadMainFragment f) { reportFailure(f); }
}
