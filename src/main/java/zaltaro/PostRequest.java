package zaltaro;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/** A JSON POST, filled in by the caller and then sent through ResponseListeners. */
public final class PostRequest {
    public final String url;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public JSONObject jsonBody = new JSONObject();
    /** Among requests waiting for a worker, a higher value is sent first; GETs use 1. */
    public int priority = 1;

    public PostRequest(String url) {
        this.url = url;
    }

    public void setJsonBody(JSONObject body) {
        jsonBody = body;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
