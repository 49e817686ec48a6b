package com.evtara.allinonevideodownloader.models.storymodels;

/** One highlight reel; id is the reel id ("highlight:<n>") used to fetch its items. */
public final class ModelHighlightsUsrTray {
    public String id;
    public String title;
}
