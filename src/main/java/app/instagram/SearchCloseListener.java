package app.instagram;

import android.widget.SearchView;

import androidx.appcompat.widget.i_2;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import s1.Ahx_2;
import stories.StoryUsersAdapter;
import fbusers.FbUserListAdapter;

/**
 * Close handler that resets the list filter when the search view closes. Mode 0 resets the
 * Facebook user adapter; any other mode resets the story user adapter.
 */
public final class SearchCloseListener implements i_2, SearchView.OnCloseListener {

    public final InstaFbStatusFragment fragment;
    public final int mode;

    @Override
    public final boolean onClose() {

        switch (mode){

            case 0:
                try {
                    // The adapter may not be set yet; in that case closing does nothing.
                    if (fragment.fbuserlistadapter != null) {
                        FbUserListAdapter fbUserListAdapter = fragment.fbuserlistadapter;
                        Ahx_2.cOPde(fbUserListAdapter);
                        fbUserListAdapter.getFilter().filter("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    // No null check here; an error from a missing adapter is caught and printed.
                    StoryUsersAdapter storyUsersAdapter = fragment.storyUsersListAdapter;
                    Ahx_2.cOPde(storyUsersAdapter);
                    storyUsersAdapter.getFilter().filter("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


        // Per SearchView, returning true replaces the default close handling.
        return true;
    }

    public SearchCloseListener(InstaFbStatusFragment instaFbStatusFragment, int mode)
    {
        this.mode = mode;
        this.fragment = instaFbStatusFragment;
    }
}
