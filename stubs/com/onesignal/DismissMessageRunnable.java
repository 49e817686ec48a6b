// Stand-in for the messaging SDK's dismiss step (the display timer's end): closes the message popup.
package com.onesignal;

public class DismissMessageRunnable implements Runnable {
    public final InAppMessageView messageView;

    public DismissMessageRunnable(InAppMessageView messageView, int kind) {
        this.messageView = messageView;
    }

    @Override
    public void run() {
        messageView.handler.removeCallbacks(messageView.dismissTask);
        messageView.dismissTask = null;
        if (messageView.popupWindow != null) {
            messageView.popupWindow.dismiss();
        }
    }
}
