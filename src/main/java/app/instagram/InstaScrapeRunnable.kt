/*
 * Runs the same link-collecting script in a WebView and hands the result to a callback chosen by
 * i. Modes 0 and 2 use the activity's or the fragment's WebView with InstaHtmlCallback, passing
 * Ref-wrapped lists and a BooleanArray flag. Mode 1 and any other value pass plain lists and a
 * Ref.BooleanRef to InstaWebViewCallback or InstaStoryCallback. The Serializable parameters are
 * cast to these concrete types per mode, so callers must supply matching objects or the casts
 * throw.
 */
package app.instagram

import android.os.Handler
import callbacks.InstaStoryCallback
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref
import java.io.Serializable

class InstaScrapeRunnable(
    val i: Int,
    val handler: Handler,
    val firstList: Serializable,
    val secondList: Serializable,
    val startedFlag: Serializable,
    val owner: Any?
) : Runnable {
    override fun run() {
        // The script returns every link href on the page, joined by "@_@"
        when (i) {
            0 -> {
                // In this mode firstList holds photos and secondList holds videos, matching
                // InstaHtmlCallback's parameter order.
                val outerListPhotos = firstList as Ref.ObjectRef<ArrayList<String>>
                val outerListVideos = secondList as Ref.ObjectRef<ArrayList<String>>
                val isDownloadStartedOut = startedFlag as BooleanArray
                val selectedActivity = owner as MainActivityNewUi
                // Each href is appended with the separator, and slice(0, -3) then trims the
                // trailing "@_@". A page with no links yields "". A link without an href adds the
                // text "null". WebView hands the result back JSON-encoded; the callback decodes it
                // (scriptText) before splitting.
                selectedActivity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstaHtmlCallback(outerListPhotos, outerListVideos, isDownloadStartedOut, selectedActivity, handler, 0)
                )
            }
            1 -> {
                val selectedActivity2 = owner as MainActivityNewUi
                val linksScript =
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();"
                // The constructor that takes the activity first sets InstaWebViewCallback's mode
                // 1, which parses the links. firstList becomes its video list and secondList its
                // photo list.
                selectedActivity2.binding.webView.evaluateJavascript(
                    linksScript,
                    InstaWebViewCallback(selectedActivity2, firstList as ArrayList<String>, secondList as ArrayList<String>, startedFlag as Ref.BooleanRef, handler)
                )
            }
            2 -> {
                val outerListPhotos2 = firstList as Ref.ObjectRef<ArrayList<String>>
                val outerListVideos2 = secondList as Ref.ObjectRef<ArrayList<String>>
                val isDownloadStartedOut2 = startedFlag as BooleanArray
                // This value is a DownloadMainFragment whose webViewInsta runs the script, and
                // InstaHtmlCallback's mode 1 handles the fragment case.
                val selectedActivity3 = owner as DownloadMainFragment
                selectedActivity3.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstaHtmlCallback(outerListPhotos2, outerListVideos2, isDownloadStartedOut2, selectedActivity3, handler, 1)
                )
            }
            else -> {
                val selectedActivity4 = owner as DownloadMainFragment
                val linksScript =
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();"
                // Same script on the fragment's WebView; the result goes to InstaStoryCallback
                // with the lists and flag in the same order as mode 1.
                selectedActivity4.webViewInsta.evaluateJavascript(
                    linksScript,
                    InstaStoryCallback(selectedActivity4, firstList as ArrayList<String>, secondList as ArrayList<String>, startedFlag as Ref.BooleanRef, handler)
                )
            }
        }
    }
}
