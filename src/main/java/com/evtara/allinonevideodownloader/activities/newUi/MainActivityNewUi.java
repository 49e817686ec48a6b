/*
 * Picks a download path for the typed link from its text. Instagram links get the three-method
 * dialog, links of the video sites go to DownloadVideosMain, YouTube links get a thumbnail dialog,
 * and anything else gets a help dialog. onCreate builds one InstaDownloadFlow that owns the hidden
 * WebView and the progress dialog. It then asks for ad consent, and whichever consent path lets
 * ads start ends in loadAds, which loads the ads only once. The static methods are the entry
 * points that the listener classes call back into, and activity results send login retries to the
 * flow and found links to DownloadVideosMain.
 */
package com.evtara.allinonevideodownloader.activities.newUi;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import utils.DownloadStarter;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.evtara.allinonevideodownloader.activities.ConsentDismissListener;
import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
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
import app.instagram.AdsInitListener;
import app.instagram.DialogClickListener;
import app.instagram.DialogClickListener2;
import app.instagram.DialogClickListener3;
import app.listeners.SwitchCallback;
import base.BannerHost;
import callbacks.ListResult;
import kotlin.jvm.internal.Ref;
import utils.Messenger;

/**
 * The new-UI main screen: a link field whose download button offers the Instagram methods (logged
 * in, or scraping a page in the hidden WebView: InstaDownloadFlow) or a YouTube link's thumbnails.
 */
public class MainActivityNewUi extends Activity implements BannerHost {
    private static final String TAG = "MainActivityNewUi";
    /**
     * The order of these ids fixes the button positions: choiceDialog labels them in this order
     * and onDownloadClicked attaches listeners by index. This caps a dialog at three buttons.
     */
    public static final int[] CHOICE_IDS = {R.id.choice_first, R.id.choice_second, R.id.choice_third};

    /** The views of activity_main_new_ui. */
    public static final class Binding {
        public final EditText linkInput;
        public final View downloadButton;
        public final ViewGroup bannerContainer;
        public final WebView webView;

        /**
         * This must run after setContentView, because before then findViewById returns null for
         * every id.
         */
        Binding(Activity activity) {
            linkInput = activity.findViewById(R.id.link_input);
            downloadButton = activity.findViewById(R.id.download_button);
            bannerContainer = activity.findViewById(R.id.banner_container);
            webView = activity.findViewById(R.id.web_view);
        }
    }

