/*
 * Acts for a SwipeGalleryFragment as activity-result callback, pull-to-refresh listener and
 * completion listener, each path ending in a UI action, a notice or a reload on that fragment.
 */
package app.download.actions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import feedback.Notifier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import results.CompletionListener;

public final class ResultRefreshCallback implements ActivityResultCallback, OnRefreshListener, CompletionListener {

    public final SwipeGalleryFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = SwipeGalleryFragment.INITIAL_STATE;
        SwipeGalleryFragment p = this.owner;
        // -1 is Activity.RESULT_OK; a cancelled result (0) or any other code does nothing.
        if (result.getResultCode() == -1) {
            p.requireActivity().runOnUiThread(new SwipeGalleryUiAction(p, 1));
        }
    }

    @Override
    public final void onComplete(String error) {
        int i = SwipeGalleryFragment.INITIAL_STATE;
        SwipeGalleryFragment p = this.owner;
        // Success runs SwipeGalleryUiAction code 4 on the UI thread; a non-null error is shown
        // through Notifier instead.
        if (error == null) {
            p.requireActivity().runOnUiThread(new SwipeGalleryUiAction(p, 4));
        } else {
            Notifier.show(p.requireActivity(), error, "v");
        }
    }

    @Override
    public final void onRefresh() {
        int i = SwipeGalleryFragment.INITIAL_STATE;
        SwipeGalleryFragment p = this.owner;
        // The items list is replaced with an empty one before loadItems, so loading starts from an
        // empty list.
        p.items = new ArrayList<>();
        p.loadItems();
        ((SwipeRefreshLayout) p.binding.refreshLayout).setRefreshing(false);
    }

    public ResultRefreshCallback(SwipeGalleryFragment owner) {
        this.owner = owner;
    }
}
