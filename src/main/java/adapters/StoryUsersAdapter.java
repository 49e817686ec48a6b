package adapters;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.storymodels.ModelStoryUser;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;

/** The row of Instagram users with a story; a tap opens that user's stories and highlights. */
public final class StoryUsersAdapter extends RecyclerView.Adapter<StoryTextHolder> implements Filterable {
    public final FragmentActivity activity;
    public final ArrayList<ModelUsrTray> allUsers;
    /** The users the search text lets through. */
    public ArrayList<ModelUsrTray> shownUsers;
    public final InstaFbStatusFragment fragment;

    public StoryUsersAdapter(FragmentActivity activity, ArrayList<ModelUsrTray> tray, InstaFbStatusFragment fragment) {
        this.activity = activity;
        this.allUsers = tray == null ? new ArrayList<>() : tray;
        this.shownUsers = allUsers;
        this.fragment = fragment;
    }

    @Override
    public StoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(StoryTextHolder holder, int position) {
        ModelStoryUser user = shownUsers.get(position).user;
        holder.text.setText(user.username);
        holder.itemView.setOnClickListener(v -> fragment.openStoryUser(user.pk));
    }

    @Override
    public int getItemCount() {
        return shownUsers.size();
    }

    @Override
    public Filter getFilter() {
        return new NameFilter<>(allUsers, entry -> entry.user.username + " " + entry.user.fullName, found -> {
            shownUsers = found;
            notifyDataSetChanged();
        });
    }
}