    public Binding binding;
    public InstaDownloadFlow flow;
    /** The flow's progress dialog, which the failure runnables retitle. */
    public ProgressDialog progressDralogGenaratinglink;
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";
    /**
     * This is set the first time loadAds runs, so the banner and the rewarded ad load only once.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_ui);
        binding = new Binding(this);
        // Mode 0 makes the flow report failures through MainActivityActionRunnable and reward the
        // methods with kinds 21 and 22.
        flow = new InstaDownloadFlow(this, binding.webView, this, 0);
        // This is the same ProgressDialog object as the flow's, so retitling it here also changes
        // what the flow shows.
        progressDralogGenaratinglink = flow.progress;
        binding.downloadButton.setOnClickListener(v -> onDownloadClicked());
        // The new UI's gallery of what was downloaded.
        findViewById(R.id.gallery_button).setOnClickListener(v -> startActivity(new Intent(this, GalleryActivityNewUi.class)));
        // Saving to the shared Downloads folder needs the storage permission before Android 10.
        if (Build.VERSION.SDK_INT < 29 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request uses code 1, and its answer arrives in onRequestPermissionsResult, which
            // does not look at the code.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(this);
        // On success, the consent form is shown only if it is required, and its dismissal goes to
        // ConsentDismissListener. A failed update goes to SwitchCallback 18.
        consent.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentDismissListener(this, 1)),
                new SwitchCallback(18));
        // Consent given on an earlier start lets the ads start at once.
        if (consent.canRequestAds()) {
            // This reads consent stored from an earlier start. If the post-form path also starts
            // ads, loadAds's flag keeps the second start from loading again.
            MobileAds.initialize(this, new AdsInitListener(this, 0));
        }
    }

    /** A dialog with a message and one button per label, in the order of CHOICE_IDS; the rest are hidden. */
    public static Dialog choiceDialog(Context context, int message, int... labels) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_choices);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        // Every id is visited, and labels beyond the third are ignored. For example, two labels
        // fill the first two buttons and hide the third.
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

    /** The video id of a YouTube link, or null for any other link. */
    private static String youtubeId(String link) {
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
        // "/shorts/ID" and "/embed/ID" give their second segment. Otherwise the id is the "v"
        // query parameter, so a channel or home page without "v" gives null.
        if (segments.size() >= 2 && (segments.get(0).equals("shorts") || segments.get(0).equals("embed"))) {
            return segments.get(1);
        }
        return uri.getQueryParameter("v");
    }

    private void onDownloadClicked() {
        // Empty text has no host, so it falls through every check to the help dialog.
        String link = binding.linkInput.getText().toString().trim();
        String videoId = youtubeId(link);
        // The checks run in order, so a link containing "instagram.com" goes the Instagram way
        // even if it also names another site. The YouTube id is used only when no earlier check
        // matched.
        if (link.contains("instagram.com")) {
            Dialog dialog = flow.methodDialog();
            // The three buttons start the flow's methods 0, 1 and 2, in CHOICE_IDS order.
            dialog.findViewById(CHOICE_IDS[0]).setOnClickListener(new DialogClickListener3(dialog, link, this));
            dialog.findViewById(CHOICE_IDS[1]).setOnClickListener(new DialogClickListener3(dialog, this, link, 1));
            dialog.findViewById(CHOICE_IDS[2]).setOnClickListener(new DialogClickListener3(dialog, this, link, 2));
            dialog.show();
        } else if (InstaDownloadFlow.isVideoSiteLink(link)) {
            DownloadVideosMain.showOptions(this, link);
        } else if (videoId != null) {
            // The listeners pick a thumbnail by index: 0 is the maxresdefault image and 1 is the
            // hqdefault image.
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
            // If no app can open the link, the ActivityNotFoundException is only logged and the
            // dialog is already gone.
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
        // The current time in milliseconds is part of the name, so repeated downloads of one
        // thumbnail get different file names.
        DownloadStarter.startDownload(this, url, "thumbnail_" + System.currentTimeMillis() + "_" + Messenger.fileNameSuffix(url), ".jpg");
    }

    // The buttons of the method dialog (DialogClickListener3): InstaDownloadFlow's methods 0 to 2.
    public static void startMethod0(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        // start dismisses the dialog itself and remembers the link, so a later successful login
        // can retry it.
        activity.flow.start(dialog, link, 0);
    }

    public static void startMethod1(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        activity.flow.start(dialog, link, 1);
    }

    public static void startMethod2(Dialog dialog, MainActivityNewUi activity, String link, View view) {
        activity.flow.start(dialog, link, 2);
    }

    public void dismissMyDialog() {
        // This closes the progress dialog only if it is showing.
        flow.dismiss();
    }

    private void loadAds() {
        if (adsLoaded) {
            return;
        }
        adsLoaded = true;
        AdHelper.loadBannerAd(this, binding.bannerContainer);
        // The loaded ad is stored in the flow and shown once, when the next download starts.
        flow.loadRewardedAd();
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
            // A null formError means the form closed without an error. Either way, ads start only
            // if consent now allows them.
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
        // The map is raw, so each entry is logged as it prints, for example as "permission=true".
        for (Object entry : map.entrySet()) {
            Log.d(TAG, "permission " + entry);
        }
    }

    public static void handleListResult(ListResult result, ArrayList list) {
        // A null list is logged as 0 entries.
        Log.d(TAG, "list result " + result + ": " + (list == null ? 0 : list.size()) + " entries");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // LinkedHashMap keeps the request order. The loop stops at the shorter array, so empty
        // arrays from an interrupted request give an empty map, and one granted permission gives a
        // single entry mapped to true.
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
        // The flow retries its last link only for RESULT_OK and when a link is still remembered.
        if (requestCode == InstagramLoginActivity.REQUEST_LOGIN) {
            flow.onLoginResult(resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        // This clears the scrape loops, stops the WebView loading and closes the progress dialog
        // before the activity goes away.
        flow.stop();
        super.onDestroy();
    }

    // The UI step of MainActivityActionRunnable codes 0 to 19, posted where a download flow fails.
    public static void failDownload(MainActivityNewUi a) { a.flow.fail(); }
}
