/*
 * Runs the video download paths against a MockWebServer: the page fetch by video id, streaming the
 * file into shared Downloads storage, the redirect-and-API route and the handler for the API's
 * answer. The tasks run on background threads, so awaitMessage pumps the main looper until a toast
 * appears and records progress along the way. Tests end on the success string yourdoncomple or the
 * error string somthing. The static hooks PageFetchTask.videoPage and DownloadVideosMain.activity
 * point the code at the server and the test activity, and stop() clears any proxy properties a
 * test set.
 */
package com.evtara.allinonevideodownloader.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;


import com.statusdownloader.reelsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zaltaro.PostRequest;
import zaltaro.ResponseListeners;

@RunWith(RobolectricTestRunner.class)
public class LikeeDownloadTest {
    /**
     * One server per test instance, shut down in stop().
     */
    final MockWebServer server = new MockWebServer();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Distinct progress readings in the order awaitMessage saw them.
     */
    final List<Integer> progress = new ArrayList<>();

    @After
    public void stop() throws Exception {
        // Both schemes are cleared because the API test sets both; left set, they would send every
        // later connection in the JVM to a closed proxy.
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        server.shutdown();
    }

    // The tasks run on their own threads; the main looper runs until a message shows, noting each new
    // progress value of the dialog.
    String awaitMessage() throws InterruptedException {
        // At most 1500 rounds of 10 ms, about 15 seconds plus looper time. The loop stops as soon
        // as any toast exists, so a test must reset ShadowToast before waiting a second time.
        for (int i = 0; i < 1500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            // A reading is recorded only when it differs from the last recorded one, starting from
            // 0. For example, readings 0, 0, 50, 50, 100 record 50 and then 100.
            int value = DownloadVideosMain.progressDialog.getProgress();
            if (value != (progress.isEmpty() ? 0 : progress.get(progress.size() - 1))) {
                progress.add(value);
            }
            // The sleep lets the background threads advance between idles.
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // A Likee link's id opens its video page, whose window.data link is streamed into
    // Downloads/InstaStory/videos with progress, then "yourdoncomple".
    @Test
    public void likeeLinkDownloadsTheVideoOfItsPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The page for id 7123 embeds window.data, whose video_url points back at this
                // server.
                if (request.getPath().equals("/v/7123")) {
                    return new MockResponse().setBody("<html><script>window.data = {\"post\":{\"id\":7123,\"video_url\":\""
                            + server.url("/clip.mp4") + "\"}};</script></html>");
                }
                if (request.getPath().equals("/clip.mp4")) {
                    // 2048 zero bytes are sent 1024 at a time with a 400 ms pause, so the reader
                    // sees half the file well before the rest.
                    return new MockResponse().setBody(new Buffer().write(new byte[2048])).throttleBody(1024, 400, TimeUnit.MILLISECONDS);
                }
                // Any other path gets an empty response with status 200.
                return new MockResponse();
            }
        });
        // Page requests go to this prefix with the id appended, as the /v/99 request in a later
        // test shows.
        PageFetchTask.videoPage = server.url("/v/").toString();
        // Only the link's trailing id is expected to matter, so the link can sit on the server
        // with a query.
        DownloadVideosMain.showOptions(activity, server.url("/likee/@someone/video/7123?lang=en").toString());
        Dialog options = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();

        assertEquals(activity.getString(R.string.yourdoncomple), awaitMessage());
        // Exactly one file is expected there, named with digits and holding all 2048 bytes.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/videos").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("All_Video_Downloader_likee_\\d+\\.mp4"));
        assertEquals(2048, saved[0].length());
        // Halfway the server pauses, so 50 is shown before 100.
        assertTrue(progress.toString(), progress.contains(50) && progress.get(progress.size() - 1) == 100);
        assertFalse(options.isShowing());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }

    @Test
    public void videoIdIsTheLastPathPartBeforeTheQuery() {
        // The query is not part of the id, so both forms give 7123.
        assertEquals("7123", TaskLauncher.extractVideoId("https://likee.video/@someone/video/7123?lang=en"));
        assertEquals("7123", TaskLauncher.extractVideoId("https://likee.video/@someone/video/7123"));
    }

    // A page without window.data, or a video link that cannot be reached, ends in the error message
    // with the progress dialog closed.
    @Test
    public void missingDataOrUnreachableVideoReportsTheError() throws Exception {
        // A single queued page without window.data answers the fetch for id 99.
        server.enqueue(new MockResponse().setBody("<html><script>window.other = {};</script></html>"));
        PageFetchTask.videoPage = server.url("/v/").toString();
        DownloadVideosMain.activity = activity;
        DownloadVideosMain.showProgress();
        new TaskLauncher(activity, "https://likee.video/@someone/video/99", 0).startTask();
        assertEquals(activity.getString(R.string.somthing), awaitMessage());
        // The fetch asked for the videoPage prefix followed by the id.
        assertEquals("/v/99", server.takeRequest().getPath());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());

        ShadowToast.reset();
        // url() starts the server and shutdown() closes it, leaving an address whose port refuses
        // connections.
        MockWebServer gone = new MockWebServer();
        String link = gone.url("/clip.mp4").toString();
        gone.shutdown();
        DownloadVideosMain.showProgress();
        // download is handed the link directly, which skips the page fetch.
        DownloadVideosMain.download(new VideoPageLoader(activity, link), link);
        assertEquals(activity.getString(R.string.somthing), awaitMessage());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }

    // The video API route: VideoDownloadTask follows the link's redirect and posts the ids of
    // the final path to the API, whose error is reported. The server is the proxy for every http(s)
    // link; ResponseListeners' client keeps the JDK's selector, which reads these properties per call.
    // The API is https and its tunnel is refused, so the posted body itself stays out of sight.
    @Test
    public void apiRouteFollowsTheRedirectPostsTheIdsAndReportsTheApiError() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the short link gets a 302 to a path with AUTH and PHOTO segments; CONNECT
                // tunnels are refused with 403, and everything else gets 200.
                return request.getRequestLine().contains("/s/abc") ? new MockResponse().setResponseCode(302)
                        .setHeader("Location", "http://likee.video/v/AUTH/PHOTO?lang=en")
                        : new MockResponse().setResponseCode(request.getMethod().equals("CONNECT") ? 403 : 200);
            }
        });
        // The server becomes the proxy for both schemes, so plain-http requests reach it with
        // their full address in the request line.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", server.getHostName());
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        DownloadVideosMain.activity = activity;
        DownloadVideosMain.showProgress();
        VideoDownloadTask task = new VideoDownloadTask();
        task.execute(new String[]{"http://l.likee.video/s/abc"});
        assertEquals(activity.getString(R.string.somthing), awaitMessage());
        assertEquals("GET http://l.likee.video/s/abc HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("GET http://likee.video/v/AUTH/PHOTO?lang=en HTTP/1.1", server.takeRequest().getRequestLine());
        // owner holds the JSON built from the redirected path: the segment after v is the author
        // id and the next is the photo id, so AUTH and PHOTO land in authorId and photoId.
        assertEquals("{\"photoId\":\"PHOTO\",\"authorId\":\"AUTH\"}", task.owner.toString());
        // The https API call shows only as a CONNECT to port 443, and the 403 ends it with the
        // error toast.
        assertEquals("CONNECT m.snackvideo.com:443 HTTP/1.1", server.takeRequest().getRequestLine());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }

    // The API's answer reaches PhotoApiResponseListener 5 through ResponseListeners: the first video link in it is
    // downloaded with progress; an answer without one reports the error.
    @Test
    public void apiAnswerVideoLinkIsDownloaded() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // /v.mp4 returns 300 bytes and /none returns JSON with no photos; any other path
                // returns one photo whose urls list holds the server's video link.
                return path.equals("/v.mp4") ? new MockResponse().setBody(new Buffer().write(new byte[300]))
                        : new MockResponse().setBody(path.equals("/none") ? "{\"result\":1}" : "{\"photos\":[{\"cover\":\"http://x/c.jpg\","
                        + "\"urls\":[{\"url\":\"" + server.url("/v.mp4") + "\"}]}]}");
            }
        });
        DownloadVideosMain.activity = activity;
        DownloadVideosMain.showProgress();
        // An answer without photos must end in the error toast.
        new ResponseListeners(new PostRequest(server.url("/none").toString())).send(new PhotoApiResponseListener(new VideoDownloadTask(), 5));
        assertEquals(activity.getString(R.string.somthing), awaitMessage());

        // Reset so that awaitMessage waits for the next toast instead of returning the old one.
        ShadowToast.reset();
        DownloadVideosMain.showProgress();
        new ResponseListeners(new PostRequest(server.url("/api").toString())).send(new PhotoApiResponseListener(new VideoDownloadTask(), 5));
        assertEquals(activity.getString(R.string.yourdoncomple), awaitMessage());
        // Progress is expected to end at 100 even for a 300-byte body.
        assertEquals(100, DownloadVideosMain.progressDialog.getProgress());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }
}
