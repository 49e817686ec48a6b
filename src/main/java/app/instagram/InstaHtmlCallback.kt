/*
 * Parses the href list returned by the link-scraping script, sorts Instagram CDN links into photo
 * and video lists, and starts downloads once. The lists are held in Ref wrappers and the started
 * flag in a one-element array, all shared with InstaScrapeRunnable, so links accumulate across
 * calls. The first call that finds any link sets the flag, cancels everything pending on the
 * handler and downloads each link; later calls only add to the lists. Mode 0 serves
 * MainActivityNewUi, and any other value serves DownloadMainFragment.
 */
package app.instagram

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import utils.DownloadStarter
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref
import utils.imageName
import utils.removeDuplicates
import utils.scriptText
import utils.videoName

class InstaHtmlCallback(
    val listPhotos: Ref.ObjectRef<ArrayList<String>>,
    val listVideos: Ref.ObjectRef<ArrayList<String>>,
    val isDownloadStarted: BooleanArray,
    val owner: Any?,
    val handler: Handler,
    val i: Int
) : ValueCallback<String> {
    override fun onReceiveValue(s: String?) {
        when (i) {
            0 -> {
                val selectedActivity = owner as MainActivityNewUi
                Log.e("workkkk0", "binding.progressBar reciveing data2 $s")
                // The !! requires s to be non-null and throws otherwise. scriptText turns the
                // WebView's JSON-encoded string into plain text before it is split on the "@_@"
                // separator.
                val result: String = scriptText(s!!)
                val myArray = result.split("@_@")
                // Sort the scraped links into photo and video lists
                for (item in myArray) {
                    // Only links naming scontent or cdninstagram are kept. The .jpg test runs
                    // first, so a link with both .jpg and .mp4 becomes a photo, and a CDN link
                    // with neither .jpg nor a video marker is dropped. Example: a link containing
                    // cdninstagram and ?file= goes to videos.
                    if (item.contains("scontent") || item.contains("cdninstagram")) {
                        if (item.contains(".jpg")) {
                            Log.d("HTMLimg", item)
                            listPhotos.element.add(item)
                        } else if (item.contains(".mp4") || item.contains("https://download.") || item.contains("?file=")) {
                            Log.d("HTML vid", item)
                            listVideos.let {
                                it.element.add(item)
                            }
                        }

                    }
                }

                // This guard makes downloading happen once: the flag must still be false and
                // either list must hold at least one link.
                if (!isDownloadStarted[0] && (listVideos.element.size > 0 || listPhotos.element.size > 0)
                ) {
                    selectedActivity.dismissMyDialog()
                    // A null token removes every pending callback and message on this handler, so
                    // no queued scrape step runs after downloads begin.
                    handler.removeCallbacksAndMessages(null)
                    isDownloadStarted[0] = true
                    if (listVideos.element != null || listPhotos.element != null || listVideos.element.size > 0 || listPhotos.element.size > 0) {
                        // Both shared refs are pointed at the removeDuplicates results, cast back
                        // to ArrayList, so later readers of the refs see the new lists.
                        listVideos.element =
                            removeDuplicates(listVideos.element) as ArrayList<String>
                        listPhotos.element =
                            removeDuplicates(listPhotos.element) as ArrayList<String>

                        for (item in listVideos.element) {
                            // Each name joins the username, the current time in milliseconds and
                            // videoName of the link, with .mp4; photos use imageName and .png.
                            DownloadStarter.startDownload(
                                selectedActivity,
                                item,
                                selectedActivity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + videoName(
                                    item
                                ),
                                ".mp4"
                            )
                        }
                        for (item in listPhotos.element) {
                            DownloadStarter.startDownload(
                                selectedActivity,
                                item,
                                selectedActivity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + imageName(
                                    item
                                ),
                                ".png"
                            )
                        }
                    }
                }
            }
            else -> {
                val fragment = owner as DownloadMainFragment
                Log.e("workkkk0", "binding!!.progressBar reciveing data2 $s")
                val result: String = scriptText(s!!)
                val myArray = result.split("@_@")
                // Sort the scraped links into photo and video lists
                for (item in myArray) {
                    if (item.contains("https://download.") || item.contains("scontent") || item.contains(
                            "cdninstagram"
                        )
                    ) {
                        if (item.contains(".jpg")) {
                            Log.d("HTMLimg", item)
                            listPhotos.element.add(item)
                        } else if (item.contains(".mp4") || item.startsWith("https://instagram.") && !item.contains(
                                "scontent"
                            ) && !item.contains("cdninstagram")
                        ) {
                            Log.d("HTML vid", item)
                            listVideos.let {
                                it.element.add(item)
                            }
                        }

                    }
                }
                if (!isDownloadStarted[0] && (listVideos.element.size > 0 || listPhotos.element.size > 0)
                ) {
                    fragment.dismissMyDialogFrag()
                    handler.removeCallbacksAndMessages(null)
                    isDownloadStarted[0] = true
                    if (listVideos.element != null || listPhotos.element != null || listVideos.element.size > 0 || listPhotos.element.size > 0) {
                        listVideos.element =
                            removeDuplicates(listVideos.element)
                        listPhotos.element =
                            removeDuplicates(listPhotos.element)
                        for (item in listVideos.element) {
                            // Fragment downloads go through myselectedActivity, which !! requires
                            // to be non-null, and their names carry no username prefix.
                            DownloadStarter.startDownload(
                                fragment.myselectedActivity!!,
                                item,
                                "_instagram_" + System.currentTimeMillis() + "_" + videoName(item),
                                ".mp4"
                            )
                        }
                        for (item in listPhotos.element) {
                            DownloadStarter.startDownload(
                                fragment.myselectedActivity!!,
                                item,
                                "_instagram_" + System.currentTimeMillis() + "_" + imageName(item),
                                ".png"
                            )
                        }
                    }
                }
            }
        }
    }
}
