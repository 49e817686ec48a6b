/*
 * Robolectric tests drive MainActivityNewUi as a user would: they type a link into the input,
 * press the download button and click one choice of the dialog that opens. They then check what
 * follows, such as a started activity, a DownloadManager request, a toast, a page loaded in the
 * web view or a log line. open() builds a fresh resumed activity before each test, and choose() is
 * the click path the tests share. A fixed 3-coin RewardItem gives the reward callbacks a known
 * amount to log, and ShadowLog is cleared before log lines are searched.
 */
package com.evtara.allinonevideodownloader.activities.newUi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.EditText;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.statusdownloader.reelsdownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import app.instagram.DialogClickListener;
import app.instagram.MainActivityActionRunnable;
import app.listeners.SwitchCallback;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUiTest {
    private MainActivityNewUi activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work posted during startup before any test looks at the screen.
        activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    // Types a link, presses download and clicks choice `choice` of the dialog that opens.
    private Dialog choose(String link, int choice) {
        ((EditText) activity.findViewById(R.id.link_input)).setText(link);
        activity.findViewById(R.id.download_button).performClick();
        // The download click is expected to open a dialog, and the latest dialog Robolectric
        // recorded is that one; CHOICE_IDS turns the choice index into the id of its button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(MainActivityNewUi.CHOICE_IDS[choice]).performClick();
        // Idling runs what the click posted, so the dialog's dismissal and any follow-up have
        // happened before they are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * Startup places one banner. With text that is no link, choice 0 opens the site's home page
     * through an intent and choice 1 starts nothing. DialogClickListener with code 2 closes the
     * dialog it is given.
     */
    @Test
    public void opensWithAdsAndTheHelpDialogAnswersOtherText() {
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        choose("hello", 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.instagram.com/", next.getDataString());
        Dialog dialog = choose("hello", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // choose() already closed the dialog, so it is shown again to see DialogClickListener
        // close it.
        dialog.show();
        new DialogClickListener(dialog, 2).onClick(dialog.findViewById(MainActivityNewUi.CHOICE_IDS[0]));
        assertFalse(dialog.isShowing());
    }

    // The gallery button opens the new UI's gallery, which places its banner (AdInitListener 4).
    @Test
    public void galleryButtonOpensTheGalleryWithItsBanner() {
        activity.findViewById(R.id.gallery_button).performClick();
        // The recorded intent is then used to build the gallery, so the gallery starts with the
        // component and extras the button set.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivityNewUi.class.getName(), next.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(GalleryActivityNewUi.class, next).setup().get();
        // Idled before counting so the gallery's banner is in place.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) gallery.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void thumbnailChoicesDownloadTheirSize() {
        // The shadow keeps enqueued requests in order, so index 0 is the first choice's download
        // and index 1 the second's.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The short share form and the watch form both carry id abc123, and both are expected to
        // yield it.
        choose("https://youtu.be/abc123", 0);
        choose("https://www.youtube.com/watch?v=abc123", 1);
        assertEquals(2, downloads.getRequestCount());
        // Choice 0 fetches the maxresdefault image of that id and choice 1 the hqdefault image.
        assertEquals("https://img.youtube.com/vi/abc123/maxresdefault.jpg", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("https://img.youtube.com/vi/abc123/hqdefault.jpg", shadowOf(downloads.getRequest(1)).getUri().toString());
    }

    @Test
    public void instagramChoicesFailWithoutAPostOrLoadThePageWithAReward() {
        // A bare site address has no post to fetch, so choice 0 is expected to fail at once with
        // the error toast and leave no progress showing.
        choose("instagram.com", 0);
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDralogGenaratinglink.isShowing());
        // The flow's rewarded ad is replaced by one whose show() calls the listener with the
        // 3-coin reward at once and whose callback setter does nothing, so choice 1 goes on
        // without any ad network.
        activity.flow.rewardedAd = new RewardedAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity a, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(reward);
            }
        };
        // Cleared so that entry 0 under the MainActivityNewUi tag is the reward line from this
        // choice.
        ShadowLog.clear();
        String link = "https://www.instagram.com/p/ABC/";
        choose(link, 1);
        // After the reward, the post page itself is loaded into the web view, and the progress
        // dialog stays open while it loads.
        assertEquals(link, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertTrue(activity.progressDralogGenaratinglink.isShowing());
        assertTrue(ShadowLog.getLogsForTag("MainActivityNewUi").get(0).msg.contains("page download: 3 coins"));
    }

    // Failures of a logged-in or page download on this screen: a post page that cannot load ends method 2 or 3
    // (MainActivityActionRunnable 1, 2) with the message and its progress closed; codes 21 to 23
    // tell the progress dialog that method 2 is being tried.
    @Test
    public void pageLoadFailuresReportAndProgressCodesRetitleTheDialog() {
        // Every call on this proxy returns true, so isForMainFrame reports true and the error
        // counts as a failure of the page itself rather than of a sub-resource.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> true);
        // Choices 1 and 2 are the two routes that load the post page; each is run from a fresh
        // toast state.
        for (int choice = 1; choice <= 2; choice++) {
            ShadowToast.reset();
            choose("https://www.instagram.com/p/ABC/", choice);
            assertTrue(activity.progressDralogGenaratinglink.isShowing());
            // The error carries no WebResourceError, so the client must act on the request alone.
            shadowOf(activity.binding.webView).getWebViewClient().onReceivedError(activity.binding.webView, mainFrame, null);
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.progressDralogGenaratinglink.isShowing());
        }
        for (int code = 21; code <= 23; code++) {
            // Clearing the message first shows that each code writes the message anew rather than
            // keeping a previous run's text.
            activity.progressDralogGenaratinglink.setMessage("");
            new MainActivityActionRunnable(activity, code).run();
            assertEquals("Method 1 failed trying method 2", shadowOf(activity.progressDralogGenaratinglink).getMessage().toString());
        }
    }

    /**
     * Amount 3 and type coins produce the "3 coins" text that the log checks search for.
     */
    private final RewardItem reward = new RewardItem() {
        @Override
        public int getAmount() {
            return 3;
        }

        @Override
        public String getType() {
            return "coins";
        }
    };

    @Test
    public void rewardsPermissionsAndListsReachTheirHandlers() {
        ShadowLog.clear();
        // Codes 21 and 22 are expected to reach this activity's logged-in and page download
        // handlers, and code 7 the DownloadMainFragment handler; each logs the reward.
        new SwitchCallback(21).onUserEarnedReward(reward);
        new SwitchCallback(22).onUserEarnedReward(reward);
        new SwitchCallback(7).onUserEarnedReward(reward);
        // Request code 1 with result 0, which is PERMISSION_GRANTED, is expected to log the
        // permission name as granted.
        activity.onRequestPermissionsResult(1, new String[]{"p.WRITE"}, new int[]{0});
        // A ListResult built from 0 and an empty string is expected to reach the list handler,
        // which logs 0 entries.
        new SwitchCallback(3).handleList(new callbacks.ListResult(0, ""), null);
        String log = ShadowLog.getLogsForTag("MainActivityNewUi").toString();
        // The whole log is the failure message, so a failed check shows which line is absent.
        assertTrue(log, log.contains("logged-in download: 3 coins") && log.contains("page download: 3 coins")
                && log.contains("p.WRITE=true") && log.contains("0 entries"));
        assertTrue(ShadowLog.getLogsForTag("DownloadMainFragment").toString().contains("a download: 3 coins"));
    }
}
