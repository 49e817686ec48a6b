package com.evtara.allinonevideodownloader.tiktok_methods;

/** Facebook video through a download site: its fbcdn video links are downloaded once found. */
public final class FacebookDownloadCloudBypassWebview_method_1 extends CloudBypassScreen {
    public FacebookDownloadCloudBypassWebview_method_1() {
        super(19, 1, 2, -1, null, "Facebook_");
    }
}
