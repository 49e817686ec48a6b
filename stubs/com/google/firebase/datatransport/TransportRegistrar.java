// Stand-in for Firebase's transport component; createComponent(container) makes one.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
