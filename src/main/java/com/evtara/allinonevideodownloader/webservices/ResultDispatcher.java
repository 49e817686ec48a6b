package com.evtara.allinonevideodownloader.webservices;

import java.util.ArrayList;

/**
 * Receives the outcome of a link lookup: the qualities or tracks found, or a failure.
 */
public interface ResultDispatcher {
    /** sorted tells whether the list went through DownloadStarter.sortTracks, i.e. holds several choices in order. */
    void deliverResults(ArrayList results, boolean sorted);

    void deliverFailure();
}
