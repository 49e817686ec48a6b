package com.evtara.allinonevideodownloader.webservices;

import java.util.ArrayList;

/**
 * Receives the outcome of a link lookup: the qualities or tracks found, or a failure.
 */
public interface ResultDispatcher {
    /** sorted tells whether the list went through YJN.Com5w2, i.e. holds several choices in order. */
    void deliverResults(ArrayList results, boolean sorted);

    void deliverFailure();
}
