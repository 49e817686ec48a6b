package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video through a download site; the file the site offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_2 extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview_method_2() {
        super(20, 6, -1, 10, null, "Tiktok_video_");
    }
}
