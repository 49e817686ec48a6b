package viewtools;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for the hand-written view bindings. */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The first descendant of root with the id, searching the children only; null if none has it. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
