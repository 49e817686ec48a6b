/*
 * Tests the GalleryActivity tabs, which list files under Downloads/InstaStory/<folder>. The file
 * helper writes 1x1 PNG bytes whatever the extension and sets modification times relative to NOW,
 * so that the newest-first order is fixed. The audio tab must list only audio extensions, play a
 * tapped row, seek by key and release its player when the tab changes. A missing folder shows the
 * no-result view. The video and image tabs must reload on a pull and on a viewer's RESULT_OK.
 * Lists fill asynchronously, so await polls while idling the main looper.
 */
package app.download.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.FullViewArrayActivity;
import com.evtara.allinonevideodownloader.activities.GalleryActivity;
import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentsTest {
    /**
     * A fixed base time, so the relative modification times order the files the same way on every
     * run.
     */
    private static final long NOW = 1_700_000_000_000L;

    /** Downloads/InstaStory/folder/name (a 1x1 PNG's bytes), modified minutesAgo before NOW. */
    private static File file(String folder, String name, int minutesAgo) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + folder + "/" + name);
        // mkdirs creates Downloads/InstaStory/<folder> on first use and does nothing when it
        // already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the name and the time matter for listing, so even .mp3 or .mp4 files hold these
            // PNG bytes.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For example, 3 minutes ago becomes NOW - 180000 ms.
        file.setLastModified(NOW - minutesAgo * 60_000L);
        return file;
    }

    private static String name(RecyclerView list, int row, int id) {
        // The row index is the RecyclerView child index, so it counts laid-out rows from the top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about 6 s. Each round idles the main looper so that results
        // posted back from background work get applied.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a condition that never came true fails the test
        // here.
        assertTrue(done.getAsBoolean());
    }

    // A pull down the refresh layout, as a finger makes it.
    private static void pull(View layout) {
        // obtain takes downTime, eventTime, action, x, y and metaState: a down at y 0, then a move
        // to y 600 ten ms later, a long downward drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
    }

    @Test
    public void audiosNewestFirstPlayAndSeek() throws Exception {
        // The ages are 3, 1, 2 and 0 minutes, so the expected order is b (1), c (2), a (3). d.txt
        // is newest but must be excluded as it is not audio.
        file("audios", "a.mp3", 3);
        File newest = file("audios", "b.m4a", 1);
        file("audios", "c.wav", 2);
        file("audios", "d.txt", 0);
        // Registers a 60000 ms duration for the newest file only, so ShadowMediaPlayer can prepare
        // the row that is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newest.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        activity.findViewById(R.id.tab_audios).performClick();
        ShadowLooper.idleMainLooper();
        AudioGalleryFragment f = (AudioGalleryFragment) activity.getFragmentManager().findFragmentById(R.id.gallery_container);
        RecyclerView list = (RecyclerView) f.binding.recyclerView;
        // Three rows, not four: the .txt file is filtered out.
        assertEquals(3, list.getChildCount());
        assertEquals("b.m4a c.wav a.mp3", name(list, 0, R.id.song_name) + " " + name(list, 1, R.id.song_name) + " " + name(list, 2, R.id.song_name));

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(f.mediaPlayer.isPlaying());
        SeekBar bar = (SeekBar) f.binding.seekBar;
        // The bar's maximum equals the duration in ms, so progress is in milliseconds.
        assertEquals(60_000, bar.getMax());
        // The key step is a user's move: a twentieth of the bar.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        // A twentieth of 60000 is 3000 ms, and integer division by 100 accepts positions from 3000
        // to 3099.
        assertTrue(f.mediaPlayer.getCurrentPosition() / 100 == 30);
        // Advancing one second of looper time lets playing move the position to about 4000, so
        // 3500 leaves a margin.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The refresh runnable moves the bar on with the playing song.
        assertTrue(bar.getProgress() > 3_500);

        // The shadow is kept now because the fragment's field is nulled once the tab changes.
        ShadowMediaPlayer player = Shadows.shadowOf(f.mediaPlayer);
        activity.findViewById(R.id.tab_videos).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(f.mediaPlayer);
        // Leaving the tab releases the player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void noAudioFolderShowsNoResult() {
        Activity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        activity.findViewById(R.id.tab_audios).performClick();
        ShadowLooper.idleMainLooper();
        AudioGalleryFragment f = (AudioGalleryFragment) activity.getFragmentManager().findFragmentById(R.id.gallery_container);
        assertEquals(View.VISIBLE, f.binding.noResult.getVisibility());
        assertEquals(View.GONE, f.binding.recyclerView.getVisibility());
    }

    @Test
    public void videosAndImagesReloadOnPullAndOnViewerResult() throws Exception {
        // Two videos 5 and 4 minutes old are on disk before the activity opens.
        file("videos", "v1.mp4", 5);
        file("videos", "v2.mp4", 4);
        file("images", "p1.png", 5);
        Activity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        SwipeListFragment videos = (SwipeListFragment) activity.getFragmentManager().findFragmentById(R.id.gallery_container);
        RecyclerView list = (RecyclerView) videos.binding.recyclerView;
        await(() -> list.getChildCount() == 2);
        // v3 is newest but written after the first load, so it can only appear through the pull's
        // reload.
        file("videos", "v3.mp4", 1);
        pull(videos.binding.swipeRefreshLayout);
        await(() -> list.getChildCount() == 3);
        assertEquals("v3.mp4", name(list, 0, R.id.media_name));
        list.getChildAt(1).performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewArrayActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer opens at the tapped row's position and receives the whole list of three
        // paths.
        assertEquals(1, viewer.getIntExtra(FullViewArrayActivity.EXTRA_POSITION, -1));
        assertEquals(3, viewer.getStringArrayListExtra(FullViewArrayActivity.EXTRA_ITEMS).size());
        // A video deleted in the viewer (its RESULT_OK) is gone from the list on return.
        assertTrue(new File(viewer.getStringArrayListExtra(FullViewArrayActivity.EXTRA_ITEMS).get(0)).delete());
        // Delivers RESULT_OK to the gallery as if the viewer returned, which must trigger a reload
        // from disk.
        Shadows.shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK, null);
        await(() -> list.getChildCount() == 2);

        activity.findViewById(R.id.tab_images).performClick();
        ShadowLooper.idleMainLooper();
        SwipeGalleryFragment images = (SwipeGalleryFragment) activity.getFragmentManager().findFragmentById(R.id.gallery_container);
        RecyclerView grid = (RecyclerView) images.binding.recyclerView;
        // The image tab starts with p1 only.
        await(() -> grid.getChildCount() == 1);
        file("images", "p2.jpg", 1);
        pull(images.binding.refreshLayout);
        // The reload replaces the list: two images, not the old one appended again.
        await(() -> grid.getChildCount() == 2);
        // p3 is written before the viewer opens, so only the reload after the viewer's result can
        // show it.
        file("images", "p3.png", 0);
        grid.getChildAt(0).performClick();
        Intent image = Shadows.shadowOf(activity).getNextStartedActivity();
        // Starts the viewer with the gallery's intent so its setup runs with these extras before
        // the result is returned.
        Robolectric.buildActivity(FullViewArrayActivity.class, image).setup();
        Shadows.shadowOf(activity).receiveResult(image, Activity.RESULT_OK, null);
        await(() -> grid.getChildCount() == 3);
    }
}
