/*
 * Gson reads "reels_media" into an array, which is null if the key is missing. status is inherited
 * from ModelInstagramResponse.
 */
package com.evtara.allinonevideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** Answer of feed/reels_media for one highlight reel. */
public final class ReelsHighlightsMedia extends ModelInstagramResponse {
    @SerializedName("reels_media")
    public ModelReel[] reelsMedia;

    public ModelReel[] getReelsMedia() {
        return reelsMedia;
    }
}
