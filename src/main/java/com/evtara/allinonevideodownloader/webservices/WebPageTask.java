package com.evtara.allinonevideodownloader.webservices;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the full link's web page and downloads the video that the page announces to link previews. */
public final class WebPageTask extends PageFetchTask {
    static final Pattern OG_VIDEO = Pattern.compile("<meta[^>]+property=\"og:video(?::url|:secure_url)?\"[^>]+content=\"([^\"]+)\"");

    public WebPageTask(TaskLauncher launcher) {
        super(launcher, 1);
        loader = new VideoPageLoader((Activity) launcher.context, launcher.url);
    }

    @Override
    String linkIn(String page) {
        Matcher matcher = OG_VIDEO.matcher(page);
        return matcher.find() ? matcher.group(1).replace("&amp;", "&") : null;
    }
}
