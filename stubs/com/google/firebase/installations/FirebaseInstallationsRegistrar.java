// Stand-in for Firebase's installations component; aux(container) makes one.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
