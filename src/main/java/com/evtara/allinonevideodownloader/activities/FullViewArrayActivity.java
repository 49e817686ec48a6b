/*
 * Receives a list of absolute file paths and a start index, keeps them in items and
 * currentPosition, and builds a new ViewPager adapter over items each time the list changes. The
 * pager, the next and previous buttons, and the back button are handed to listener classes that
 * receive this activity. Delete removes the file from disk and from items, marks the result
 * RESULT_OK, and then either closes the screen or reopens the pages at an index that still exists.
 * Paths ending in .mp4, in any case, become video pages; every other path becomes a decoded image.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BannerHost;
import bindings.FullViewArrayBinding;
import pager.ViewPagerListener;
import utils.Messenger;

/** Swipes through downloaded images and videos, with previous/next buttons; deleting a file answers RESULT_OK. */
public class FullViewArrayActivity extends Activity implements BannerHost {
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_POSITION = "position";
    public FullViewArrayBinding binding;
    public ArrayList<String> items;
    public int currentPosition;

    /**
     * Each file becomes its absolute path, in list order, so index position in files is the same
     * page in the pager.
     */
    public static Intent intentFor(Context context, List<File> files, int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return new Intent(context, FullViewArrayActivity.class).putStringArrayListExtra(EXTRA_ITEMS, paths).putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new FullViewArrayBinding(getLayoutInflater().inflate(R.layout.activity_full_view_array, null));
        setContentView(binding.root);
        items = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        // A missing extra becomes an empty list, so getCount and deleteCurrent never meet null;
        // the pager then simply has no pages.
        if (items == null) {
            items = new ArrayList<>();
        }
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ViewPager pager = (ViewPager) binding.viewPager;
        pager.addOnPageChangeListener(ViewPagerListener.forPager(new PageChangeListener(this, 0)));
        showPages();
        binding.next.setOnClickListener(new PageNavigationListener(this, 0));
        binding.previous.setOnClickListener(new PageNavigationListener(this, 1));
        binding.back.setOnClickListener(new ClickActionListener(this, 3));
        binding.delete.setOnClickListener(v -> deleteCurrent());
    }

    /** A fresh adapter over items, opened at currentPosition. */
    public void showPages() {
        ViewPager pager = (ViewPager) binding.viewPager;
        // A new adapter is set instead of notifying the old one, so every page is rebuilt from the
        // current items. The position is set afterwards because setCurrentItem has no effect
        // without an adapter.
        pager.setAdapter(new PagesAdapter());
        pager.setCurrentItem(currentPosition);
    }

    public void deleteCurrent() {
        // The index is checked before the file is touched. If the delete fails, items and
        // currentPosition stay unchanged and only the gallery_delete_failed message appears.
        if (currentPosition < 0 || currentPosition >= items.size() || !new File(items.get(currentPosition)).delete()) {
            Messenger.show(this, getString(R.string.gallery_delete_failed));
            return;
        }
        // The path is removed only after the file is gone, so the list stays in step with the
        // disk.
        items.remove(currentPosition);
        // RESULT_OK makes the opening gallery reload its files.
        setResult(RESULT_OK);
        // If the last item was deleted, the screen closes and still carries RESULT_OK.
        if (items.isEmpty()) {
            finish();
            return;
        }
        // The index stays the same so the next item moves into place, or it steps back at the end.
        // Example: deleting index 2 of 3 leaves 2 items, and the index becomes min(2, 1) = 1.
        currentPosition = Math.min(currentPosition, items.size() - 1);
        showPages();
    }

    /** One page per path: a video player for .mp4 files, else the image. */
    final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String path = items.get(position);
            View page;
            // Locale.ROOT keeps the lowercasing independent of the device language, so both a.mp4
            // and A.MP4 play as video.
            if (path.toLowerCase(java.util.Locale.ROOT).endsWith(".mp4")) {
                VideoView video = new VideoView(FullViewArrayActivity.this);
                MediaController controller = new MediaController(FullViewArrayActivity.this);
                controller.setAnchorView(video);
                video.setMediaController(controller);
                video.setVideoPath(path);
                page = video;
            } else {
                ImageView image = new ImageView(FullViewArrayActivity.this);
                image.setImageBitmap(BitmapFactory.decodeFile(path));
                // A tap shows the image on its own screen.
                image.setOnClickListener(v -> startActivity(new Intent(FullViewArrayActivity.this, FullImageActivity.class)
                        .putExtra(FullImageActivity.EXTRA_PATH, path)));
                page = image;
            }
            // The page has to be added to the container here. The returned view is what
            // isViewFromObject matches by identity and what destroyItem removes.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
