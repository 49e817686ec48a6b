package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video page itself; a file the page offers is saved. */
public final class TikTokDownloadCloudBypassWebview_method_4 extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview_method_4() {
        super(-1, -1, -1, 12, null, "Tiktok_video_");
    }
}
