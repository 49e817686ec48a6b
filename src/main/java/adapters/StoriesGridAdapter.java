package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.ClickActionListener;
import com.bumptech.glide.YJN;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import download.DownloadRequest;
import utils.Messenger;

/** The grid of one story reel's or highlight's items, shown as their links; a tap downloads the item. */
public final class StoriesGridAdapter extends RecyclerView.Adapter<StoryTextHolder> {
    public final FragmentActivity activity;
    public final ArrayList<ModelInstaItem> items;

    public StoriesGridAdapter(FragmentActivity activity, ArrayList<ModelInstaItem> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public StoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(StoryTextHolder holder, int position) {
        ModelInstaItem item = items.get(position);
        String url = item.mediaUrl();
        show(holder, url, item.isVideo());
        holder.itemView.setOnClickListener(downloadOnClick(activity, url, item.isVideo(), "instagram_story_"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static void show(StoryTextHolder holder, String url, boolean video) {
        holder.text.setText(holder.itemView.getContext().getString(video ? R.string.stories_video : R.string.stories_photo, url));
    }

    /**
     * A tap saves the story as prefix + the link's file name + "_" + time: a video through
     * ClickActionListener 7 as .mp4, a photo as .png.
     */
    static View.OnClickListener downloadOnClick(Context context, String url, boolean video, String prefix) {
        String name = prefix + Messenger.fileNameSuffix(url);
        if (video) {
            return new ClickActionListener(new DownloadRequest(name, url, context), 7);
        }
        return v -> YJN.COm2(context, url, name + "_" + System.currentTimeMillis(), ".png");
    }
}
