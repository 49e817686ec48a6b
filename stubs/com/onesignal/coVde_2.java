// Stand-in for the messaging SDK's draggable message layout: a RelativeLayout holding its parameters
// and the listener (COR) told when the message is dismissed.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class coVde_2 extends RelativeLayout {
    public COR_2 params;
    public Runnable COR;

    public coVde_2(Context context) {
        super(context);
    }

    public void aux(COR_2 params) {
        this.params = params;
    }
}
