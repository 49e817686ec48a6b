// Stand-in for FirebaseRemoteConfig: nothing is fetched and the app sets no defaults, so every string is the SDK's empty default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    // The executor that settings are applied on: the caller's own (background) thread.
    public final Executor ahx = Runnable::run;

    FirebaseRemoteConfig() {
    }

    // The SDK's fetch step: there is no server, so nothing is activated.
    public Task<Boolean> YJN() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return "";
    }
}
