package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video through a download site; the file the site offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_7 extends CloudBypassScreen {
    // 23, 10 and 15 fall to the default branches of AppCallbackHolder, ProgressValueCallback and
    // ClickActionListener, which belong to this screen.
    public TikTokDownloadCloudBypassWebview_method_7() {
        super(23, 10, -1, 15, null, "Tiktok_video_");
    }
}
