package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.ArrayList;

/** Answer of feed/reels_tray: the users who have a story now. */
public final class InstaStoryModelClass extends ModelInstagramResponse {
    public ArrayList<ModelUsrTray> tray;

    public ArrayList<ModelUsrTray> getTray() {
        return tray;
    }
}
