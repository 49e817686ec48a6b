package request;

import com.evtara.allinonevideodownloader.webservices.ResultDispatcher;

/**
 * A pending request for the qualities of one link; the qualities go to callback.
 */
public final class LinkRequest {
    public final ResultDispatcher callback;

    public LinkRequest(ResultDispatcher callback) {
        this.callback = callback;
    }
}
