// Stand-in for Remote Config's setConfigSettingsAsync step: applies the settings to the config when called.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class Ahx_2 implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public Ahx_2(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
