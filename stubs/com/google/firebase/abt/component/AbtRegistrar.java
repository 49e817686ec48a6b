// Stand-in for Firebase's A/B testing component: aux(container) builds it from its container.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public final ComponentContainer container;

    AbtRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new AbtRegistrar(container);
    }
}
