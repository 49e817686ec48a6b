package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.ArrayList;

/** The sizes a story photo is offered in, largest first. */
public final class ModelImageVersions {
    public ArrayList<ModelMediaUrl> candidates;
}
