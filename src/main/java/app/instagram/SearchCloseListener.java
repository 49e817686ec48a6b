/*
 * A close listener for both the platform SearchView and the AppCompat SearchView. It resets one of
 * the fragment's two list adapters by filtering it with an empty string. Mode 0 targets
 * fbuserlistadapter and any other value targets storyUsersListAdapter. Exceptions from either
 * branch are printed and swallowed, so closing the search view never fails because of them.
 */
package app.instagram;

import android.widget.SearchView;

import androidx.appcompat.widget.SearchView.OnCloseListener;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import checks.NullChecks;
import adapters.StoryUsersAdapter;
import adapters.FbUserListAdapter;

public final class SearchCloseListener implements OnCloseListener, SearchView.OnCloseListener {

    public final InstaFbStatusFragment fragment;
    public final int mode;

    @Override
    public final boolean onClose() {

        switch (mode){

            case 0:
                try {
                    // A null fbuserlistadapter is skipped quietly. The default branch has no such
                    // test, so a null story adapter reaches checkNotNull and its exception is only
                    // printed.
                    if (fragment.fbuserlistadapter != null) {
                        FbUserListAdapter fbUserListAdapter = fragment.fbuserlistadapter;
                        NullChecks.checkNotNull(fbUserListAdapter);
                        // Filter.filter runs asynchronously, so the list may refresh after onClose
                        // has already returned.
                        fbUserListAdapter.getFilter().filter("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    StoryUsersAdapter storyUsersAdapter = fragment.storyUsersListAdapter;
                    NullChecks.checkNotNull(storyUsersAdapter);
                    storyUsersAdapter.getFilter().filter("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


        // Per SearchView, returning false keeps the default close handling, which clears and
        // collapses the view.
        return false;
    }

    /**
     * The fragment and mode are fixed for the listener's lifetime.
     */
    public SearchCloseListener(InstaFbStatusFragment instaFbStatusFragment, int mode)
    {
        this.mode = mode;
        this.fragment = instaFbStatusFragment;
    }
}
