package app.download.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtara.allinonevideodownloader.activities.FullViewArrayActivity;
import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;

import adapters.MediaFileAdapter;
import bindings.SwipeGalleryBinding;

/** The downloaded images (Downloads/InstaStory/images), newest first, in a grid; pull to reload, tap to view. */
public class SwipeGalleryFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public static final int REQUEST_VIEW = 300;
    public SwipeGalleryBinding binding;
    public MediaFileAdapter adapter;
    public ResultRefreshCallback resultCallback;
    public volatile ArrayList<File> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new SwipeGalleryBinding(inflater.inflate(R.layout.fragment_swipe_gallery, container, false));
        resultCallback = new ResultRefreshCallback(this);
        adapter = new MediaFileAdapter(true, v -> open((Integer) v.getTag()));
        RecyclerView grid = (RecyclerView) binding.recyclerView;
        grid.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        grid.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(resultCallback);
        loadItems();
        return binding.root;
    }

    /** Adds the images to items off the UI thread; callers start a new list first, so a reload does not append. */
    public void loadItems() {
        final ArrayList<File> target = items;
        new Thread(() -> {
            String error = null;
            try {
                target.addAll(SwipeListFragment.listNewestFirst("images", ".png", ".jpg", ".jpeg"));
            } catch (RuntimeException e) {
                error = String.valueOf(e.getMessage());
            }
            if (isAdded()) {
                resultCallback.onComplete(error);
            }
        }).start();
    }

    /** Hands the loaded list to the adapter; the no-result text shows while it is empty. */
    public void showItems() {
        adapter.setItems(items);
        binding.noResult.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The viewer answers RESULT_OK when it deleted a file, and the callback then reloads. */
    public void open(int position) {
        startActivityForResult(FullViewArrayActivity.intentFor(requireActivity(), adapter.items, position), REQUEST_VIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIEW) {
            resultCallback.onActivityResult(new ActivityResult(resultCode));
        }
    }
}
