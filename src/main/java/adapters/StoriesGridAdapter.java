package adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.activities.ClickActionListener;
import utils.DownloadStarter;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import download.DownloadRequest;
import utils.Messenger;

/** The grid of one story reel's or highlight's items, shown as their links; a tap downloads the item. */
public final class StoriesGridAdapter extends StoryTextAdapter<ModelInstaItem> {
    public final FragmentActivity activity;

    public StoriesGridAdapter(FragmentActivity activity, ArrayList<ModelInstaItem> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    void bind(TextView row, ModelInstaItem item) {
        mediaRow(row, activity, item.mediaUrl(), item.isVideo(), "instagram_story_");
    }

    /**
     * Shows a story's link by its kind. A tap saves it from context as prefix + the link's file
     * name + "_" + time: a video through ClickActionListener 7 as .mp4, a photo as .png.
     */
    static void mediaRow(TextView row, Context context, String url, boolean video, String prefix) {
        row.setText(context.getString(video ? R.string.stories_video : R.string.stories_photo, url));
        String name = prefix + Messenger.fileNameSuffix(url);
        if (video) {
            row.setOnClickListener(new ClickActionListener(new DownloadRequest(name, url, context), 7));
        } else {
            row.setOnClickListener(v -> DownloadStarter.startDownload(context, url, name + "_" + System.currentTimeMillis(), ".png"));
        }
    }
}
