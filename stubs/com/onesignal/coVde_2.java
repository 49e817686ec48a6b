// Stand-in for the messaging SDK's draggable message layout: a RelativeLayout with the listener
// (COR) the app hands it for a dismissed message. It has no drag handling, so it keeps no parameters.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class coVde_2 extends RelativeLayout {
    public Runnable COR;

    public coVde_2(Context context) {
        super(context);
    }

    public void aux(COR_2 params) {
    }
}
