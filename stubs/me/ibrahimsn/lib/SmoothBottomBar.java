// Stand-in for SmoothBottomBar: a bottom bar view that keeps which of its items is active.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmoothBottomBar extends View {
    private int itemActiveIndex;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    // Set from code, as in the library, this redraws the bar but tells no listener.
    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        invalidate();
    }
}
