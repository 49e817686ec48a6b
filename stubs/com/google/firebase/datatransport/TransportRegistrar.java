// Stand-in for Firebase's transport component: aux(container) builds it from its container.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public final ComponentContainer container;

    TransportRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new TransportRegistrar(container);
    }
}
