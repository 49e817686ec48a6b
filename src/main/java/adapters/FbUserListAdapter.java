/*
 * Adapts FbStoryUser entries to single-text rows through StoryTextAdapter: each row shows the
 * user's name and, on tap, asks the owning fragment to open that user; getFilter narrows the rows
 * by typed text.
 */
package adapters;

import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import java.util.ArrayList;

import models.FbStoryUser;

/** The row of Facebook users with a story bucket; a tap opens that bucket's stories. */
public final class FbUserListAdapter extends StoryTextAdapter<FbStoryUser> implements Filterable {
    public final InstaFbStatusFragment fragment;

    public FbUserListAdapter(ArrayList<FbStoryUser> users, InstaFbStatusFragment fragment) {
        super(users);
        this.fragment = fragment;
    }

    @Override
    void bind(TextView row, FbStoryUser user) {
        row.setText(user.name);
        row.setOnClickListener(v -> fragment.openFbUser(user));
    }

    @Override
    public Filter getFilter() {
        // Matches on the name alone; a user whose name is null never passes, even for empty search
        // text.
        return nameFilter(user -> user.name);
    }
}
