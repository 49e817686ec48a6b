/*
 * Opens the pager screen through FullViewArrayActivity.intentFor with three files, starting at
 * index 1. Next and previous must move the pager and the activity's currentPosition together and
 * stop at both ends. A tap on the visible image page must open a single-image screen for that
 * path, and each screen's back button must finish it.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FullViewArrayActivityTest {
    @Test
    public void nextAndPreviousStopAtTheEndsAndCurrentPositionFollows() {
        // Starting at index 1 gives both buttons room to move before reaching an end.
        FullViewArrayActivity activity = Robolectric.buildActivity(FullViewArrayActivity.class, FullViewArrayActivity.intentFor(
                RuntimeEnvironment.getApplication(), Arrays.asList(new File("/d/a.png"), new File("/d/b.mp4"), new File("/d/c.png")), 1)).setup().get();
        ViewPager pager = (ViewPager) activity.binding.viewPager;
        assertEquals(1, pager.getCurrentItem());
        // From index 1, next reaches 2, and a second next stays at the last index, 2.
        int[] afterNext = {2, 2};
        for (int expected : afterNext) {
            activity.binding.next.performClick();
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, activity.currentPosition);
        }
        // Previous goes to 1, then 0, then stays at 0.
        int[] afterPrevious = {1, 0, 0};
        for (int expected : afterPrevious) {
            activity.binding.previous.performClick();
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, activity.currentPosition);
        }
        // A tap on the image page opens it alone; that screen's back button closes it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager's children include pages that are not shown, so only the visible image
            // view is clicked; at index 0 that is a.png.
            if (pager.getChildAt(i) instanceof ImageView && pager.getChildAt(i).isShown()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The click starts FullImageActivity with the file's path as an extra, and that intent is
        // used to build the single-image screen.
        Intent image = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/d/a.png", image.getStringExtra(FullImageActivity.EXTRA_PATH));
        FullImageActivity single = Robolectric.buildActivity(FullImageActivity.class, image).setup().get();
        single.findViewById(com.statusdownloader.reelsdownloader.R.id.back).performClick();
        assertTrue(single.isFinishing());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
