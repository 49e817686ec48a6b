package com.evtara.allinonevideodownloader.tiktok_methods;

/** Facebook video page itself: its fbcdn content links are downloaded once found. */
public final class FacebookDownloadCloudBypassWebview_method_3 extends CloudBypassScreen {
    public FacebookDownloadCloudBypassWebview_method_3() {
        super(-1, 3, 4, -1, null, "Facebook_");
    }
}
