// Stand-in for FirebaseApp: one default app (ahx() = getInstance()) whose Ahx(Class) = get(Class) serves its components.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    public static synchronized FirebaseApp ahx() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    // Remote Config is the only component the app asks for.
    public Object Ahx(Class<?> type) {
        return type == RemoteConfigComponent.class ? remoteConfigComponent : null;
    }
}
