// Stand-in for the messaging SDK's drag listener of the message layout: a dismissed message closes
// like the timer closes it.
package com.onesignal;

public final class DragDismissListener extends DismissMessageRunnable {
    public DragDismissListener(InAppMessageView messageView, int kind) {
        super(messageView, kind);
    }
}
