// Stand-in for the messaging SDK's draggable message layout: a RelativeLayout with the listener
// (dismissListener) the app hands it for a dismissed message. It has no drag handling, so it keeps
// no parameters.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class DraggableRelativeLayout extends RelativeLayout {
    public Runnable dismissListener;

    public DraggableRelativeLayout(Context context) {
        super(context);
    }

    public void setParams(DraggableParams params) {
    }
}
