package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

/** A row of the story lists: one text view (item_story_entry). */
public final class StoryTextHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public StoryTextHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_entry, parent, false));
        text = (TextView) itemView;
    }
}
