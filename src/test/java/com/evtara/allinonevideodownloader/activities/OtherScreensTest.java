/*
 * Robolectric tests for the supported-apps screen, the bulk download search, the bulk profile
 * screen and the followers pager. The profile screens take their base URL from the static
 * InstaFbStatusFragment.instagramApi, which points at a MockWebServer that gives its queued
 * answers in order. Results arrive off the main thread, so await() polls with short sleeps and
 * main-looper idles until the expected state shows. tearDown clears the shared cookie and stops
 * the server.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.statusdownloader.reelsdownloader.R;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import me.ibrahimsn.lib.SmoothBottomBar;
import utils.Messenger;

/** The supported-apps list, the bulk download search and profile, and the followers pager. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * A minimal user-info reply: its pk 7 is the id that the later feed and friendship paths must
     * carry.
     */
    static final String USER = "{\"user\":{\"pk\":7}}";
    /**
     * A new server for each test, because JUnit creates a new instance of the test class for each
     * test method.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        Messenger.myInstagramTempCookies = "";
        server.shutdown();
    }

    /** The profile of nasa, whose requests the stand-in server answers in turn. */
    private BulkDownloaderProfileActivity profile(String... answers) {
        // Answers are served in the order they are queued; the text "500" becomes an HTTP 500
        // status instead of a body.
        for (String answer : answers) {
            server.enqueue(answer.equals("500") ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(answer));
        }
        // Request paths then begin with "/ig/". The field is static, so it keeps this value after
        // the test ends.
        InstaFbStatusFragment.instagramApi = server.url("/ig/").toString();
        return Robolectric.buildActivity(BulkDownloaderProfileActivity.class,
                new Intent().putExtra(InstagramBulkDownloaderSearch.EXTRA_USER_NAME, "nasa")).setup().get();
    }

    /**
     * Checks up to 300 times, 20 ms apart (about 6 s), and runs the main looper each time so
     * posted results land. It then fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void supportedAppsButtonShowsTheListWithCancelButNotWhileFinishing() {
        AllSupportedApps screen = Robolectric.buildActivity(AllSupportedApps.class).setup().get();
        screen.findViewById(R.id.supported_show).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists five app names, one per line, under a fixed title.
        assertEquals("All Supported List", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("Instagram\nFacebook\nTikTok\nLikee\nSnackVideo", Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals(screen.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button carries the app's cancel text, and clicking it dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // Once the activity is finishing, a click shows no new dialog, so the latest dialog is
        // still the old one.
        screen.finish();
        screen.findViewById(R.id.supported_show).performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bulkSearchOpensTheProfileWhichLogsInAndDownloadsEachPost() throws Exception {
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        // With an empty name field, the search only shows the enter-user toast.
        search.findViewById(R.id.bulk_search).performClick();
        assertEquals(search.getString(R.string.other_enter_user), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.bulk_user_name)).setText(" nasa ");
        search.findViewById(R.id.bulk_search).performClick();
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(BulkDownloaderProfileActivity.class.getName(), next.getComponent().getClassName());
        // The back button finishes the search screen.
        search.findViewById(R.id.bulk_back).performClick();
        assertTrue(search.isFinishing());

        // The first answer is the user info; the second is a feed holding a carousel of a video
        // and a photo plus a single photo. That makes three files, which is why three download
        // requests are awaited.
        BulkDownloaderProfileActivity profile = profile(USER, "{\"items\":[{\"media_type\":8,\"user\":{\"username\":\"nasa\"},\"carousel_media\":["
                + "{\"media_type\":2,\"video_versions\":[{\"url\":\"http://cdn.test/v1.mp4?e=1\"}]},{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn.test/p1.jpg\"}]}}]},"
                + "{\"media_type\":1,\"user\":{\"username\":\"nasa\"},\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn.test/p2.jpg\"}]}}]}");
        assertEquals("@nasa", ((TextView) profile.findViewById(R.id.bulk_profile_name)).getText().toString());
        // No cookie is stored, so the download button first starts the login screen for result,
        // with request code 200.
        profile.findViewById(R.id.bulk_profile_download).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(InstagramLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(200, login.requestCode);
        // The cookie is saved before RESULT_OK is delivered, so the download that resumes sends
        // it. The feed request below checks for exactly "sessionid=s1".
        InstagramLoginActivity.saveCookies(profile, "sessionid=s1");
        Shadows.shadowOf(profile).receiveResult(login.intent, Activity.RESULT_OK, null);
        org.robolectric.shadows.ShadowDownloadManager downloads = Shadows.shadowOf(profile.getSystemService(DownloadManager.class));
        await(() -> downloads.getRequestCount() == 3);
        // takeRequest returns requests in the order they arrived: the user lookup by name first,
        // then the feed for pk 7.
        assertEquals("/ig/users/nasa/usernameinfo/", server.takeRequest().getPath());
        okhttp3.mockwebserver.RecordedRequest feed = server.takeRequest();
        assertEquals("/ig/feed/user/7/ sessionid=s1", feed.getPath() + " " + feed.getHeader("Cookie"));
        // Each title is the owner's name, "_" and the file name. The query "?e=1" is dropped from
        // the video name, and photos get ".png" even though their URLs end in ".jpg".
        List<String> titles = Arrays.asList("nasa_v1.mp4", "nasa_p1.png", "nasa_p2.png");
        for (int i = 0; i < 3; i++) {
            assertEquals(titles.get(i), String.valueOf(Shadows.shadowOf(downloads.getRequest(i)).getTitle()));
        }
        profile.findViewById(R.id.bulk_profile_back).performClick();
        assertTrue(profile.isFinishing());
    }

    /** An error answer, and an answer without the asked data, each show the error message. */
    @Test
    public void profileRequestFailuresShowTheErrorMessage() throws Exception {
        // A stored session cookie is set, so each followers click sends a request to the server.
        Messenger.myInstagramTempCookies = "sessionid=s1";
        // The first click gets HTTP 500 and the second gets "{}", which lacks the user data. Each
        // failure adds exactly one toast.
        BulkDownloaderProfileActivity profile = profile("500", "{}");
        for (int shown = 1; shown <= 2; shown++) {
            profile.findViewById(R.id.bulk_profile_followers).performClick();
            // Copied into an effectively final local so the lambda can read this round's value.
            int count = shown;
            await(() -> ShadowToast.shownToastCount() == count);
            assertEquals(profile.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void profileOpensItsFollowersWhoseBarPicksThePage() throws Exception {
        Messenger.myInstagramTempCookies = "sessionid=s1";
        // Three answers in order: user info, followers (two names) and following (three names).
        BulkDownloaderProfileActivity profile = profile(USER, "{\"users\":[{\"username\":\"ann\"},{\"username\":\"al\"}]}",
                "{\"users\":[{\"username\":\"bob\"},{\"username\":\"cy\"},{\"username\":\"di\"}]}");
        profile.findViewById(R.id.bulk_profile_followers).performClick();
        // Waits until the profile has asked to open the followers screen; that recorded intent is
        // then used to build the real screen.
        await(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        InstagramFollowersList screen = Robolectric.buildActivity(InstagramFollowersList.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        // Skips the user-info request, so the two friendship requests can be checked in order.
        server.takeRequest();
        assertEquals("/ig/friendships/7/followers/", server.takeRequest().getPath());
        assertEquals("/ig/friendships/7/following/", server.takeRequest().getPath());
        // The pager's first child holds a TextView that lists the names, one per line.
        TextView names = (TextView) ((android.view.ViewGroup) screen.binding.viewPager.getChildAt(0)).getChildAt(0);
        assertEquals("ann\nal", names.getText().toString());
        ShadowLooper.idleMainLooper();
        SmoothBottomBar bar = screen.binding.bottomBar;
        long now = SystemClock.uptimeMillis();
        // A touch-up at 75% of the bar's width lands on the right-hand item of the two, so item 1
        // is selected and the pager follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f, 5, 0));
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertEquals(1, bar.getItemActiveIndex());
        assertEquals("Following", ((TextView) bar.getChildAt(1)).getText().toString());
        // After the switch, the pager's first child view holds the following list.
        names = (TextView) ((android.view.ViewGroup) screen.binding.viewPager.getChildAt(0)).getChildAt(0);
        assertEquals("bob\ncy\ndi", names.getText().toString());

        // Setting the pager page directly also moves the bar's active item, so the two stay in
        // step in both directions.
        screen.binding.viewPager.setCurrentItem(0);
        assertEquals(0, bar.getItemActiveIndex());
        assertEquals("Followers", ((TextView) bar.getChildAt(0)).getText().toString());
        // The native ad slot was asked for an ad; the stand-in has none, so the slot hides.
        assertEquals(android.view.View.GONE, screen.binding.adSliderView.getVisibility());
    }
}
