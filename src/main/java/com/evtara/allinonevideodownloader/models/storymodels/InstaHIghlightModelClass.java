package com.evtara.allinonevideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Answer of highlights/<user>/highlights_tray: the user's highlight reels. */
public final class InstaHIghlightModelClass extends ModelInstagramResponse {
    // The highlights endpoint names its list "tray"; both names are read.
    @SerializedName(value = "highlights_tray", alternate = {"tray"})
    public ArrayList<ModelHighlightsUsrTray> highlightsTray;

    public ArrayList<ModelHighlightsUsrTray> getHighlightsTray() {
        return highlightsTray;
    }
}
