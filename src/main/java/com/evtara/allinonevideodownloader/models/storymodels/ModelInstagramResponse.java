package com.evtara.allinonevideodownloader.models.storymodels;

/** What every Instagram API answer carries: status is "ok" or "fail". */
public class ModelInstagramResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
