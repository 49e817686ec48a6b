// Stand-in for Firebase's user-agent component: aux(container) builds it from its container.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public final ComponentContainer container;

    DefaultUserAgentPublisher(ComponentContainer container) {
        this.container = container;
    }

    public static Object aux(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container);
    }
}
