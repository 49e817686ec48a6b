/*
 * Robolectric tests of the main screen, each starting from a fresh MainActivity built with an
 * empty Instagram cookie, with the main looper idled so posted work has run. The tests click the
 * tab buttons and check both the pager page and the fragment stored under the tag "f" plus that
 * page. They call the consent listeners and SwitchCallback directly and count log lines per tag.
 * They open each option of the "more" dialog and check the intent it starts, and they feed list
 * results into SwitchCallback to check the static MainActivity.subscribePackages, which all tests
 * share.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;


import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.google.android.ump.FormError;
import com.statusdownloader.reelsdownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.download.actions.SwipeGalleryFragment;
import app.listeners.SwitchCallback;
import callbacks.ListResult;
import kotlin.Unit;
import utils.Messenger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt before every test by open(), so no view state carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void open() {
        // Logged out, so the stories tab asks no site.
        Messenger.myInstagramTempCookies = "";
        // setup() takes the activity through create, start and resume, so views and fragments
        // exist before any click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting, so the first assertions see its
        // finished state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a tab, lets the switch run, then checks the pager page and the fragment type. For
     * example, the stories tab must give page 1 and a fragment tagged "f1".
     */
    private void clickTab(int id, int page, Class<?> shown) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page, activity.binding.viewPager.getCurrentItem());
        assertTrue(shown.isInstance(activity.getFragmentManager().findFragmentByTag("f" + page)));
    }

    @Test
    public void tabsSwitchPagesAndConsentStartsAdsAndBillingLoadsPackages() {
        clickTab(R.id.main_tab_stories, 1, InstaFbStatusFragment.class);
        clickTab(R.id.main_tab_gallery, 2, SwipeGalleryFragment.class);
        clickTab(R.id.main_tab_download, 0, DownloadMainFragment.class);
        // The lambda still returns Unit.INSTANCE for 5, a page none of the tabs above uses, and
        // the next line shows the pager stays on page 0, where the last click left it.
        assertSame(Unit.INSTANCE, new TabSelectorLambda(activity).invoke(5));
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // No form needed: the ads start at once and the banner is placed.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_banner)).getChildCount());
        // The test name ties this count to billing: after setup, the static package list already
        // holds two entries.
        assertEquals(2, MainActivity.subscribePackages.size());
    }

    @Test
    public void consentDismissalStartsAdsAndFailuresReachTheirScreen() {
        ViewGroup banner = activity.findViewById(R.id.main_banner);
        // The banner is emptied first, so a child count of 1 afterwards can only come from the
        // dismissal, which still starts the ads although an error came with it.
        banner.removeAllViews();
        new ConsentDismissListener(activity, 0).onConsentFormDismissed(new FormError(2, "closed"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, banner.getChildCount());
        // The log is cleared so that the counts below cover only the three failure callbacks.
        ShadowLog.clear();
        FormError error = new FormError(3, "none");
        new SwitchCallback(16).onConsentFormLoadFailure(error);
        new SwitchCallback(17).onConsentInfoUpdateFailure(error);
        new SwitchCallback(18).onConsentInfoUpdateFailure(error);
        // Kinds 16, 17 and 18 produce three lines between them: two under the tag "MainActivity"
        // and one under "MainActivityNewUi".
        assertEquals(2, ShadowLog.getLogsForTag("MainActivity").size());
        assertEquals(1, ShadowLog.getLogsForTag("MainActivityNewUi").size());
    }

    @Test
    public void eachOfTheNineOptionsClosesTheDialogAndOpensItsScreen() {
        // options[i] must open opened[i]. A Class entry is matched by class name, a String entry
        // by intent action: rate gives ACTION_VIEW and share gives ACTION_CHOOSER.
        int[] options = {R.id.option_supported, R.id.option_downloads, R.id.option_coins, R.id.option_remove_ads,
                R.id.option_bulk, R.id.option_wallpaper, R.id.option_rate, R.id.option_share, R.id.option_login};
        Object[] opened = {AllSupportedApps.class, GalleryActivity.class, CoinsConsumableItemsActivity.class,
                SubscriptionActivity.class, InstagramBulkDownloaderSearch.class, MainActivityLivewallpaper.class,
                Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, InstagramLoginActivity.class};
        for (int i = 0; i < options.length; i++) {
            // The dialog is opened again on each round, because every option click closes it.
            activity.findViewById(R.id.main_more).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(options[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is implicit, so its action is compared instead of a
            // class name.
            Object got = next.getComponent() == null ? next.getAction()
                    : ((Object) next.getComponent().getClassName());
            assertEquals(opened[i] instanceof Class ? ((Class<?>) opened[i]).getName() : opened[i], got);
        }
    }

    @Test
    public void onlyAnAnsweredKind15QueryReplacesThePackages() {
        // A raw one-element list ["a"], used as the new package list.
        ArrayList list = new ArrayList(Arrays.asList("a"));
        // Kind 15 with error code 6 and kind 20 with code 0 both leave the two billing packages in
        // place.
        new SwitchCallback(15).handleList(new ListResult(6, "error"), list);
        new SwitchCallback(20).handleList(new ListResult(0, ""), list);
        assertEquals(2, MainActivity.subscribePackages.size());
        // Only kind 15 with code 0 swaps in the given list, and the two lists are then equal by
        // content.
        new SwitchCallback(15).handleList(new ListResult(0, ""), list);
        assertEquals(list, MainActivity.subscribePackages);
    }
}
