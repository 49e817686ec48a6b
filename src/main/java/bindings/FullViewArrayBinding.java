/*
 * Looks up the full-view screen's pager and its previous, next, back and delete controls under the
 * given root. Each is typed as plain View, so widget methods need a cast first.
 */
package bindings;

import android.view.View;

import com.statusdownloader.reelsdownloader.R;

/** The views of activity_full_view_array. */
public final class FullViewArrayBinding {
    public final View root;
    public final View viewPager;
    public final View previous;
    public final View next;
    public final View back;
    public final View delete;

    public FullViewArrayBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        previous = root.findViewById(R.id.previous);
        next = root.findViewById(R.id.next);
        back = root.findViewById(R.id.back);
        delete = root.findViewById(R.id.delete);
    }
}
