// Stand-in for Remote Config's setConfigSettingsAsync step: the settings hold only defaults, so applying them changes nothing.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class Ahx_2 implements Callable<Void> {
    public Ahx_2(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
