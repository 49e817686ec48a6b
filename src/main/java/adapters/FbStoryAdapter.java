package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.FbStory;

/** The grid of one Facebook bucket's stories, shown as their links; a tap downloads the story. */
public final class FbStoryAdapter extends RecyclerView.Adapter<StoryTextHolder> {
    public final FragmentActivity activity;
    public final ArrayList<FbStory> stories;

    public FbStoryAdapter(FragmentActivity activity, ArrayList<FbStory> stories) {
        this.activity = activity;
        this.stories = stories;
    }

    @Override
    public StoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(StoryTextHolder holder, int position) {
        FbStory story = stories.get(position);
        StoriesGridAdapter.show(holder, story.url, story.isVideo);
        holder.itemView.setOnClickListener(StoriesGridAdapter.downloadOnClick(activity, story.url, story.isVideo, "Facebook_"));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
