/*
 * Lists the audio files under the public Downloads folder in InstaStory/audios and sets up the
 * playback views around that list. onCreateView inflates the layout, finds the empty-result text,
 * the list and the seek bar, and wraps them in a MergedBinding. It then fills the list through
 * loadAudioFiles and schedules the first seek bar refresh one second later. The player and the two
 * handler callbacks are state shared with the listeners built here. onDestroyView stops the player
 * and removes both pending callbacks when the view goes away.
 */
package app.download.actions;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.models.SongInfo;
import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import adapters.SongAdapter;
import bindings.MergedBinding;
import seekbar.SeekBarChangeHandler;
import tasks.PendingTask;
import viewtools.ViewLookup;

public class AudioGalleryFragment extends Fragment {
    /**
     * Both handlers use the no-argument constructor, so they post to the looper of the thread that
     * creates the fragment. Keeping two lets onDestroyView remove each runnable from its own
     * handler.
     */
    public final Handler mainHandler = new Handler();
    public final Handler refreshHandler = new Handler();
    public MergedBinding binding;
    public SongAdapter adapter;
    public MediaPlayer mediaPlayer;
    public PendingTask pendingRunnable;
    public SeekBarRefreshRunnable refreshRunnable;
    public static final int INITIAL_STATE = 0;
    /**
     * Holds SongInfo entries and is replaced with a fresh list on each onCreateView, so a rebuilt
     * view does not add the same files twice.
     */
    public ArrayList songs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        // i tracks the ID being looked up, so when a lookup returns null the exception below names
        // that view; if only the seek bar is absent, it names the seekBar resource.
        int i = R.id.noresultfound;
        LinearLayout rootView;
        TextView noResultView = (TextView) ViewLookup.findChildViewById(view, R.id.noresultfound);
        if (noResultView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.seekBar;
                SeekBar seekBar = (SeekBar) ViewLookup.findChildViewById(view, R.id.seekBar);
                if (seekBar != null) {
                    LinearLayout rootLayout = (LinearLayout) view;
                    this.binding = new MergedBinding(rootLayout, noResultView, recyclerView, seekBar, 9);
                    songs = new ArrayList();
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                    DividerItemDecoration itemDecor = new DividerItemDecoration(((RecyclerView) binding.recyclerView).getContext(), LinearLayoutManager.VERTICAL);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                    ((RecyclerView) binding.recyclerView).addItemDecoration(itemDecor);
                    // A failure while reading the folder is logged and handed to
                    // AudioGalleryUiAction code 0 on the UI thread instead of stopping view
                    // creation, so the seek bar setup below still runs.
                    try {
                        loadAudioFiles();
                    } catch (Exception e) {
                        requireActivity().runOnUiThread(new AudioGalleryUiAction(this, 0));
                        e.printStackTrace();
                    }

                    refreshRunnable = new SeekBarRefreshRunnable(this, 22);
                    refreshHandler.postDelayed(refreshRunnable, 1000);
                    ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(new SeekBarChangeHandler(this));
                    switch (binding.layoutType) {
                        case 8:
                            rootView = (LinearLayout) binding.root;
                            break;
                        default:
                            rootView = (LinearLayout) binding.root;
                            break;
                    }

                    return rootView;
                }
            }
        }
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public final void loadAudioFiles() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/";
        File fullyDownloaded_folder = new File(path);
        File[] allfiles = fullyDownloaded_folder.listFiles();
        // Sorts newest first by last-modified time; an array of zero or one file is already in
        // order.
        if (allfiles != null && allfiles.length > 1)
            Arrays.sort(allfiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        // listFiles returns null when the folder does not exist, is not a directory or cannot be
        // read; that case goes to AudioGalleryUiAction code 1 and no adapter is set.
        if (allfiles != null) {
            // The suffix test is case-sensitive, so song.MP3 is skipped while song.mp3 is kept.
            for (File file : allfiles) {
                // Check if the file has a supported audio extension
                if (file.getName().endsWith(".mp3") || file.getName().endsWith(".m4a") || file.getName().endsWith(".wav")) {
                    // Create a URI for the audio file
                    Uri audioUri = Uri.parse(file.getAbsolutePath());
                    // Uri.parse on a bare path gives a Uri with no scheme whose string is that
                    // same path, so the file name is passed for the first two arguments and the
                    // absolute path string for the third.
                    SongInfo song = new SongInfo(file.getName(), file.getName(), audioUri.toString());
                    songs.add(song);
                }
            }
            adapter = new SongAdapter(requireActivity(), songs, new SongItemListener(this));
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            adapter.listener = new SongItemListener(this);
        }else {
            requireActivity().runOnUiThread(new AudioGalleryUiAction(this, 1));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as the player survive
        // even though the view is still torn down and rebuilt.
        setRetainInstance(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("Prog", "run: DESTROY CALLED");
        try {
            // The field is cleared after stop, reset and release so later null checks see no player.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mainHandler.removeCallbacks(pendingRunnable);
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
