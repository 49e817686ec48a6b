// Stand-in for Firebase's sessions component; createComponent(container) makes one.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new FirebaseSessionsRegistrar();
    }
}
