// Stand-in for Firebase's sessions component; aux(container) makes one.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebaseSessionsRegistrar();
    }
}
