// Stand-in for Remote Config's fetch handler; only its FetchResponse type is used.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
