/*
 * Finds the swipe gallery's refresh container, list and empty-result view under the given root.
 * The empty-result view is found by the noresultfound id, not by a name matching the field.
 */
package bindings;

import android.view.View;

import com.statusdownloader.reelsdownloader.R;

/** The views of fragment_swipe_gallery. */
public final class SwipeGalleryBinding {
    public final View root;
    public final View refreshLayout;
    public final View recyclerView;
    public final View noResult;

    public SwipeGalleryBinding(View root) {
        this.root = root;
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        noResult = root.findViewById(R.id.noresultfound);
    }
}
