// Stand-in for AndroidX ViewPager2: shows the page of its current item (for a FragmentStateAdapter, that
// item's fragment) and reports page changes; pages change only through setCurrentItem (no swiping).
// Visited pages stay as hidden children until the adapter changes, as offscreen pages do.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private int currentItem;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            drop();
            show(currentItem);
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        drop();
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        show(currentItem);
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        int target = Math.max(0, Math.min(item, count - 1));
        if (target == currentItem && pages.get(target) != null) return;
        show(target);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        // Nothing to switch off: this stand-in has no swipe input.
    }

    @SuppressWarnings("unchecked")
    private void drop() {
        for (int i = 0; i < pages.size(); i++) {
            adapter.onViewRecycled(pages.valueAt(i));
            removeView(pages.valueAt(i).itemView);
        }
        pages.clear();
    }

    @SuppressWarnings("unchecked")
    private void show(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        currentItem = Math.max(0, Math.min(item, count - 1));
        if (pages.get(currentItem) == null) {
            RecyclerView.ViewHolder page = adapter.onCreateViewHolder(this, adapter.getItemViewType(currentItem));
            pages.put(currentItem, page);
            // Pages fill the pager, as ViewPager2 requires; the page is attached before it is bound
            // so that a fragment can find its container.
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(page, currentItem);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
