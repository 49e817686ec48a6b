// Stand-in for AndroidX GridLayoutManager: tells its RecyclerView to lay items in rows of spanCount cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
