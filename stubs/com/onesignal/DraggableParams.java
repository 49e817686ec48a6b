// Stand-in for the messaging SDK's draggable layout parameters; the app only passes them to the layout.
package com.onesignal;

public final class DraggableParams {
}
