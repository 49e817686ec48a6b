// Stand-in for Firebase's messaging component; aux(container) makes one.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebaseMessagingRegistrar();
    }
}
