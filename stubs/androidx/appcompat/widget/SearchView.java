// Stand-in for AppCompat SearchView's listener types: the framework search view's listeners.
package androidx.appcompat.widget;

public final class SearchView {

    public interface OnCloseListener extends android.widget.SearchView.OnCloseListener {
    }

    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }
}
