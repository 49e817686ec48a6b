/*
 * Splits the string a page script returns into links, sorts them into two lists shared with the
 * caller and, once any link is found, starts their downloads from the fragment's activity. The
 * lists and the started flag outlive each call, so links pile up over repeated calls until a call
 * finds one. That call clears the handler's pending work, sets the flag and queues the downloads.
 */
package callbacks;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import utils.DownloadStarter;
import com.evtara.allinonevideodownloader.activities.ScriptResultCallback;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import utils.MediaNames;

/**
 * The download fragment's twin of InstaWebViewCallback mode 1: sorts the links of the fragment's
 * page into videos and photos and downloads each once, on the first call that finds any.
 */
public final class InstaStoryCallback implements ValueCallback<String> {
    public final DownloadMainFragment fragment;
    public final ArrayList<String> listVideos;
    public final ArrayList<String> listPhotos;
    /**
     * Shared holder, set once downloads start; after that, calls still add links to the lists but
     * start nothing.
     */
    public final Ref.BooleanRef isDownloadStarted;
    public final Handler handler;

    public InstaStoryCallback(DownloadMainFragment fragment, ArrayList<String> listVideos, ArrayList<String> listPhotos,
                              Ref.BooleanRef isDownloadStarted, Handler handler) {
        this.fragment = fragment;
        this.listVideos = listVideos;
        this.listPhotos = listPhotos;
        this.isDownloadStarted = isDownloadStarted;
        this.handler = handler;
    }

    /**
     * Links to the site's own tool pages are neither videos nor photos, so both checks skip them.
     */
    private static boolean isToolPage(String v) {
        return v.contains("/instagram-story-download") || v.contains("/instagram-reels-video-download")
                || v.contains("/instagram-photo-download") || v.contains("/instagram-story-viewer");
    }

    @Override
    public void onReceiveValue(String s) {
        Log.e("workkkk0", "binding!!.progressBar reciveing data " + s);
        // Close the site's modal before reading the links
        fragment.webViewInsta.evaluateJavascript("javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                new ScriptResultCallback(1));
        for (String v : MediaNames.scriptText(s).split("@_@")) {
            if (v.contains("/?token=") && !isToolPage(v)) {
                Log.d("HTML vid", v);
                listVideos.add(v);
            }
            // The "/?token=" test decides the list, so no link lands in both: one with the token
            // is a video, any other naming instagram is a photo.
            if (v.contains("instagram") && !v.contains("/?token=") && !isToolPage(v)) {
                Log.d("HTMLimg", v);
                listPhotos.add(v);
            }
        }
        // The first callback to see any link stops the scrape loop and downloads; later ones do not.
        if (!isDownloadStarted.element && (listVideos.size() > 0 || listPhotos.size() > 0)) {
            fragment.dismissMyDialogFrag();
            handler.removeCallbacksAndMessages(null);
            isDownloadStarted.element = true;
            // Both lists may hold the same link from several calls, so each is passed through
            // MediaNames.removeDuplicates before its downloads start.
            for (String v : MediaNames.removeDuplicates(listVideos)) {
                // Named username + "_instagram_" + current millis + "_" + the link's video name,
                // saved as .mp4; photos follow the same pattern with imageName and .png.
                DownloadStarter.startDownload(fragment.myselectedActivity, v, fragment.getMyInstaUsername() + "_instagram_" + System.currentTimeMillis() + "_" + MediaNames.videoName(v), ".mp4");
            }
            for (String v : MediaNames.removeDuplicates(listPhotos)) {
                DownloadStarter.startDownload(fragment.myselectedActivity, v, fragment.getMyInstaUsername() + "_instagram_" + System.currentTimeMillis() + "_" + MediaNames.imageName(v), ".png");
            }
        }
    }
}
