// Stand-in for FirebaseApp: one default app (getInstance()) whose get(Class) serves its components.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    // Remote Config is the only component the app asks for.
    public <T> T get(Class<T> type) {
        return type == RemoteConfigComponent.class ? type.cast(remoteConfigComponent) : null;
    }
}
