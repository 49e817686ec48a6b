// Stand-in for AndroidX ViewPager: shows the page its PagerAdapter instantiates for the current item and
// reports page changes; pages change only through setCurrentItem (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Only the current page is kept instantiated, and the old one is destroyed first, whereas the
 * library also keeps neighbouring offscreen pages.
 */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object page;
    private int currentItem;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        drop();
        adapter = newAdapter;
        show(0);
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        int target = Math.max(0, Math.min(item, count - 1));
        if (target == currentItem && page != null) return;
        show(target);
        // Listeners get only onPageSelected, never the scroll callbacks the library also sends.
        for (OnPageChangeListener listener : listeners) listener.onPageSelected(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void drop() {
        if (page == null) return;
        adapter.destroyItem(this, currentItem, page);
        page = null;
    }

    private void show(int item) {
        drop();
        currentItem = item;
        if (adapter.getCount() == 0) return;
        // The adapter adds the page's view to this container itself.
        page = adapter.instantiateItem(this, currentItem);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
