// Stand-in for Firebase's messaging component; createComponent(container) makes one.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new FirebaseMessagingRegistrar();
    }
}
