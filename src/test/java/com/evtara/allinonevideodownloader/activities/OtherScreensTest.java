package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.ibrahimsn.lib.SmoothBottomBar;

/** J10: the supported-apps list, the bulk download search and profile, and the followers pager. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void supportedAppsButtonShowsTheListWithCancelButNotWhileFinishing() {
        AllSupportedApps screen = Robolectric.buildActivity(AllSupportedApps.class).setup().get();
        screen.findViewById(R.id.supported_show).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("All Supported List", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("Instagram\nFacebook\nTikTok\nLikee", Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals(screen.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        screen.finish();
        screen.findViewById(R.id.supported_show).performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bulkSearchOpensTheProfileWhoseButtonsAnswer() {
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        search.findViewById(R.id.bulk_search).performClick();
        assertEquals(search.getString(R.string.other_enter_user), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.bulk_user_name)).setText(" nasa ");
        search.findViewById(R.id.bulk_search).performClick();
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(BulkDownloaderProfileActivity.class.getName(), next.getComponent().getClassName());
        search.findViewById(R.id.bulk_back).performClick();
        assertTrue(search.isFinishing());

        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, next).setup().get();
        assertEquals("@nasa", ((TextView) profile.findViewById(R.id.bulk_profile_name)).getText().toString());
        profile.findViewById(R.id.bulk_profile_download).performClick();
        assertEquals(profile.getString(R.string.other_login_required, "nasa"), ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.bulk_profile_back).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void followersBarPicksThePageAndFollowsIt() {
        Intent intent = new Intent()
                .putStringArrayListExtra(InstagramFollowersList.EXTRA_FOLLOWERS, new ArrayList<>(Arrays.asList("ann")))
                .putStringArrayListExtra(InstagramFollowersList.EXTRA_FOLLOWING, new ArrayList<>(Arrays.asList("bob", "cy")));
        InstagramFollowersList screen = Robolectric.buildActivity(InstagramFollowersList.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        SmoothBottomBar bar = screen.binding.bottomBar;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f, 5, 0));
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertEquals(1, bar.getItemActiveIndex());
        TextView names = (TextView) ((android.view.ViewGroup) screen.binding.viewPager.getChildAt(0)).getChildAt(0);
        assertEquals("bob\ncy", names.getText().toString());

        screen.binding.viewPager.setCurrentItem(0);
        assertEquals(0, bar.getItemActiveIndex());
        // The native ad slot was asked for an ad; the stand-in has none, so the slot hides.
        assertEquals(android.view.View.GONE, screen.binding.adSliderView.getVisibility());
    }
}
