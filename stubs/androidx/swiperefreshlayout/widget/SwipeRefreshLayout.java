// Stand-in for AndroidX SwipeRefreshLayout: a frame that holds the refreshing flag and, when pulled down
// past the trigger distance while its content is at the top, starts refreshing and tells its listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    // Set from code, as in the library, this does not call the listener.
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }

    private boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        // 64dp is the library's default trigger distance.
        float trigger = 64 * getResources().getDisplayMetrics().density;
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || event.getY() - downY < trigger
                || (getChildCount() > 0 && getChildAt(0).canScrollVertically(-1))) return false;
        refreshing = true;
        if (listener != null) listener.onRefresh();
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
