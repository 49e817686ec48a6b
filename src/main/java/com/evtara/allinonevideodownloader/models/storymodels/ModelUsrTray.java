package com.evtara.allinonevideodownloader.models.storymodels;

/** One entry of the story tray. */
public final class ModelUsrTray {
    public ModelStoryUser user;
}
