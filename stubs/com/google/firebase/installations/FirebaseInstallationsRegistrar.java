// Stand-in for Firebase's installations component; createComponent(container) makes one.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
