// Stand-in for Firebase's common registrar; aux(String) makes a value safe for a user-agent entry.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String aux(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
