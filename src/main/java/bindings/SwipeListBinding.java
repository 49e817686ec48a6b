/*
 * Does the same lookups as SwipeGalleryBinding, except that the refresh container's id is
 * swipeRefreshLayout, so over the gallery layout that field would come back null.
 */
package bindings;

import android.view.View;

import com.statusdownloader.reelsdownloader.R;

/** The views of fragment_swipe_list. */
public final class SwipeListBinding {
    public final View root;
    public final View swipeRefreshLayout;
    public final View recyclerView;
    public final View noResult;

    public SwipeListBinding(View root) {
        this.root = root;
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        noResult = root.findViewById(R.id.noresultfound);
    }
}
