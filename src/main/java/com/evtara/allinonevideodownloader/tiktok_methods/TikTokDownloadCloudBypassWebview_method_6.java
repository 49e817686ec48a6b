package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video page itself; a file the page offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_6 extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview_method_6() {
        super(-1, 9, -1, 14, null, "Tiktok_video_");
    }
}
