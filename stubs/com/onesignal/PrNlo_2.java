// Stand-in for the messaging SDK's dismiss step (the display timer's end): closes the message popup.
package com.onesignal;

public class PrNlo_2 implements Runnable {
    public final cOm6_2 messageView;

    public PrNlo_2(cOm6_2 messageView, int kind) {
        this.messageView = messageView;
    }

    @Override
    public void run() {
        messageView.ahx.removeCallbacks(messageView.nJR_3);
        messageView.nJR_3 = null;
        if (messageView.aux != null) {
            messageView.aux.dismiss();
        }
    }
}
