// Stand-in for Firebase's performance component: aux(container) builds it from its container.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public final ComponentContainer container;

    FirebasePerfRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new FirebasePerfRegistrar(container);
    }
}
