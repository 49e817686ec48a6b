// Stand-in for SmoothBottomBar: a bottom bar that shows the titles of its app:menu items side by
// side, plainly, and keeps which of them is active.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SmoothBottomBar extends LinearLayout {
    private int itemActiveIndex;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                Menu menu = new PopupMenu(context, this).getMenu();
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
                for (int item = 0; item < menu.size(); item++) {
                    TextView title = new TextView(context);
                    title.setText(menu.getItem(item).getTitle());
                    title.setGravity(Gravity.CENTER);
                    addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
            }
        }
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
