/*
 * Gson model of one post. mediaType decides which field holds the media: carouselMedia for 8,
 * videoVersions for 2, imageVersions2 otherwise. List and object fields whose keys are missing
 * stay null. A missing media_type reads as 0, so such a post is handled as a photo.
 */
package com.evtara.allinonevideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One post: media_type 8 is a carousel, 2 a video, anything else a photo. */
public class Item {
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("user")
    private User user;
    @SerializedName("carousel_media")
    private List<CarouselMedia> carouselMedia;
    @SerializedName("video_versions")
    private List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions2 imageVersions2;

    public int getMediaType() {
        return mediaType;
    }

    public User getUser() {
        return user;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carouselMedia;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }
}
