// Stand-in for the messaging SDK's drag listener of the message layout: a dismissed message closes
// like the timer closes it.
package com.onesignal;

public final class pRnki_2 extends PrNlo_2 {
    public pRnki_2(cOm6_2 messageView, int kind) {
        super(messageView, kind);
    }
}
