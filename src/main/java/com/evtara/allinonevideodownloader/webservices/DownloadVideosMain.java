package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.statusdownloader.reelsdownloader.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import app.instagram.BottomSheetNoOpCallback;
import app.instagram.DialogClickListener;
import utils.Messenger;

/**
 * Static coordinator of the link downloads. The screen that offers the link options sets activity;
 * the download tasks report through progressDialog.
 */
public final class DownloadVideosMain {
    public static Activity activity;
    public static ProgressDialog progressDialog;
    // True while no progress dialog is on screen, so the tasks never dismiss one twice.
    public static boolean dialogDismissed = true;

    private DownloadVideosMain() {
    }

    /**
     * Offers the download methods of a Facebook, TikTok or Likee link (DialogOptionClickListener
     * codes, then the site's other screens), other links (SnackVideo) the video API, the page and
     * the WebView; Cancel closes the dialog.
     */
    public static void showOptions(Activity screen, String url) {
        activity = screen;
        String link = url.toLowerCase();
        boolean facebook = link.contains("facebook.com") || link.contains("fb.watch");
        boolean tiktok = link.contains("tiktok.com");
        // The site's screens that DialogOptionClickListener has no code for follow as methods 4, 5, ...
        Class<?>[] screens = facebook ? new Class<?>[]{FacebookDownloadCloudBypassWebview_method_2.class}
                : tiktok ? new Class<?>[]{TikTokDownloadCloudBypassWebview.class, TikTokDownloadCloudBypassWebview_method_5.class,
                TikTokDownloadCloudBypassWebview_method_6.class, TikTokDownloadCloudBypassWebview_method_7.class,
                TikTokDownloadWebview.class, TikTokWebview.class}
                : new Class<?>[0];
        int[] codes = facebook ? new int[]{1, 2, 0}
                : tiktok ? new int[]{5, 6, 7}
                : link.contains("likee") ? new int[]{3, 10, 4}
                : new int[]{9, 8, 0};
        BottomSheetDialog dialog = new BottomSheetDialog(screen);
        dialog.getBehavior().addBottomSheetCallback(new BottomSheetNoOpCallback());
        LinearLayout buttons = new LinearLayout(screen);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // The sheet opens collapsed; a tap on its title expands it.
        TextView title = new TextView(screen);
        title.setText(R.string.web_choose);
        title.setOnClickListener(new BottomSheetCancelListener(dialog, 2));
        buttons.addView(title);
        int[] labels = {R.string.web_method_1, R.string.web_method_2, R.string.web_method_3, R.string.cancel};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(screen);
            button.setText(labels[i]);
            button.setOnClickListener(i < codes.length ? new DialogOptionClickListener(dialog, url, codes[i]) : new DialogClickListener(dialog, 2));
            buttons.addView(button);
        }
        for (int i = 0; i < screens.length; i++) {
            Button button = new Button(screen);
            button.setText(screen.getString(R.string.web_method_n, codes.length + i + 1));
            // Started the way DialogOptionClickListener starts the other webview screens.
            Intent intent = new Intent(screen, screens[i]).putExtra("myvidurl", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                beforeLaunchWebView();
                activity.startActivity(intent);
            });
            // After the title and the coded methods, before Cancel.
            buttons.addView(button, codes.length + i + 1);
        }
        dialog.setContentView(buttons);
        dialog.show();
    }

    /** GetLinkThroughWebView's answer (request 2): the video file it found is downloaded; going back asks nothing. */
    public static void handleLinkResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String link = data.getStringExtra("myurlis");
        showProgress();
        download(new VideoPageLoader(activity, link), link);
    }

    /** A webview screen takes the download over, so the progress dialog gives way to it. */
    public static void beforeLaunchWebView() {
        closeProgress();
    }

    /** Downloads the video of a Likee page link. */
    public static void handleVideoUrl(String url) {
        showProgress();
        new VideoPageLoader(activity, url).startTask();
    }

    /** Tasks may fail off the main thread, so the message is posted to the screen. */
    public static void handleDownloadError() {
        Activity screen = activity;
        screen.runOnUiThread(() -> {
            closeProgress();
            Messenger.show(screen, screen.getString(R.string.somthing));
        });
    }

    /** The options dialog was closed without a choice, so no download is waiting for progress. */
    public static void onDialogClosed() {
        closeProgress();
    }

    /** Saves link into Downloads/InstaStory/videos with progress, reporting to loader's screen. */
    public static void download(VideoPageLoader loader, String link) {
        // VideoDownloadTask writes into this folder but does not create it.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/videos").mkdirs();
        loader.lastUrl = link;
        // The task is a raw AsyncTask that reads its parameters as String[]; a bare link would arrive as Object[].
        new VideoDownloadTask(loader).execute(new String[]{link});
    }

    /** The first mp4 link anywhere in a page's or an API's JSON, or null. */
    public static String findVideoLink(Object json) {
        if (json instanceof String) {
            String text = (String) json;
            return text.startsWith("http") && text.contains(".mp4") ? text : null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String link = findVideoLink(object.opt(keys.next()));
                if (link != null) {
                    return link;
                }
            }
        }
        JSONArray values = json instanceof JSONArray ? (JSONArray) json : null;
        for (int i = 0; values != null && i < values.length(); i++) {
            String link = findVideoLink(values.opt(i));
            if (link != null) {
                return link;
            }
        }
        return null;
    }

    static void showProgress() {
        closeProgress();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage(activity.getString(R.string.web_downloading));
        // Dismiss listeners run later; an old dialog's must not mark a newer one as gone.
        dialog.setOnDismissListener(d -> {
            if (progressDialog == d) {
                dialogDismissed = true;
            }
        });
        progressDialog = dialog;
        dialogDismissed = false;
        dialog.show();
    }

    static void closeProgress() {
        if (!dialogDismissed) {
            dialogDismissed = true;
            progressDialog.dismiss();
        }
    }
}
