// Stand-in for Firebase Messaging's event extension: wraps one already encoded client event.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEventExtension {
    public final byte[] messagingClientEvent;

    public MessagingClientEventExtension(byte[] messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }
}
