package com.evtara.allinonevideodownloader.tiktok_methods;

/** Facebook video through getfvid; the file the site offers is saved. */
public final class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassScreen {
    public FacebookDownloadCloudBypassWebview_method_2() {
        super(-1, -1, -1, 9, "https://www.getfvid.com/", "Facebook_");
    }
}
