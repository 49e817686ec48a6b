package com.evtara.allinonevideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** The post's owner; the user name starts the saved file names. */
public class User {
    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
