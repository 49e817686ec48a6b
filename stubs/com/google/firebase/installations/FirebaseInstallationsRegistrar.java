// Stand-in for Firebase's installations component: aux(container) builds it from its container.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public final ComponentContainer container;

    FirebaseInstallationsRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
