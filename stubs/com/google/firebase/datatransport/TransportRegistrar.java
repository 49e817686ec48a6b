// Stand-in for Firebase's transport component; aux(container) makes one.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object aux(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
