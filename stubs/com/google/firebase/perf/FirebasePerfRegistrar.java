// Stand-in for Firebase's performance component; createComponent(container) makes one.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new FirebasePerfRegistrar();
    }
}
