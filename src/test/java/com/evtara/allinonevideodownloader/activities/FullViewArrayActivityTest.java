package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullViewArrayActivityTest {
    @Test
    public void nextAndPreviousStopAtTheEndsAndCurrentPositionFollows() {
        FullViewArrayActivity activity = Robolectric.buildActivity(FullViewArrayActivity.class, FullViewArrayActivity.intentFor(
                RuntimeEnvironment.getApplication(), Arrays.asList(new File("/d/a.png"), new File("/d/b.mp4"), new File("/d/c.png")), 1)).setup().get();
        ViewPager pager = (ViewPager) activity.binding.viewPager;
        assertEquals(1, pager.getCurrentItem());
        int[] afterNext = {2, 2};
        for (int expected : afterNext) {
            activity.binding.next.performClick();
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, activity.currentPosition);
        }
        int[] afterPrevious = {1, 0, 0};
        for (int expected : afterPrevious) {
            activity.binding.previous.performClick();
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, activity.currentPosition);
        }
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
