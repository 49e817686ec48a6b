/*
 * Robolectric tests for the WebView download screens, each started with the extra "myvidurl"
 * holding a Facebook watch link. Saved files are checked on the shadow DownloadManager of the
 * application context. For the Facebook screens, the test idles the looper so the page script is
 * run, then feeds a "@_@"-separated list of links into the last script callback. For the TikTok
 * open button, it turns on activity checks, so the app either resolves or the screen shows a
 * toast. A file the TikTok page offers goes through the WebView's download listener.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.evtara.allinonevideodownloader.tiktok_methods.CloudBypassScreen;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewDownloadScreensTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The request count builds up within a test, so the checks below compare against a count taken
     * before each step.
     */
    final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("myvidurl", "https://www.facebook.com/watch?v=42")).setup().get();
    }

    // The Facebook screens poll the page; kind 2 keeps the fbcdn video links, kind 4 the scontent
    // ones; the first is saved once, the wait dialog closes and the screen finishes.
    @Test
    public void facebookScriptResultsDownloadTheFirstVideoOnce() {
        // Each pair is a screen class and the link host that screen keeps: method_1 keeps the
        // "video." host, method_3 the "scontent." host.
        Object[][] screens = {{FacebookDownloadCloudBypassWebview_method_1.class, "https://video.fxx1-1.fna.fbcdn.net"},
                {FacebookDownloadCloudBypassWebview_method_3.class, "https://scontent.fxx1-1.fna.fbcdn.net"}};
        for (Object[] s : screens) {
            CloudBypassScreen screen = start((Class<CloudBypassScreen>) s[0]);
            // Two seconds of looper time let the screen run its page script, so a result callback
            // exists to feed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ValueCallback<String> result = shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback();
            String first = s[1] + "/v/t42/first_clip.mp4?efg=1";
            int before = downloads.getRequestCount();
            // The reply is a JSON-quoted string of links separated by "@_@". It holds the first
            // clip, a second clip on the same host, an unrelated page, and the first clip again.
            // Only the first clip may be saved, once.
            result.onReceiveValue("\"@_@" + first + "@_@" + s[1] + "/v/t42/second.mp4@_@https://www.example.com/page@_@" + first + "@_@\"");

            assertEquals(before + 1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest saved = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
            assertEquals(Uri.parse(first), saved.getUri());
            // The title is "Facebook_", a run of digits, "_" and the URL's file name without its
            // query.
            assertTrue(saved.getTitle().toString().matches("Facebook_\\d+_first_clip\\.mp4"));
            assertFalse(screen.dialog.isShowing());
            assertTrue(screen.isFinishing());

            // After the screen has finished, a later result saves nothing more.
            result.onReceiveValue("\"@_@" + s[1] + "/v/t42/third.mp4@_@\"");
            assertEquals(before + 1, downloads.getRequestCount());
        }
    }

    // The TikTok button opens the TikTok app when it is installed; without it every screen says so.
    @Test
    public void tiktokButtonOpensTheAppOrSaysItIsMissing() {
        // With activity checks on, starting an intent that no activity resolves fails, and the
        // screens turn that failure into the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Class<?>[] screens = {TikTokDownloadWebview.class, FacebookDownloadCloudBypassWebview_method_2.class,
                TikTokDownloadCloudBypassWebview_method_2.class, TikTokDownloadCloudBypassWebview_method_3.class,
                TikTokDownloadCloudBypassWebview_method_4.class, TikTokDownloadCloudBypassWebview_method_5.class,
                TikTokDownloadCloudBypassWebview_method_6.class, TikTokDownloadCloudBypassWebview_method_7.class};
        for (int i = 0; i < screens.length; i++) {
            CloudBypassScreen screen = start((Class<CloudBypassScreen>) screens[i]);
            screen.binding.openButton.performClick();
            // Each screen adds exactly one toast, so after screen i the count is i + 1.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Tiktok not Installed", ShadowToast.getTextOfLatestToast());
        }

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.zhiliaoapp.musically";
        app.activityInfo.name = "com.zhiliaoapp.musically.Main";
        // Registers one activity for ACTION_VIEW of the TikTok home URL limited to that package,
        // so only that exact intent resolves.
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/")).setPackage("com.zhiliaoapp.musically"), app);
        TikTokDownloadWebview screen = start(TikTokDownloadWebview.class);
        screen.binding.openButton.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zhiliaoapp.musically", opened.getPackage());
        assertEquals(Uri.parse("https://www.tiktok.com/"), opened.getData());
        // The count still equals the number of earlier screens: opening the app shows no toast.
        assertEquals(screens.length, ShadowToast.shownToastCount());
    }

    // A file the TikTok page offers is saved into the videos folder as "Tiktok_video_<millis>.mp4".
    @Test
    public void tiktokPageDownloadIsSavedAsTiktokVideo() {
        TikTokDownloadWebview screen = start(TikTokDownloadWebview.class);
        String file = "https://v16-webapp.tiktok.com/video/tos/clip.mp4?a=1";
        // The arguments are the URL, a user agent, an empty content disposition, the MIME type and
        // a length of 2048 bytes.
        shadowOf(screen.binding.webView).getDownloadListener().onDownloadStart(file, "Mozilla/5.0", "", "video/mp4", 2048);

        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest saved = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(file), saved.getUri());
        assertTrue(saved.getTitle().toString().matches("Tiktok_video_\\d+\\.mp4"));
        // The file lands under "InstaStory/videos", named after its own title.
        assertTrue(saved.getDestination().getPath().endsWith("/InstaStory/videos/" + saved.getTitle()));
    }
}
