// Stand-in for Firebase Messaging's broadcast processor; ahx is its shared lock.
package com.google.firebase.messaging;

public class FcmBroadcastProcessor {
    public static final Object ahx = new Object();
}
