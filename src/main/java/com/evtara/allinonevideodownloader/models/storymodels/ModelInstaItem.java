package com.evtara.allinonevideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One story item: media_type 2 is a video, any other type a photo. */
public final class ModelInstaItem {
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("video_versions")
    public ArrayList<ModelMediaUrl> videoVersions;
    @SerializedName("image_versions2")
    public ModelImageVersions imageVersions2;

    public boolean isVideo() {
        return mediaType == 2;
    }

    /** The first (largest) version of the video, or of the photo. */
    public String mediaUrl() {
        return isVideo() ? videoVersions.get(0).url : imageVersions2.candidates.get(0).url;
    }
}
