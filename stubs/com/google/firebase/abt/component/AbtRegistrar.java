// Stand-in for Firebase's A/B testing component; createComponent(container) makes one.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new AbtRegistrar();
    }
}
