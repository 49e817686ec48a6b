package com.evtara.allinonevideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The owner of a story reel. pk is read as text, so large numeric ids keep every digit. */
public final class ModelStoryUser {
    public String pk;
    public String username;
    @SerializedName("full_name")
    public String fullName;
}
