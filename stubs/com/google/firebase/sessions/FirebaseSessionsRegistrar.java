// Stand-in for Firebase's sessions component: aux(container) builds it from its container.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public final ComponentContainer container;

    FirebaseSessionsRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new FirebaseSessionsRegistrar(container);
    }
}
