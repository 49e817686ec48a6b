/*
 * Handles the link-scraping script's result for MainActivityNewUi in one of two modes, fixed by
 * which public constructor is used. The constructor taking the handler first sets mode 0, and the
 * one taking the activity first sets mode 1. Mode 0 ignores the result and schedules
 * MultiStepRunnable step 3 after two seconds. Mode 1 closes a page modal, sorts token links into
 * videos and other Instagram links into photos, and starts every download on the first non-empty
 * result. The lists and the Ref.BooleanRef flag are shared with the creator, so links collect
 * across repeated calls.
 */
package app.instagram

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import utils.DownloadStarter
import com.evtara.allinonevideodownloader.activities.ScriptResultCallback
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref
import app.tasks.MultiStepRunnable
import utils.imageName
import utils.removeDuplicates
import utils.scriptText
import utils.videoName

class InstaWebViewCallback private constructor(
    val i: Int,
    val f: MainActivityNewUi,
    val listVideos: ArrayList<String>,
    val listPhotos: ArrayList<String>,
    val isDownloadStarted: Ref.BooleanRef,
    val handler: Handler
) : ValueCallback<String> {
    constructor(handler: Handler, f: MainActivityNewUi, listVideos: ArrayList<String>, listPhotos: ArrayList<String>, isDownloadStarted: Ref.BooleanRef) : this(0, f, listVideos, listPhotos, isDownloadStarted, handler)
    constructor(f: MainActivityNewUi, listVideos: ArrayList<String>, listPhotos: ArrayList<String>, isDownloadStarted: Ref.BooleanRef, handler: Handler) : this(1, f, listVideos, listPhotos, isDownloadStarted, handler)
    override fun onReceiveValue(s: String?) {
        when (i) {
            0 -> {
                val innerF = f
                val innerListVideos = listVideos
                val innerListPhotos = listPhotos
                val innerIsDownloadStarted = isDownloadStarted
                Log.e("workkkk0", "binding.progressBar reciveing data $s")
                try {
                    // If posting fails, the dialog is dismissed and an ErrorDialogRunnable is
                    // queued on the UI thread.
                    handler.postDelayed(
                        MultiStepRunnable(3, handler, innerListVideos, innerListPhotos, innerIsDownloadStarted, innerF),
                        2000
                    )
                } catch (e: Exception) {
                    innerF.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    innerF.runOnUiThread(ErrorDialogRunnable(innerF, 23))
                }
            }
            else -> {
                val innerF2 = f
                val innerListVideos2 = listVideos
                val innerListPhotos2 = listPhotos
                val innerIsDownloadStarted2 = isDownloadStarted
                Log.e("workkkk0", "binding.progressBar reciveing data $s")
                // Close the site's modal before reading the links
                val closeCallback: ValueCallback<String> = ScriptResultCallback(1)
                // This script's result goes to ScriptResultCallback(1) and runs independently of
                // the parsing below, which uses the links already delivered in s.
                innerF2.binding.webView.evaluateJavascript("javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();", closeCallback)

                val result: String = scriptText(s!!)
                val myArray: List<String> = result.split("@_@")
                for (v in myArray) {
                    // A video link must contain /?token= and none of the four site page paths.
                    // Example: a link with both /?token= and /instagram-photo-download is skipped.
                    if (v.contains("/?token=") && (!v.contains("/instagram-story-download") && !v.contains("/instagram-reels-video-download") && !v.contains("/instagram-photo-download") && !v.contains("/instagram-story-viewer"))) {
                        Log.d("HTML vid", v)
                        innerListVideos2.add(v)
                    }


                    // The negated token test keeps a link from landing in both lists.
                    if (v.contains("instagram") && !v.contains("/?token=") && (!v.contains("/instagram-story-download") && !v.contains("/instagram-reels-video-download") && !v.contains("/instagram-photo-download") && !v.contains("/instagram-story-viewer"))) {
                        Log.d("HTMLimg", v)
                        innerListPhotos2.add(v)
                    }
                }

                // Only the first call holding any link gets past this check. It sets the flag and
                // cancels all pending handler work so no queued step runs again.
                if (!innerIsDownloadStarted2.element && (innerListVideos2.size > 0 || innerListPhotos2.size > 0)) {
                    innerF2.dismissMyDialog()
                    handler.removeCallbacksAndMessages(null)
                    innerIsDownloadStarted2.element = true

                    for (v in removeDuplicates(innerListVideos2)) {
                        // Each name combines the username, the current time in milliseconds and
                        // videoName of the link, with .mp4; photos below use imageName and .png.
                        DownloadStarter.startDownload(innerF2, v, innerF2.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + videoName(v), ".mp4")
                    }
                    for (v in removeDuplicates(innerListPhotos2)) {
                        DownloadStarter.startDownload(innerF2, v, innerF2.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + imageName(v), ".png")
                    }
                }
            }
        }
    }
}
