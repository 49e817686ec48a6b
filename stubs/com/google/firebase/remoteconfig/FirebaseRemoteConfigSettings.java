// Stand-in for Remote Config's settings; the builder's defaults are all the app uses.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
    }
}
