// Stand-in for Firebase's user-agent component; createComponent(container) makes one.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object createComponent(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
