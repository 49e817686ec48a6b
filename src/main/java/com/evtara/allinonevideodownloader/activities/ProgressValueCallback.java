/*
 * Receives string values for the web-view-based download screens; kind decides both the owner's
 * type and what is done. Most kinds only pass the value, along with the owning screen's binding,
 * to ActivityMessages.logData. Kinds 2 and 4 parse it instead: they split it on "@_@", keep
 * Facebook CDN links in the screen's videoUrls, and on the first call that finds a link they
 * cancel pending handler work, start one download, close the dialog and finish the screen. Later
 * calls return early because of the downloadStarted flag.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Dialog;
import android.util.Log;
import android.webkit.ValueCallback;

import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import holders.WrapperHolder;
import utils.Messenger;
import wrappers.ViewWrapper;

public final class ProgressValueCallback implements ValueCallback {
    public final int kind;
    /**
     * For kinds 2, 4 and 5 this must be a WrapperHolder whose wrapper is a ViewWrapper. For every
     * other kind it must be a ViewWrapper itself. The screen is always reached through the
     * ViewWrapper's owner.
     */
    public final Object owner;

    public ProgressValueCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        Object obj2 = this.owner;
        switch (i) {
            case 0: {
                // The value is cast to String for every kind, so a value of another type throws
                // ClassCastException here.
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                // Only logs the received text. Nothing is parsed or stored for this kind.
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadWebview) wrapper.owner).binding);
                return;
            }
            case 1: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((FacebookDownloadCloudBypassWebview_method_1) wrapper.owner).binding);
                return;
            }
            case 2: {
                String str = (String) obj;
                WrapperHolder source = (WrapperHolder) obj2;
                Log.e("workkkk0", "binding!!.progressBar fbreciving data " + str);
                String[] split = str.split("@_@");
                // Keep only Facebook CDN video links
                for (int i2 = 0; i2 < split.length; i2++) {
                    String str11 = split[i2];
                    if (str11.contains("http") && str11.startsWith("https://video") && str11.contains("fbcdn.net")) {
                        ((FacebookDownloadCloudBypassWebview_method_1) ((ViewWrapper) source.wrapper).owner).videoUrls.add(str11);
                    }
                }
                ViewWrapper wrapper = (ViewWrapper) source.wrapper;
                FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1 = (FacebookDownloadCloudBypassWebview_method_1) wrapper.owner;
                // Return if a download is already under way or if no links have been gathered, so
                // this callback starts at most one download per screen while the flag stays set.
                if (facebookDownloadCloudBypassWebview_method_1.downloadStarted || facebookDownloadCloudBypassWebview_method_1.videoUrls == null || facebookDownloadCloudBypassWebview_method_1.videoUrls.size() <= 0) {
                    return;
                }
                FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_12 = (FacebookDownloadCloudBypassWebview_method_1) wrapper.owner;
                facebookDownloadCloudBypassWebview_method_12.downloadStarted = true;
                // A null token removes every pending callback and message on that handler, so any
                // work the screen had scheduled there is cancelled before the download begins.
                facebookDownloadCloudBypassWebview_method_12.handler.removeCallbacksAndMessages(null);
                facebookDownloadCloudBypassWebview_method_12.downloadStarted = true;
                // The gathered list is replaced by Messenger.cleanList's result, and only its
                // first entry is downloaded.
                facebookDownloadCloudBypassWebview_method_12.videoUrls = Messenger.cleanList(facebookDownloadCloudBypassWebview_method_12.videoUrls);
                // The file name is "Facebook_", the current time in milliseconds, "_" and the
                // suffix that fileNameSuffix derives from the chosen link. The extension is always
                // ".mp4".
                utils.DownloadStarter.startDownload(facebookDownloadCloudBypassWebview_method_12, (String) facebookDownloadCloudBypassWebview_method_12.videoUrls.get(0), "Facebook_" + System.currentTimeMillis() + "_" + Messenger.fileNameSuffix((String) facebookDownloadCloudBypassWebview_method_12.videoUrls.get(0)), ".mp4");
                Dialog dialog = facebookDownloadCloudBypassWebview_method_12.dialog;
                // Dismiss only a dialog that exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    facebookDownloadCloudBypassWebview_method_12.dialog.dismiss();
                }
                // The screen closes right after the download is started.
                facebookDownloadCloudBypassWebview_method_12.finish();
                return;
            }
            case 3: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((FacebookDownloadCloudBypassWebview_method_3) wrapper.owner).binding);
                return;
            }
            case 4: {
                String str = (String) obj;
                WrapperHolder source = (WrapperHolder) obj2;
                Log.e("workkkk0", "binding!!.progressBar fbreciving data " + str);
                String[] split = str.split("@_@");
                // Keep only Facebook CDN content links
                for (int i2 = 0; i2 < split.length; i2++) {
                    String str11 = split[i2];
                    if (str11.contains("http") && str11.startsWith("https://scontent") && str11.contains("fbcdn.net")) {
                        ((FacebookDownloadCloudBypassWebview_method_3) ((ViewWrapper) source.wrapper).owner).videoUrls.add(str11);
                    }
                }
                ViewWrapper wrapper = (ViewWrapper) source.wrapper;
                FacebookDownloadCloudBypassWebview_method_3 facebookDownloadCloudBypassWebview_method_3 = (FacebookDownloadCloudBypassWebview_method_3) wrapper.owner;
                // As in kind 2, a screen that already started a download or has no links returns
                // here.
                if (facebookDownloadCloudBypassWebview_method_3.downloadStarted || facebookDownloadCloudBypassWebview_method_3.videoUrls == null || facebookDownloadCloudBypassWebview_method_3.videoUrls.size() <= 0) {
                    return;
                }
                FacebookDownloadCloudBypassWebview_method_3 facebookDownloadCloudBypassWebview_method_32 = (FacebookDownloadCloudBypassWebview_method_3) wrapper.owner;
                facebookDownloadCloudBypassWebview_method_32.downloadStarted = true;
                facebookDownloadCloudBypassWebview_method_32.handler.removeCallbacksAndMessages(null);
                facebookDownloadCloudBypassWebview_method_32.downloadStarted = true;
                facebookDownloadCloudBypassWebview_method_32.videoUrls = Messenger.cleanList(facebookDownloadCloudBypassWebview_method_32.videoUrls);
                // File naming matches kind 2: "Facebook_", the time in milliseconds, "_", the
                // suffix and ".mp4".
                utils.DownloadStarter.startDownload(facebookDownloadCloudBypassWebview_method_32, (String) facebookDownloadCloudBypassWebview_method_32.videoUrls.get(0), "Facebook_" + System.currentTimeMillis() + "_" + Messenger.fileNameSuffix((String) facebookDownloadCloudBypassWebview_method_32.videoUrls.get(0)), ".mp4");
                Dialog dialog = facebookDownloadCloudBypassWebview_method_32.dialog;
                if (dialog != null && dialog.isShowing()) {
                    facebookDownloadCloudBypassWebview_method_32.dialog.dismiss();
                }
                facebookDownloadCloudBypassWebview_method_32.finish();
                return;
            }
            case 5: {
                String str = (String) obj;
                // Unlike the other logging kinds, the owner here is a WrapperHolder and the screen
                // is reached through its wrapper.
                WrapperHolder holder = (WrapperHolder) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview) ((ViewWrapper) holder.wrapper).owner).binding);
                return;
            }
            case 6: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_2) wrapper.owner).binding);
                return;
            }
            case 7: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_3) wrapper.owner).binding);
                return;
            }
            case 8: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_5) wrapper.owner).binding);
                return;
            }
            case 9: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_6) wrapper.owner).binding);
                return;
            }
            // Kind 10 and above, and any negative kind, end up here and expect a method_7 screen
            // as the owner.
            default: {
                String str = (String) obj;
                ViewWrapper wrapper = (ViewWrapper) obj2;
                utils.ActivityMessages.logData("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_7) wrapper.owner).binding);
                return;
            }
        }
    }
}
