/*
 * Filters one of InstaFbStatusFragment's list adapters as the search text changes, with the
 * integer given at construction choosing which. Value 0 filters fbuserlistadapter, and any other
 * value filters storyUsersListAdapter. Implementing both the androidx and framework query
 * listeners lets one instance serve either kind of SearchView.
 */
package app.instagram;

import android.widget.SearchView;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.statusdownloader.reelsdownloader.R;

import java.util.Objects;

import adapters.FbUserListAdapter;
import utils.Messenger;
import adapters.StoryUsersAdapter;

public final class SearchQueryListener implements OnQueryTextListener, SearchView.OnQueryTextListener {
  public final int switchingField;
  
  public final InstaFbStatusFragment fragment;
  
  @Override
  public final boolean onQueryTextChange(String paramString) {
    switch(this.switchingField) {
      default:
        try {
          // With no adapter set yet, nothing is filtered and the change is still reported as
          // handled.
          if (this.fragment.storyUsersListAdapter != null) {
            StoryUsersAdapter storyUsersAdapter = this.fragment.storyUsersListAdapter;
            Objects.requireNonNull(storyUsersAdapter);
            storyUsersAdapter.getFilter().filter(paramString);
          } 
          return true;
        } catch (Exception e) {
          e.printStackTrace();
          Messenger.show(this.fragment.myselectedActivity, this.fragment.getString(R.string.error_occ));
          return true;
        } 
      case 0:
        break;
    } 
    try {
      if (this.fragment.fbuserlistadapter != null) {
        FbUserListAdapter userListAdapter = this.fragment.fbuserlistadapter;
        Objects.requireNonNull(userListAdapter);
        userListAdapter.getFilter().filter(paramString);
      } 
    } catch (Exception e) {
      e.printStackTrace();
      Messenger.show(this.fragment.myselectedActivity, this.fragment.getString(R.string.error_occ));
      return true;
    } 
    return true;
  }
  
  @Override
  public final boolean onQueryTextSubmit(String paramString) {
    // Every value returns false, so the SearchView carries out its default submit action.
    switch(this.switchingField) {
      default:
        return false;
      case 0:
        break;
    } 
    return false;
  }
  
  public SearchQueryListener(InstaFbStatusFragment paramInstaFbStatusFragment, int paramInt) {
    this.switchingField = paramInt;
    this.fragment = paramInstaFbStatusFragment;
  }
}
