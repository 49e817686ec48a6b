package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video through a download site; the file the site offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_3 extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview_method_3() {
        super(21, 7, -1, 11, null, "Tiktok_video_");
    }
}
