package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.ArrayList;

/** One reel of a reels_media answer with its story items. */
public final class ModelReel {
    public ArrayList<ModelInstaItem> items;

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
