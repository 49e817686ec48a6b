// Stand-in for AndroidX ViewPager2: shows the page of its current item (for a FragmentStateAdapter, that
// item's fragment); pages change only through setCurrentItem (no swiping).
// Visited pages stay as hidden children, as offscreen pages do.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Set once per pager, with its pages already in the adapter.
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter;
        setCurrentItem(currentItem);
    }

    @SuppressWarnings("unchecked")
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        currentItem = Math.max(0, Math.min(item, count - 1));
        if (pages.get(currentItem) == null) {
            RecyclerView.ViewHolder page = adapter.onCreateViewHolder(this, 0);
            pages.put(currentItem, page);
            // Pages fill the pager, as ViewPager2 requires; the page is attached before it is bound
            // so that a fragment can find its container.
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(page, currentItem);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
