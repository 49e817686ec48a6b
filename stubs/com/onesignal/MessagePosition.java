// Stand-in for the messaging SDK's in-app message positions, in the order the app's switches read them.
package com.onesignal;

public enum MessagePosition {
    TOP_BANNER, BOTTOM_BANNER, CENTER_MODAL, FULL_SCREEN
}
