// Stand-in for Firebase Messaging's proto encoder holder (ENCODER).
package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public class ProtoEncoderDoNotUse {
    public static final ProtobufEncoder ENCODER = new ProtobufEncoder();
}
