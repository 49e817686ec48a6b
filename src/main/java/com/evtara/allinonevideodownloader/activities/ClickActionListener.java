/*
 * Handles clicks whose behaviour is fixed by the type code given at construction. target is cast
 * to the class that code expects, so the two must match or onClick throws ClassCastException.
 * Codes 0 to 8 serve separate screens: they show a supported-apps dialog, forward clicks to static
 * handlers, go back, cancel the subscription screen, or start .mp4 downloads. Codes 6, 10 to 14
 * and any other value open the TikTok site in the TikTok app, and show a message when the app is
 * missing. Code 9 does the same with a different site.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.statusdownloader.reelsdownloader.R;

public final class ClickActionListener implements android.view.View.OnClickListener {
    /**
     * Selects the onClick branch; every value above 14 falls to the default branch.
     */
    public final int type;
    /**
     * The screen or download request the branch acts on; its runtime type must match type.
     */
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                final AllSupportedApps appsActivity = (AllSupportedApps) this.target;
                try {
                    // No dialog is built once the activity is finishing. Any exception while
                    // building or showing the dialog is printed and swallowed.
                    if (!appsActivity.isFinishing()) {
                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(appsActivity);
                        alertDialog.setTitle("All Supported List");
                        alertDialog.setMessage(appsActivity.buildSupportedList());
                        // The cancel button gets an ActivityClickListener with code 0; the dialog
                        // has no positive button.
                        alertDialog.setNegativeButton(appsActivity.getString(R.string.cancel), new ActivityClickListener(0));
                        alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                final BulkDownloaderProfileActivity activity = (BulkDownloaderProfileActivity) this.target;
                // Passes the clicked view to the activity's static handler, so the handler sees
                // which view was tapped.
                BulkDownloaderProfileActivity.handleViewClick(activity, v);
                return;
            }
            case 2: {
                final FullImageActivity activity = (FullImageActivity) this.target;
                // Works as a back button by routing to the activity's own back handling.
                activity.onBackPressed();
                return;
            }
            case 3: {
                final FullViewArrayActivity activity = (FullViewArrayActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 4: {
                InstagramBulkDownloaderSearch searchActivity = (InstagramBulkDownloaderSearch) this.target;
                InstagramBulkDownloaderSearch.handleViewClick(searchActivity, v);
                return;
            }
            case 5: {
                final SubscriptionActivity activity = (SubscriptionActivity) this.target;
                // Reports RESULT_CANCELED with an empty intent to the caller before closing.
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
                return;
            }
            case 6: {
                final TikTokDownloadWebview activity = (TikTokDownloadWebview) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    // Because the intent is limited to this package, startActivity throws
                    // ActivityNotFoundException when that app is absent instead of falling back to
                    // a browser. The catch turns that into a message.
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 7: {
                final download.DownloadRequest request = (download.DownloadRequest) this.target;
                // Appends the current time in milliseconds to the request name. For example, name
                // "clip" at 123456 gives "clip_123456", so repeated downloads of one request get
                // distinct names.
                String filename = request.name + "_" + System.currentTimeMillis();
                String url = request.url;
                // The ".mp4" extension is passed separately from the file name.
                utils.DownloadStarter.startDownload(request.context, url, filename, ".mp4");
                return;
            }
            case 8: {
                final TikTokWebview activity = (TikTokWebview) this.target;
                // Downloads only when a non-empty URL containing "http" has been captured;
                // otherwise the click does nothing.
                if (activity.videoUrl != null && !activity.videoUrl.equals("")) {
                    if (activity.videoUrl.contains("http")) {
                        utils.DownloadStarter.startDownload(activity, activity.videoUrl,
                                "TikTokWeb_" + System.currentTimeMillis(), ".mp4");
                    }
                }
                return;
            }
            case 9: {
                final FacebookDownloadCloudBypassWebview_method_2 activity = (FacebookDownloadCloudBypassWebview_method_2) this.target;
                try {
                    // Follows the same launch pattern with a different site. The intent is still
                    // limited to the TikTok package, so it opens only if that app handles the
                    // link, and the message names TikTok.
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.getfvid.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 10: {
                // Cases 10 to 14 and the default branch repeat this launch; only the webview
                // activity class in the cast differs.
                final TikTokDownloadCloudBypassWebview_method_2 activity = (TikTokDownloadCloudBypassWebview_method_2) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 11: {
                final TikTokDownloadCloudBypassWebview_method_3 activity = (TikTokDownloadCloudBypassWebview_method_3) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 12: {
                final TikTokDownloadCloudBypassWebview_method_4 activity = (TikTokDownloadCloudBypassWebview_method_4) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 13: {
                final TikTokDownloadCloudBypassWebview_method_5 activity = (TikTokDownloadCloudBypassWebview_method_5) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            case 14: {
                final TikTokDownloadCloudBypassWebview_method_6 activity = (TikTokDownloadCloudBypassWebview_method_6) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
                return;
            }
            // Any type not matched above lands here, so an unexpected code also casts target to
            // TikTokDownloadCloudBypassWebview_method_7.
            default: {
                final TikTokDownloadCloudBypassWebview_method_7 activity = (TikTokDownloadCloudBypassWebview_method_7) this.target;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/"));
                    launchIntent.setPackage("com.zhiliaoapp.musically");
                    activity.startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    utils.Messenger.show(activity, "Tiktok not Installed");
                }
            }
        }
    }
}
