/*
 * Gson fills url from the "url" key; geturl returns null when the key is absent.
 */
package com.evtara.allinonevideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** One video rendition, best first. */
public class VideoVersion {
    @SerializedName("url")
    private String url;

    public String geturl() {
        return url;
    }
}
