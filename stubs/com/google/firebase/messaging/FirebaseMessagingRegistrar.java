// Stand-in for Firebase's messaging component: aux(container) builds it from its container.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public final ComponentContainer container;

    FirebaseMessagingRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new FirebaseMessagingRegistrar(container);
    }
}
