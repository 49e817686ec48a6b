/*
 * Shows the .mp4 files in the InstaStory/videos folder under Downloads as a vertical list of
 * name-only rows. onCreateView wires the adapter and hands pull-to-refresh to refreshCallback.
 * loadItems then lists the files on a new thread and passes the outcome to refreshCallback. A tap
 * opens the full viewer on the adapter's list at that position. listNewestFirst is static so that
 * SwipeGalleryFragment reuses it for images.
 */
package app.download.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtara.allinonevideodownloader.activities.FullViewArrayActivity;
import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import adapters.MediaFileAdapter;
import bindings.SwipeListBinding;

/** The downloaded videos (Downloads/InstaStory/videos), newest first; pull to reload, tap to view. */
public class SwipeListFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public SwipeListBinding binding;
    public MediaFileAdapter adapter;
    public RefreshCallback refreshCallback;
    /**
     * volatile because the loader thread replaces the list while the UI thread reads it in
     * showItems.
     */
    public volatile ArrayList<File> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new SwipeListBinding(inflater.inflate(R.layout.fragment_swipe_list, container, false));
        refreshCallback = new RefreshCallback(this);
        adapter = new MediaFileAdapter(false, v -> open((Integer) v.getTag()));
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(refreshCallback);
        loadItems();
        return binding.root;
    }

    /** Lists the videos off the UI thread; refreshCallback then shows them (SwipeListUiAction 2) or the error. */
    public void loadItems() {
        new Thread(() -> {
            String error = null;
            try {
                // Assigns a new list, so a reload never appends to the previous one; if listing
                // throws, the old list stays in place.
                items = listNewestFirst("videos", ".mp4");
            } catch (RuntimeException e) {
                error = String.valueOf(e.getMessage());
            }
            // Skips the callback once the fragment has left its activity, since the load may
            // finish after the screen is gone.
            if (isAdded()) {
                refreshCallback.onComplete(error);
            }
        }).start();
    }

    /** Hands the loaded list to the adapter; the no-result text shows while it is empty. */
    public void showItems() {
        adapter.setItems(items);
        binding.noResult.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void open(int position) {
        startActivityForResult(FullViewArrayActivity.intentFor(requireActivity(), adapter.items, position), SwipeGalleryFragment.REQUEST_VIEW);
    }

    /** The viewer answers RESULT_OK when it deleted a file: the list is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SwipeGalleryFragment.REQUEST_VIEW && resultCode == Activity.RESULT_OK) {
            loadItems();
        }
    }

    /** The files of Downloads/InstaStory/<folder> with one of the extensions, last modified first; empty if the folder is missing. */
    public static ArrayList<File> listNewestFirst(String folder, String... extensions) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + folder);
        // listFiles returns null when the path is missing or cannot be listed, and that case
        // yields the empty result.
        File[] files = dir.listFiles();
        ArrayList<File> found = new ArrayList<>();
        if (files == null) {
            return found;
        }
        // Sorting happens before filtering, so the kept files stay newest first; for example, a
        // clip modified after another comes ahead of it.
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (File file : files) {
            // Lowercased so that names match the lowercase extensions whatever their case, e.g.
            // CLIP.MP4 matches .mp4. The break stops a file from being added twice.
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    found.add(file);
                    break;
                }
            }
        }
        return found;
    }
}
