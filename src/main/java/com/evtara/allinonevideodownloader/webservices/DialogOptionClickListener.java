/*
 * Turns the user's choice in a download options dialog into one way of fetching the given video
 * link. Every branch first dismisses the dialog. It then either starts a web view activity
 * carrying the link, passes the link straight to DownloadVideosMain.handleVideoUrl, or runs a
 * UrlRunnable with a numeric mode on a fresh single-thread executor. The activity branches call
 * DownloadVideosMain.beforeLaunchWebView first and start from the static
 * DownloadVideosMain.activity, so that field must be set before any such click.
 */
package com.evtara.allinonevideodownloader.webservices;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evtara.allinonevideodownloader.activities.GetLinkThroughWebView;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DialogOptionClickListener implements View.OnClickListener {
    /**
     * Option code: 0 picks the activity whose result comes back; 1, 2, 5, 6 and 7 pick the other
     * web view activities; 3 and 8 hand the link over directly; 4 and 9 run UrlRunnable modes 4
     * and 5; any other code runs mode 3.
     */
    public final int action;
    public final Dialog dialog;
    /**
     * Link passed on unchanged by every branch.
     */
    public final String videoUrl;

    @Override
    public final void onClick(View view) {
        String url = videoUrl;

        switch (action) {

            case 1: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, FacebookDownloadCloudBypassWebview_method_1.class);
                // The link travels under the "myvidurl" key, which all five of these activity
                // branches share; case 0 uses "myurlis" instead.
                intent.putExtra("myvidurl", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }

            case 2: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, FacebookDownloadCloudBypassWebview_method_3.class);
                intent.putExtra("myvidurl", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }

            // Cases 3 and 8 do the same work, apart from the log line in 8.
            case 3:
                dialog.dismiss();
                DownloadVideosMain.handleVideoUrl(url);
                return;
            case 4:
                dialog.dismiss();
                try {
                    System.out.println("myurliss = " + url);
                    // A new executor per click keeps the lookup off the UI thread that delivers
                    // onClick.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new UrlRunnable(url, 4));
                    // The worker ends once the link is handled.
                    executor.shutdown();
                } catch (Exception e) {
                    // Only failures while creating or submitting the task land here; an exception
                    // thrown inside the submitted task is kept in the discarded Future instead.
                    System.out.println("myurliss err dialog 4= " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.handleDownloadError();
                }
                return;

            case 5: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_2.class);
                intent.putExtra("myvidurl", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }

            case 6: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_3.class);
                intent.putExtra("myvidurl", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 7: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_4.class);
                intent.putExtra("myvidurl", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 8: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.handleVideoUrl(url);
                return;
            }
            // Same as case 4 but with UrlRunnable mode 5; its log text still says dialog 4.
            case 9: {
                dialog.dismiss();
                try {
                    System.out.println("myurliss = " + url);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new UrlRunnable(url, 5));
                    // shutdown refuses new work but lets the already submitted task run to its
                    // end.
                    executor.shutdown();
                } catch (Exception e) {
                    System.out.println("myurliss err dialog 4= " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.handleDownloadError();
                }
                return;
            }

            case 0: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + url);
                DownloadVideosMain.beforeLaunchWebView();
                Intent intent = new Intent(DownloadVideosMain.activity, GetLinkThroughWebView.class);
                intent.putExtra("myurlis", url);
                // Started for a result with request code 2, so the calling activity's
                // onActivityResult receives it. FLAG_ACTIVITY_NEW_TASK is left off here because
                // with it Android cancels the result at once.
                DownloadVideosMain.activity.startActivityForResult(intent, 2);
                return;
            }

            // Any code outside 0 to 9, including negatives, falls back to UrlRunnable mode 3.
            default:
                dialog.dismiss();
                try {
                    System.out.println("myurliss = " + url);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new UrlRunnable(url, 3));
                    executor.shutdown();
                } catch (Exception e) {
                    System.out.println("myurliss err dialog 4= " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.handleDownloadError();
                }
        }

    }



    public DialogOptionClickListener(Dialog dialog, String videoUrl, int action) {
        this.action = action;
        this.dialog = dialog;
        this.videoUrl = videoUrl;
    }

}
