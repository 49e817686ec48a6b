// Stand-in for Firebase's protobuf encoder; encode(value, out) writes an event extension as field 1.
package com.google.firebase.encoders.proto;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.io.OutputStream;

public class ProtobufEncoder {
    public void encode(Object value, OutputStream out) throws IOException {
        byte[] event = ((MessagingClientEventExtension) value).messagingClientEvent;
        if (event == null) return;
        out.write(0x0A); // field 1, length-delimited
        int length = event.length;
        while ((length & ~0x7F) != 0) {
            out.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.write(event);
    }
}
