/*
 * Binds a list of files to item_media_file rows, showing each file's name and, when built for
 * images, a bitmap decoded from the file. Every row shares one click listener, which recovers the
 * row's index from the view tag, so the owner maps taps back to items. setItems swaps the whole
 * list and redraws every row.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Rows of downloaded files: name, and a preview for images. The row's tag is its position for onItemClick. */
public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.FileHolder> {
    /**
     * Starts empty, so the count is 0 before setItems; setItems keeps the caller's list itself, so
     * later changes to that list show only after another notify.
     */
    public List<File> items = new ArrayList<>();
    public final boolean images;
    public final View.OnClickListener onItemClick;

    public MediaFileAdapter(boolean images, View.OnClickListener onItemClick) {
        this.images = images;
        this.onItemClick = onItemClick;
    }

    public void setItems(List<File> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        File file = items.get(position);
        holder.name.setText(file.getName());
        // images is fixed for the adapter, so every row either shows or hides the preview, and a
        // list built without images never decodes a bitmap.
        holder.preview.setVisibility(images ? View.VISIBLE : View.GONE);
        if (images) {
            holder.preview.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
        // The tag is the bound position; for example, the third row carries 2, which the owner's
        // listener reads back as an Integer.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onItemClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FileHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;

        public FileHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.media_preview);
            name = itemView.findViewById(R.id.media_name);
        }
    }
}
