/*
 * Callback pair for a request that ends in either a plain string or an ANError failure.
 */
package selnedor;

import com.androidnetworking.error.ANError;

public interface StringResponseListener {
    void onError(ANError aNError);

    void onStringResponse(String str);
}
