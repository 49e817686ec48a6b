package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video through a download site; the file the site offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_5 extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview_method_5() {
        super(22, 8, -1, 13, null, "Tiktok_video_");
    }
}
