/*
 * Callback pair for a request that ends in either a JSON object or an ANError failure.
 */
package selnedor;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onError(ANError aNError);

    void onJsonResponse(JSONObject jSONObject);
}
