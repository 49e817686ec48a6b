package model;

import com.evtara.allinonevideodownloader.webservices.ResultDispatcher;

/**
 * A pending API lookup; its result goes to callback.
 */
public final class ApiResult {
    public final ResultDispatcher callback;

    public ApiResult(ResultDispatcher callback) {
        this.callback = callback;
    }
}
