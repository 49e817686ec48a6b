// Stand-in for Firebase's user-agent component; aux(container) makes one.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object aux(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
