/*
 * Tests the logged-in link download on MainActivityNewUi and MainActivity. A MockWebServer is
 * installed as the default HTTP proxy, so the post link's request reaches it with the saved
 * cookie. A JSON item list must become DownloadManager requests titled user_name, one per carousel
 * entry. An unreachable site, a 403, a non-JSON body or an empty list must each show the login
 * dialog; its login returns with new cookies and retries the link, while the login switch must not
 * retry. The download work runs on MenuCodes threads, so settle joins them and idles the main
 * looper, and every helper that reads results calls it first.
 */
package app.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.statusdownloader.reelsdownloader.R;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import utils.Messenger;

/** A link downloaded with the saved login, on both main screens, against a stand-in website. */
@RunWith(RobolectricTestRunner.class)
public class MenuCodesTest {
    /**
     * The link is plain http, so the proxy receives a GET with the absolute URL, as the
     * request-line check shows.
     */
    static final String LINK = "http://www.instagram.com/p/ABC/";
    /**
     * A video item (media_type 2): the expected title abc_v1.mp4 is the username, "_" and the last
     * path segment without its query.
     */
    static final String V = "{\"media_type\":2,\"user\":{\"username\":\"abc\"},\"video_versions\":[{\"url\":\"http://cdn.test/v/v1.mp4?e=1\"}]}";
    /**
     * An image item with two candidates: only the first is used, and the title ends in .png,
     * giving abc_p3.png.
     */
    static final String P = "{\"media_type\":1,\"user\":{\"username\":\"abc\"},\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn.test/p3.jpg\"},{\"url\":\"http://cdn.test/small.jpg\"}]}}";
    /**
     * A media_type 8 item whose carousel holds V, p1 and p2. The inner images carry no user, and
     * the expected titles use "abc" for every entry; the ?s=2 query is dropped from p2's name.
     */
    static final String CAROUSEL = "{\"items\":[{\"media_type\":8,\"user\":{\"username\":\"abc\"},\"carousel_media\":["
            + V + ",{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn.test/p1.jpg\"}]}},"
            + "{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn.test/p2.jpg?s=2\"}]}}]}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Saved in setUp so tearDown can restore the JVM-wide default.
     */
    private ProxySelector systemProxy;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The links name Instagram; the stand-in server answers for it as the HTTP proxy.
        systemProxy = ProxySelector.getDefault();
        // ProxySelector.of sends every request to the server, whatever the host.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(server.getHostName(), server.getPort())));
        // The download code is expected to send this static value as its Cookie header.
        Messenger.myInstagramTempCookies = "sessionid=s1";
    }

    @After
    public void tearDown() throws Exception {
        // Threads are settled before the proxy is restored, so no late request escapes to the real
        // network.
        settle();
        ProxySelector.setDefault(systemProxy);
        server.shutdown();
    }

    @Test
    public void newUiDownloadsEachCarouselEntryAndTheSingleItem() throws Exception {
        MainActivityNewUi a = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        server.enqueue(new MockResponse().setBody(CAROUSEL));
        pickLoginMethod(a);
        // Waits up to 5 s for the background thread's request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The query __a=1&__d=dis is appended to the link.
        assertEquals("GET " + LINK + "?__a=1&__d=dis HTTP/1.1", request.getRequestLine());
        assertEquals("sessionid=s1", request.getHeader("Cookie"));
        assertEquals(Arrays.asList("abc_v1.mp4", "abc_p1.png", "abc_p2.png"), titles(a, 3));
        // The request itself is the failure message; the video must be saved under
        // InstaStory/videos.
        assertTrue(downloads(a).getRequest(0).toString(), shadowOf(downloads(a).getRequest(0)).getDestination().getPath()
                .endsWith("/InstaStory/videos/abc_v1.mp4"));
        assertFalse(a.progressDralogGenaratinglink.isShowing());

        // A second pick with a single-item answer; it becomes request id 3, the fourth overall.
        server.enqueue(new MockResponse().setBody("{\"items\":[" + V + "]}"));
        pickLoginMethod(a);
        assertEquals("abc_v1.mp4", titles(a, 4).get(3));
    }

    @Test
    public void fragmentDownloadsEachCarouselEntryAndTheSingleItem() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody(CAROUSEL));
        pickLoginMethod(a);
        assertEquals(Arrays.asList("abc_v1.mp4", "abc_p1.png", "abc_p2.png"), titles(a, 3));
        server.enqueue(new MockResponse().setBody("{\"items\":[" + P + "]}"));
        pickLoginMethod(a);
        assertEquals("abc_p3.png", titles(a, 4).get(3));
    }

    /** A failed call, 403, a body that is not JSON and no items each end in the login dialog; its login returns a session that is used. */
    @Test
    public void newUiFailuresOfferTheLoginWhichRetriesWithItsCookies() throws Exception {
        MainActivityNewUi a = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // The first failure is an unreachable site, before any answer is queued.
        AlertDialog dialog = offlineLoginDialog(a);
        assertFalse(a.progressDralogGenaratinglink.isShowing());
        // A 403, an HTML body and an empty items list; each must raise a newer login dialog.
        for (MockResponse answer : new MockResponse[]{new MockResponse().setResponseCode(403),
                new MockResponse().setBody("<html>login</html>"), new MockResponse().setBody("{\"items\":[]}")}) {
            server.enqueue(answer);
            pickLoginMethod(a);
            dialog = loginDialog(a, dialog);
            assertFalse(a.progressDralogGenaratinglink.isShowing());
        }
        // None of the failures may start a download.
        assertEquals(0, downloads(a).getRequestCount());

        // The positive button must start the login screen for a result.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent login = loginIntent(a);
        InstagramLoginActivity loginScreen = Robolectric.buildActivity(InstagramLoginActivity.class, login).setup().get();
        // The session cookie is set before the page finishes, so the login screen can read s2 and
        // finish with RESULT_OK.
        CookieManager.getInstance().setCookie(InstagramLoginActivity.LOGIN_URL, "sessionid=s2");
        shadowOf(loginScreen.webView).getWebViewClient().onPageFinished(loginScreen.webView, InstagramLoginActivity.LOGIN_URL);
        assertTrue(loginScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());

        server.enqueue(new MockResponse().setBody("{\"items\":[" + P + "]}"));
        // Returning the login result to the main screen must retry the link, which is answered
        // with the queued image item.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        // The server still holds the three failed requests in order (the offline attempt never
        // reached it), so the fourth taken is the retry.
        for (int i = 0; i < 3; i++) {
            server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getHeader("Cookie").contains("sessionid=s2"));
        // Download ids restart at 0 for each test's DownloadManager, so one title means only the
        // retry downloaded.
        assertEquals(Arrays.asList("abc_p3.png"), titles(a, 1));
    }

    @Test
    public void fragmentFailuresOfferTheLogin() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = offlineLoginDialog(a);
        for (MockResponse answer : new MockResponse[]{new MockResponse().setResponseCode(403),
                new MockResponse().setBody("not json")}) {
            server.enqueue(answer);
            pickLoginMethod(a);
            dialog = loginDialog(a, dialog);
        }
        assertEquals(0, downloads(a).getRequestCount());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the start of the login screen is checked on this screen.
        loginIntent(a);
    }

    /** Only the login that a failed link asks for retries it: the login switch's does not. */
    @Test
    public void fragmentSwitchLoginDoesNotRepeatTheLastDownload() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody("{\"items\":[" + P + "]}"));
        // A second answer is queued so that a wrong retry would succeed and be caught by the
        // request count.
        server.enqueue(new MockResponse().setBody("{\"items\":[" + P + "]}"));
        pickLoginMethod(a);
        titles(a, 1);
        // The first round confirms logging out, and the second confirms logging in.
        for (int i = 0; i < 2; i++) { // log out, then log in
            a.findViewById(R.id.login_box).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        // A RESULT_OK from the switch's login must not repeat the last link.
        shadowOf(a).receiveResult(loginIntent(a), Activity.RESULT_OK, null);
        titles(a, 1);
        // Only the first pick reached the server.
        assertEquals(1, server.getRequestCount());
    }

    /** Types the link, presses download and picks the first method (the logged-in one). */
    static void pickLoginMethod(Activity a) {
        ((TextView) a.findViewById(R.id.link_input)).setText(LINK);
        a.findViewById(R.id.download_button).performClick();
        // CHOICE_IDS[0] is the first method, the logged-in one.
        ShadowDialog.getLatestDialog().findViewById(MainActivityNewUi.CHOICE_IDS[0]).performClick();
    }

    /** Lets the MenuCodes threads end, then runs what they posted to the screen. */
    static void settle() throws InterruptedException {
        // MenuCodes is a Thread subclass, so live threads are scanned for it and each is joined
        // for up to 5 s.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof MenuCodes) {
                t.join(5000);
            }
        }
        // Then runs the work those threads posted to the main thread, such as dialogs and download
        // requests.
        ShadowLooper.idleMainLooper();
    }

    static org.robolectric.shadows.ShadowDownloadManager downloads(Context c) {
        return shadowOf((DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Settles first, then asserts the exact request count and reads titles by id from 0 to count -
     * 1.
     */
    static List<String> titles(Context c, int count) throws InterruptedException {
        settle();
        assertEquals(count, downloads(c).getRequestCount());
        List<String> titles = new ArrayList<>();
        for (long id = 0; id < count; id++) {
            titles.add(String.valueOf(shadowOf(downloads(c).getRequest(id)).getTitle()));
        }
        return titles;
    }

    /** Waits for a login dialog newer than the last one and checks what it says. */
    static AlertDialog loginDialog(Activity a, AlertDialog last) throws InterruptedException {
        // Settles so the failure's dialog has been posted before it is looked up.
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must differ from the previous one, which proves that each failure raised its
        // own dialog.
        assertTrue(dialog != last && dialog.isShowing());
        assertEquals(a.getString(R.string.logininsta), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Both the button text and the message come from string resources, so the checks hold in
        // any locale.
        assertEquals(a.getString(R.string.urlisprivate), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** The site cannot be reached (its proxy is closed): the failed call ends in the login dialog too. */
    static AlertDialog offlineLoginDialog(Activity a) throws Exception {
        // Starting and then shutting a server leaves a port with nothing listening, so the
        // connection is refused.
        MockWebServer gone = new MockWebServer();
        gone.start();
        InetSocketAddress closed = new InetSocketAddress(gone.getHostName(), gone.getPort());
        gone.shutdown();
        ProxySelector proxy = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(closed));
        pickLoginMethod(a);
        AlertDialog dialog = loginDialog(a, null);
        // The earlier proxy, the test's server, is restored for the rest of the test.
        ProxySelector.setDefault(proxy);
        return dialog;
    }

    static Intent loginIntent(Activity a) {
        // The login screen must be started for a result with REQUEST_LOGIN; its intent is returned
        // so the test can answer it.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(InstagramLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(InstagramLoginActivity.REQUEST_LOGIN, started.requestCode);
        return started.intent;
    }
}
