package app.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.statusdownloader.reelsdownloader.R;

import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Both page methods on both screens. The WebView runs no script here, so each callback is
 * handed what the page's script would return (a JSON-encoded string of "@_@"-joined links).
 */
@RunWith(RobolectricTestRunner.class)
public class InstaScrapeTest {
    static final String LINK = "https://www.instagram.com/p/ABC/";
    static final String P1 = "https://scontent.cdninstagram.com/v/p1.jpg?e=1";
    static final String P2 = "https://scontent.cdninstagram.com/v/p2.jpg";
    static final String VID = "https://scontent.cdninstagram.com/v/?token=t1.mp4";

    @Test
    public void newUiPageMethodsDownloadEachLinkOnceAndStop() {
        for (int method = 1; method <= 2; method++) {
            MainActivityNewUi a = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
            scrape(a, a.binding.webView, method);
            assertFalse(a.progressDralogGenaratinglink.isShowing());
        }
    }

    @Test
    public void fragmentPageMethodsDownloadEachLinkOnceAndStop() {
        for (int method = 1; method <= 2; method++) {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            DownloadMainFragment f = (DownloadMainFragment) a.getFragmentManager().getFragments().get(0);
            scrape(a, f.webViewInsta, method);
            assertFalse(f.getProgressDralogGenaratinglink().isShowing());
        }
    }

    /** Picks page method 1 or 2 for LINK, lets the page load and answers each scrape round as the page would. */
    static void scrape(Activity a, WebView web, int method) {
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE));
        int before = dm.getRequestCount();
        a.<android.widget.TextView>findViewById(R.id.link_input).setText(LINK);
        a.findViewById(R.id.download_button).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(MainActivityNewUi.CHOICE_IDS[method]).performClick();
        assertFalse(choices.isShowing());
        ShadowWebView page = shadowOf(web);
        assertEquals(LINK, page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(web, LINK);
        // Some methods first hear the page's state, then start their loop.
        if (page.getLastEvaluatedJavascriptCallback() != null) {
            page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"complete\"");
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // No media links yet (an empty page, then only the tool site's own pages): the loop goes on.
        for (String links : new String[]{"", "https://tool.site/instagram-photo-download@_@/explore/@_@null"}) {
            ValueCallback<String> round = page.getLastEvaluatedJavascriptCallback();
            round.onReceiveValue(quoted(links));
            assertEquals(before, dm.getRequestCount());
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertNotSame(round, page.getLastEvaluatedJavascriptCallback());
        }

        ValueCallback<String> round = page.getLastEvaluatedJavascriptCallback();
        round.onReceiveValue(quoted(P1 + "@_@" + VID + "@_@" + P2 + "@_@" + P1));
        TreeSet<String> got = new TreeSet<>();
        for (long id = before; id < dm.getRequestCount(); id++) {
            DownloadManager.Request r = dm.getRequest(id);
            String title = String.valueOf(shadowOf(r).getTitle());
            assertTrue(title, title.matches("_instagram_\\d+_(p1\\.png|p2\\.png|\\.mp4)"));
            got.add(shadowOf(r).getUri() + " " + title.substring(title.lastIndexOf('_')));
        }
        assertEquals(new TreeSet<>(java.util.Arrays.asList(P1 + " _p1.png", P2 + " _p2.png", VID + " _.mp4")), got);
        assertEquals(before + 3, dm.getRequestCount());

        // A later round after the download started downloads nothing more, and no round follows.
        round.onReceiveValue(quoted(P1 + "@_@" + VID));
        assertEquals(before + 3, dm.getRequestCount());
        ValueCallback<String> last = page.getLastEvaluatedJavascriptCallback();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertSame(last, page.getLastEvaluatedJavascriptCallback());
    }

    /** WebView hands a script's string result back JSON-encoded (these links need no escapes). */
    static String quoted(String s) {
        return "\"" + s + "\"";
    }
}
