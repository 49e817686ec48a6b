package com.evtara.allinonevideodownloader.models.storymodels;

/** A video version or photo candidate: only its link is used. */
public final class ModelMediaUrl {
    public String url;
}
