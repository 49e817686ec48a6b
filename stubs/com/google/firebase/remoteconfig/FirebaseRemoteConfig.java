// Stand-in for FirebaseRemoteConfig: nothing is fetched and the app sets no defaults, so every string is the SDK's empty default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    // The executor that settings are applied on: the caller's own (background) thread.
    private final Executor executor = Runnable::run;

    FirebaseRemoteConfig() {
    }

    // There is no server, so nothing is fetched or activated.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    // The settings hold only defaults, so applying them changes nothing.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> null);
    }

    public String getString(String key) {
        return "";
    }
}
