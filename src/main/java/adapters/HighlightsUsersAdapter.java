package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.storymodels.ModelHighlightsUsrTray;

import java.util.ArrayList;

/** The row of one user's highlights by title; a tap opens the highlight's items. */
public final class HighlightsUsersAdapter extends RecyclerView.Adapter<StoryTextHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ModelHighlightsUsrTray> highlights;
    public final InstaFbStatusFragment fragment;

    public HighlightsUsersAdapter(FragmentActivity activity, ArrayList<ModelHighlightsUsrTray> highlights, InstaFbStatusFragment fragment) {
        this.activity = activity;
        this.highlights = highlights == null ? new ArrayList<>() : highlights;
        this.fragment = fragment;
    }

    @Override
    public StoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(StoryTextHolder holder, int position) {
        ModelHighlightsUsrTray highlight = highlights.get(position);
        holder.text.setText(highlight.title);
        holder.itemView.setOnClickListener(v -> fragment.openHighlight(highlight.id));
    }

    @Override
    public int getItemCount() {
        return highlights.size();
    }
}
