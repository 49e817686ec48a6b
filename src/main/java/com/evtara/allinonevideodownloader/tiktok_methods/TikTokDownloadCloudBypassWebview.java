package com.evtara.allinonevideodownloader.tiktok_methods;

/** TikTok video page itself; a file the page offers is saved. */
public final class TikTokDownloadCloudBypassWebview extends CloudBypassScreen {
    public TikTokDownloadCloudBypassWebview() {
        super(-1, 5, -1, -1, null, "Tiktok_video_");
    }
}
