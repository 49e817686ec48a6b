/*
 * Lists SongInfo entries as item_song rows with name and artist. songs is a raw list, so each item
 * is cast to SongInfo when it is bound, and a tap forwards that song to the listener's
 * onSongSelected, which schedules its playback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.models.SongInfo;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import app.download.actions.SongItemListener;

/** The audio gallery's rows: one SongInfo each; a tap hands the song to listener. */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {
    public final Context context;
    /**
     * The list is held as given, not copied: getItemCount and binding read this same list, so
     * changes to it show once the adapter is notified.
     */
    public final ArrayList songs;
    public SongItemListener listener;

    public SongAdapter(Context context, ArrayList songs, SongItemListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        // The cast throws ClassCastException if the list holds anything other than a SongInfo.
        final SongInfo song = (SongInfo) songs.get(position);
        holder.name.setText(song.name);
        holder.artist.setText(song.artist);
        // listener is read at tap time, since the fragment may replace it after building the adapter.
        holder.itemView.setOnClickListener(v -> listener.onSongSelected(song));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public static final class SongHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView artist;

        public SongHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.song_name);
            artist = itemView.findViewById(R.id.song_artist);
        }
    }
}
