/*
 * Shows Instagram story tray entries by username through StoryTextAdapter. A tap passes the user's
 * pk to the fragment's openStoryUser, and getFilter searches both the username and the full name.
 */
package adapters;

import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;

/** The row of Instagram users with a story; a tap opens that user's stories and highlights. */
public final class StoryUsersAdapter extends StoryTextAdapter<ModelUsrTray> implements Filterable {
    public final InstaFbStatusFragment fragment;

    public StoryUsersAdapter(FragmentActivity activity, ArrayList<ModelUsrTray> tray, InstaFbStatusFragment fragment) {
        super(tray);
        this.fragment = fragment;
    }

    @Override
    void bind(TextView row, ModelUsrTray entry) {
        row.setText(entry.user.username);
        row.setOnClickListener(v -> fragment.openStoryUser(entry.user.pk));
    }

    @Override
    public Filter getFilter() {
        // The two names are joined with a space, so text from either one matches. For example,
        // "ann" finds a user whose full name holds Ann even when the username does not.
        return nameFilter(entry -> entry.user.username + " " + entry.user.fullName);
    }
}
