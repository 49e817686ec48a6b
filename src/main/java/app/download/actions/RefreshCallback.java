/*
 * Serves a SwipeListFragment as its pull-to-refresh listener, which reloads the items, and as a
 * completion listener that reports an operation's outcome.
 */
package app.download.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import feedback.Notifier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import results.CompletionListener;

public final class RefreshCallback implements OnRefreshListener, CompletionListener {

    public final SwipeListFragment owner;

    @Override
    public final void onComplete(String error) {
        int i = SwipeListFragment.INITIAL_STATE;
        // A null error means success and runs SwipeListUiAction code 2 on the UI thread; otherwise
        // the error text is shown through Notifier.
        if (error == null) {
            this.owner.requireActivity().runOnUiThread(new SwipeListUiAction(this.owner, 2));
        } else {
            Notifier.show(this.owner.requireActivity(), error, "v");
        }
    }

    @Override
    public final void onRefresh() {
        int i = SwipeListFragment.INITIAL_STATE;
        // The spinner is turned off as soon as loadItems returns.
        this.owner.loadItems();
        ((SwipeRefreshLayout) this.owner.binding.swipeRefreshLayout).setRefreshing(false);
    }

    public RefreshCallback(SwipeListFragment owner) {
        this.owner = owner;
    }
}
