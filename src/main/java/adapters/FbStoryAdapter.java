package adapters;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import models.FbStory;

/** The grid of one Facebook bucket's stories, shown as their links; a tap downloads the story. */
public final class FbStoryAdapter extends StoryTextAdapter<FbStory> {
    public final FragmentActivity activity;

    public FbStoryAdapter(FragmentActivity activity, ArrayList<FbStory> stories) {
        super(stories);
        this.activity = activity;
    }

    @Override
    void bind(TextView row, FbStory story) {
        StoriesGridAdapter.mediaRow(row, activity, story.url, story.isVideo, "Facebook_");
    }
}
