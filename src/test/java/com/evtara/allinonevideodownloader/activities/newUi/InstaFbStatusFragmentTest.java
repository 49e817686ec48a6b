/*
 * Tests the stories fragment, reached through the stories tab of a logged-in MainActivity. Both
 * the Instagram and Facebook base URLs point at one MockWebServer, whose dispatcher answers each
 * request by the first listed substring found in its path. The tests cover the Instagram tray, a
 * user's stories, highlights and search, then Facebook users and their stories, then empty
 * replies, failed requests and missing keys. Loading happens off the main thread, so await() polls
 * with sleeps and main-looper idles.
 */
package com.evtara.allinonevideodownloader.activities.newUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.statusdownloader.reelsdownloader.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import utils.Messenger;

@RunWith(RobolectricTestRunner.class)
public class InstaFbStatusFragmentTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Three tray users with pk 1 to 3. The dispatcher turns the single quotes into double quotes
     * before replying.
     */
    private static final String TRAY = "{'tray':[{'user':{'pk':'1','username':'ann','full_name':'Ann Lee'}},"
            + "{'user':{'pk':'2','username':'bob','full_name':'Bob Stone'}},{'user':{'pk':'3','username':'dana','full_name':'Dana Ray'}}]}";
    private static final String PHOTO = "{'media_type':1,'image_versions2':{'candidates':[{'url':'http://x/p.jpg'}]}}";
    /**
     * Five story buckets, two of them owned by id 100, the same id as "me". The test expects three
     * users, so the user's own buckets must be dropped.
     */
    private static final String FB_USERS = "{'data':{'me':{'id':'100','name':'Me','profile_picture':{'uri':'u'},'unified_stories_buckets':{'edges':["
            + "{'node':{'id':'b0','story_bucket_owner':{'id':'100','name':'Me'}}},{'node':{'id':'b1','story_bucket_owner':{'id':'100','name':'Me'}}},"
            + "{'node':{'id':'b2','story_bucket_owner':{'id':'200','name':'Ann'}}},{'node':{'id':'b3','story_bucket_owner':{'id':'300','name':'Bob'}}},"
            + "{'node':{'id':'b4','story_bucket_owner':{'id':'400','name':'Dana'}}}]}}}}";

    /** Answers the first path part that the request holds; a body "500" answers HTTP 500. */
    private InstaFbStatusFragment start(String... pathsAndBodies) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Pairs are checked in order and the first substring found wins, so an early short
                // key such as "2" takes priority over later keys. A path matching nothing gets
                // HTTP 404.
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (request.getPath().contains(pathsAndBodies[i])) {
                        String body = pathsAndBodies[i + 1];
                        return body.equals("500") ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body.replace('\'', '"'));
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        InstaFbStatusFragment.instagramApi = server.url("/ig/").toString();
        InstaFbStatusFragment.facebookGraphql = server.url("/fb/").toString();
        // A non-empty cookie means logged in, so opening the stories tab loads the Instagram tray.
        Messenger.myInstagramTempCookies = "sessionid=1";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_stories).performClick();
        ShadowLooper.idleMainLooper();
        // The stories page is page 1 of the pager, so its fragment is under the tag "f1".
        return (InstaFbStatusFragment) activity.getFragmentManager().findFragmentByTag("f1");
    }

    @After
    public void tearDown() throws Exception {
        Messenger.myInstagramTempCookies = "";
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    // Search "an" keeps two of three, then the close listener the fragment installed shows all again.
    private static void searchAndClose(SearchView search, RecyclerView list) throws Exception {
        // "an" matches Ann and Dana but not Bob, leaving two rows; "zz" matches none.
        search.setQuery("an", false);
        await(() -> list.getChildCount() == 2);
        search.setQuery("zz", false);
        await(() -> list.getChildCount() == 0);
        // SearchView has no getter for its close listener, so the private field is read by
        // reflection and called directly. This must bring back all three users.
        Field close = SearchView.class.getDeclaredField("mOnCloseListener");
        close.setAccessible(true);
        ((SearchView.OnCloseListener) close.get(search)).onClose();
        await(() -> list.getChildCount() == 3);
    }

    @Test
    public void instagramTrayStoriesHighlightsAndSearch() throws Exception {
        // "2" sends HTTP 500 to bob's (pk 2) requests. ann's reel has a photo and a video; dana's
        // reel is empty. ann has one highlight, whose items are requested with the id
        // "highlight:7" URL-encoded.
        InstaFbStatusFragment f = start("2", "500", "reels_tray", TRAY, "reel_ids=1", "{'reels_media':[{'items':[" + PHOTO + ","
                        + "{'media_type':2,'video_versions':[{'url':'http://x/v.mp4'}]}]}]}",
                "reel_ids=3", "{'reels_media':[{'items':[]}]}", "highlights/", "{'tray':[{'id':'highlight:7','title':'Trip'}]}",
                "highlight%3A7", "{'reels_media':[{'items':[" + PHOTO + "]}]}");
        RecyclerView users = f.binding.storyUsersRecycler;
        await(() -> users.getChildCount() == 3);
        assertEquals(View.GONE, f.binding.loadingView.getVisibility());

        users.getChildAt(0).performClick();
        assertEquals("", f.userIDInsta);
        // ann's reel fills two story rows, and her highlight tray fills one highlight row.
        await(() -> f.binding.storiesRecycler.getChildCount() == 2 && f.binding.highlightUsersRecycler.getChildCount() == 1);
        assertEquals(View.VISIBLE, f.binding.storiesRecycler.getVisibility());
        // A tapped highlight's items fill the highlights grid (FbStoriesCallback 2).
        f.binding.highlightUsersRecycler.getChildAt(0).performClick();
        await(() -> f.binding.highlightsRecycler.getChildCount() == 1 && f.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, f.binding.highlightsRecycler.getVisibility());

        // The next user's requests fail: the last user's stories and highlights no longer show.
        users.getChildAt(1).performClick();
        await(() -> f.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, f.binding.storiesRecycler.getVisibility());
        assertEquals(View.GONE, f.binding.highlightUsersRecycler.getVisibility());

        users.getChildAt(2).performClick();
        // dana's empty reel leaves no story rows and shows the no-story toast.
        await(() -> f.binding.storiesRecycler.getChildCount() == 0 && ShadowToast.showedToast(f.getString(R.string.nostoryfound)));

        searchAndClose(f.binding.searchView, users);
    }

    @Test
    public void facebookUsersWithoutTheOwnBucketsThenStoriesAndSearch() throws Exception {
        // "q=me" gives the users; "q=node" gives stories with one video and one photo, so two
        // story rows.
        InstaFbStatusFragment f = start("q=me", FB_USERS, "q=node", "{'data':{'node':{'unified_stories':{'edges':[{'node':{'attachments':["
                + "{'media':{'__typename':'Video','playable_url':'http://x/v.mp4'}}]}},{'node':{'attachments':[{'media':{'__typename':'Photo','image':{'uri':'http://x/p.jpg'}}}]}}]}}}}");
        f.binding.facebookButton.performClick();
        RecyclerView users = f.binding.storyUsersRecycler;
        // The own buckets are dropped, leaving Ann, Bob and Dana, and the progress view hides once
        // loading ends.
        await(() -> users.getChildCount() == 3 && f.binding.progressView.getVisibility() == View.GONE);

        users.getChildAt(0).performClick();
        await(() -> f.binding.storiesRecycler.getChildCount() == 2);
        assertEquals(View.GONE, f.binding.progressView.getVisibility());

        searchAndClose(f.binding.searchView, users);
    }

    @Test
    public void emptyReelsFailedRequestsAndMissingKeys() throws Exception {
        // One tray user without full_name and an empty reels_media list give no stories. The
        // highlights reply is HTTP 500. The Facebook users reply lacks profile_picture.
        InstaFbStatusFragment f = start("reels_tray", "{'tray':[{'user':{'pk':'9','username':'x'}}]}", "reel_ids=9", "{'reels_media':[]}",
                "highlights", "500", "q=me", FB_USERS.replace("'profile_picture':{'uri':'u'},", ""));
        await(() -> f.binding.storyUsersRecycler.getChildCount() == 1);
        f.binding.storyUsersRecycler.getChildAt(0).performClick();
        // The failed highlights tray takes the Instagram error step, not Facebook's.
        await(() -> ShadowToast.showedToast(f.getString(R.string.nostoryfound)) && ShadowToast.showedToast(f.getString(R.string.error_occ)));
        // The Facebook failure text is not shown for an Instagram request.
        assertFalse(ShadowToast.showedToast("Failed to load stories"));
        assertEquals(View.GONE, f.binding.storiesRecycler.getVisibility());
        assertEquals(View.GONE, f.binding.loadingView.getVisibility());

        f.binding.facebookButton.performClick();
        await(() -> f.binding.progressView.getVisibility() == View.GONE);
        // Without profile_picture, the user list is hidden and no Facebook user adapter is
        // created.
        assertEquals(View.GONE, f.binding.storyUsersRecycler.getVisibility());
        assertEquals(null, f.fbuserlistadapter);
    }
}
