/*
 * Builds the old UI's download tab. onViewCreated wires the views and creates the
 * InstaDownloadFlow that runs every Instagram download, its progress dialog and its rewarded ad. A
 * trimmed link goes to DownloadVideosMain when it belongs to another video site. A link containing
 * "instagram.com" opens the method dialog, whose three buttons call flow.start with 0, 1 or 2. The
 * login switch mirrors InstagramLoginActivity.isLoggedIn() and is refreshed after each dialog and
 * after the login screen returns. The static methods receive clicks and results from listener
 * classes keyed by number, and they need flow to exist, so none may run before onViewCreated.
 */
package com.evtara.allinonevideodownloader.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.evtara.allinonevideodownloader.activities.newUi.InstaDownloadFlow;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.statusdownloader.reelsdownloader.R;

import ads.AdHelper;
import app.ads.AdInitListener;
import app.download.actions.DownloadActionRunnable;
import app.download.actions.DownloadDialogClickListener;
import app.download.actions.DownloadOptionClickListener;
import app.functions.UnaryAction;
import app.instagram.ResultConsumer;
import io.reactivex.Maybe;
import kotlin.Unit;
import utils.Messenger;

/**
 * The old UI's download tab: a link field, a login switch for private media, and the three
 * download methods of InstaDownloadFlow (mode 1) in a dialog, as on MainActivityNewUi.
 */
public class DownloadMainFragment extends Fragment {
    /**
     * Log tag used for the reward message.
     */
    private static final String TAG = "DownloadMainFragment";

    /**
     * Set in onViewCreated; until then it and flow are null.
     */
    public FragmentActivity myselectedActivity;
    public WebView webViewInsta;
    public InstaDownloadFlow flow;
    private EditText linkInput;
    private CheckBox loginBox;
    /**
     * These three strings start empty and change only through their setters below.
     */
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    // Puts a pasted link into the link field; ResultConsumer 1 hands it the clipboard text.
    private final UnaryAction paste = new UnaryAction() {
        @Override
        public int getArity() {
            // One argument: the clipboard text.
            return 1;
        }

        @Override
        public Object invoke(Object text) {
            linkInput.setText(String.valueOf(text));
            return Unit.INSTANCE;
        }
    };

    /**
     * The flow's progress dialog; flow must already be created.
     */
    public ProgressDialog getProgressDralogGenaratinglink() {
        return flow.progress;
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myselectedActivity = (FragmentActivity) getActivity();
        linkInput = view.findViewById(R.id.link_input);
        loginBox = view.findViewById(R.id.login_box);
        webViewInsta = view.findViewById(R.id.web_view_insta);
        flow = new InstaDownloadFlow(myselectedActivity, webViewInsta, this, 1);
        // The switch starts at the stored login state before any click can change it.
        refreshLoginBox();
        loginBox.setOnClickListener(v -> onLoginBoxClicked());
        // clipboardText returns null when there is no text, and Maybe.fromCallable then completes
        // with no value, so paste is not called and the field keeps its text.
        view.findViewById(R.id.paste_button).setOnClickListener(v ->
                Maybe.fromCallable(this::clipboardText).subscribe(new ResultConsumer(paste, 1)));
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
        // A clipboard with no clip or no items counts as empty.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(myselectedActivity);
        // Empty text is treated like no text, so the field is never cleared by a paste.
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /** Forwards a value of an Rx stream to the fragment's lambda. */
    public static void deliverResult(UnaryAction listener, Object value) {
        listener.invoke(value);
    }

    private void refreshLoginBox() {
        loginBox.setChecked(InstagramLoginActivity.isLoggedIn());
    }

    private void onLoginBoxClicked() {
        if (InstagramLoginActivity.isLoggedIn()) {
            AlertDialog dialog = new AlertDialog.Builder(myselectedActivity)
                    .setMessage(R.string.logout_message)
                    .setPositiveButton(R.string.logout, new DownloadDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DownloadDialogClickListener(this, 1))
                    .create();
            // Cancelling with back or an outside tap runs neither button listener, so the switch
            // is reset here instead.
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
        // Saving an empty cookie string is what makes isLoggedIn() false in the refresh that
        // follows.
        InstagramLoginActivity.saveCookies(fragment.myselectedActivity, "");
        fragment.refreshLoginBox();
    }

    /** Stay logged in. */
    public static void onSecondDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.refreshLoginBox();
    }

    private void onDownloadClicked() {
        // Trimming keeps pasted spaces or line breaks out of the site checks.
        String link = linkInput.getText().toString().trim();
        // Other video sites are checked first, so they never reach the Instagram test.
        if (InstaDownloadFlow.isVideoSiteLink(link)) {
            DownloadVideosMain.showOptions(myselectedActivity, link);
            return;
        }
        if (!link.contains("instagram.com")) {
            Messenger.show(myselectedActivity, getString(R.string.not_instagram_link));
            return;
        }
        Dialog dialog = flow.methodDialog();
        for (int i = 0; i < 3; i++) {
            // Button i is found through MainActivityNewUi.CHOICE_IDS[i], and i later becomes the
            // method number passed to flow.start.
            dialog.findViewById(MainActivityNewUi.CHOICE_IDS[i]).setOnClickListener(new DownloadOptionClickListener(dialog, this, link, i));
        }
        dialog.show();
    }

    // The buttons of the method dialog (DownloadOptionClickListener): InstaDownloadFlow's methods 0 to 2.
    public static void handleFirstOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        fragment.flow.start(dialog, link, 0);
    }

    public static void handleSecondOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        fragment.flow.start(dialog, link, 1);
    }

    public static void handleOtherOption(Dialog dialog, DownloadMainFragment fragment, String link, View view) {
        fragment.flow.start(dialog, link, 2);
    }

    public void dismissMyDialogFrag() {
        // Closes what flow has open, with no message.
        flow.dismiss();
    }

    public void dismissMyDialogErrorToastFrag() {
        // Same close as dismissMyDialogFrag, followed by a generic error message.
        flow.dismiss();
        Messenger.show(myselectedActivity, myselectedActivity.getString(R.string.error_occ));
    }

    public static void onAdsInitialized(DownloadMainFragment fragment, InitializationStatus status) {
        // The rewarded ad is requested only after the ads SDK reports that it has started.
        fragment.flow.loadRewardedAd();
    }

    public static void onRewardEarned(RewardItem rewardItem) {
        // The reward is only logged; nothing else depends on it.
        Log.d(TAG, "reward after a download: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Instagram login request is handled here; other results go no further than
        // super.
        if (requestCode == InstagramLoginActivity.REQUEST_LOGIN) {
            refreshLoginBox();
            // flow receives the login screen's result code, so a download waiting on a login can
            // go on or stop.
            flow.onLoginResult(resultCode);
        }
    }

    @Override
    public void onDestroyView() {
        // flow is stopped before the view goes away, because it holds webViewInsta from this view.
        flow.stop();
        super.onDestroyView();
    }

    // The UI step of DownloadActionRunnable codes 0 to 10, posted where a download flow fails.
    public static void failDownload(DownloadMainFragment f) { f.flow.fail(); }
}
