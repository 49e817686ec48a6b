package adapters;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import java.util.ArrayList;

import models.FbStoryUser;

/** The row of Facebook users with a story bucket; a tap opens that bucket's stories. */
public final class FbUserListAdapter extends RecyclerView.Adapter<StoryTextHolder> implements Filterable {
    public final FragmentActivity activity;
    public final ArrayList<FbStoryUser> allUsers;
    /** The users the search text lets through. */
    public ArrayList<FbStoryUser> shownUsers;
    public final InstaFbStatusFragment fragment;

    public FbUserListAdapter(FragmentActivity activity, ArrayList<FbStoryUser> users, InstaFbStatusFragment fragment) {
        this.activity = activity;
        this.allUsers = users;
        this.shownUsers = users;
        this.fragment = fragment;
    }

    @Override
    public StoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(StoryTextHolder holder, int position) {
        FbStoryUser user = shownUsers.get(position);
        holder.text.setText(user.name);
        holder.itemView.setOnClickListener(v -> fragment.openFbUser(user));
    }

    @Override
    public int getItemCount() {
        return shownUsers.size();
    }

    @Override
    public Filter getFilter() {
        return new NameFilter<>(allUsers, user -> user.name, found -> {
            shownUsers = found;
            notifyDataSetChanged();
        });
    }
}
