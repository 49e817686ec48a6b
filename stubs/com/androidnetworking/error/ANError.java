// Stand-in for Fast Android Networking's ANError: the failure handed to a request's error listener.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
