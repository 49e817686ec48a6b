// Stand-in for Firebase's performance component; aux(container) makes one.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object aux(ComponentContainer container) {
        return new FirebasePerfRegistrar();
    }
}
