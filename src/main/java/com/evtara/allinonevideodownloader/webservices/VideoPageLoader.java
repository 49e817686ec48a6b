/*
 * Holds an activity and a page link, and starts a PageFetchTask on the link after forcing https,
 * with this loader as the task's owner.
 */
package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;

import java.util.regex.Pattern;

public final class VideoPageLoader {
    public final Activity activity;
    public final String url;
    public String lastUrl;
    /**
     * Captures the object after "window.data =" up to the first "};". A space must follow "data".
     */
    public final Pattern windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    static {
        Pattern.compile("window\\._INIT_PROPS_\\s*=\\s*(\\{.+\\})");
    }

    public final void startTask() {
        String replace = this.url;
        if (!replace.contains("https")) {
            replace = replace.replaceFirst("^http", "https");
        }
        new PageFetchTask(this).execute(replace);
    }

    public VideoPageLoader(Activity activity, String str) {
        this.activity = activity;
        this.url = str;
    }
}
