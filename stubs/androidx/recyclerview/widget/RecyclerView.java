// Stand-in for AndroidX RecyclerView: creates and binds one view per adapter item (no recycling, no scrolling)
// and lays them out in a list or grid as its layout manager says; any change notice rebuilds them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Setting the adapter or the layout manager also removes every child and rebuilds them all, where
 * the library recycles and reuses views.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        // No adapter here has more than one view type, so each item is made as type 0.
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private boolean vertical() {
        // With no layout manager this stub still lays items out as a vertical list, unlike the
        // library, which skips layout until one is set.
        return !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private int span() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int span = span();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        // Grid cells share the cross axis evenly; list items size themselves along it.
        boolean cells = span > 1 && MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int cell = (MeasureSpec.getSize(crossSpec) - crossPad) / span;
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = 0, cross = 0, line = 0, n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int cs = cells ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(crossSpec, crossPad, vertical ? lp.width : lp.height);
            int ms = getChildMeasureSpec(unbounded, 0, vertical ? lp.height : lp.width);
            if (vertical) child.measure(cs, ms); else child.measure(ms, cs);
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            cross = Math.max(cross, (i % span + 1) * (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()));
            if (i % span == span - 1 || i == n - 1) {
                main += line;
                line = 0;
            }
        }
        int w = vertical ? cross + crossPad : main + mainPad;
        int h = vertical ? main + mainPad : cross + crossPad;
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int span = span();
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int line = 0;
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Each child is placed by its own measured size times its column, so grid cells line
            // up only when they are equal; with span 3, item 4 sits one width past crossStart in
            // the second row.
            int at = crossStart + (i % span) * (vertical ? w : h);
            if (vertical) child.layout(at, main, at + w, main + h); else child.layout(main, at, main + w, at + h);
            line = Math.max(line, vertical ? h : w);
            if (i % span == span - 1) {
                main += line;
                line = 0;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public abstract void onChanged();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    /**
     * The library's ItemDecoration is abstract but gives its methods empty bodies; here every
     * subclass must implement onDraw.
     */
    public abstract static class ItemDecoration {
        // Drawn after the items; the stand-in keeps no per-item offsets.
        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }
}
