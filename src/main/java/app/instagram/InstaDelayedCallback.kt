/*
 * Receives a WebView script result but does not read it; instead it schedules a MultiStepRunnable
 * on the shared handler three seconds later. The runnable gets the shared photo list, video list
 * and start flag. The mode value i picks the owner type: 0 expects a MainActivityNewUi and step 2,
 * and any other value expects a DownloadMainFragment and step 4. The single-element arrays are
 * mutable flags shared with whatever created this callback.
 */
package app.instagram

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref
import app.tasks.MultiStepRunnable

class InstaDelayedCallback(
    val isDownloadClicked: BooleanArray,
    val handler: Handler,
    val f: Any?,
    val listPhotos: Ref.ObjectRef<ArrayList<String>>,
    val listVideos: Ref.ObjectRef<ArrayList<String>>,
    val isDownloadStarted: BooleanArray,
    val i: Int
) : ValueCallback<String> {
    override fun onReceiveValue(s: String?) {
        when (i) {
            0 -> {
                val f2 = f as MainActivityNewUi
                // Set before scheduling, so it is already true even when postDelayed throws and
                // the catch branch runs.
                isDownloadClicked[0] = true
                Log.e("workkkk0", "binding.progressBar reciveing data1 $s")
                try {
                    handler.postDelayed(
                        MultiStepRunnable(2, handler, listPhotos, listVideos, isDownloadStarted, f2),
                        3000
                    )
                } catch (e: Exception) {
                    f2.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    f2.runOnUiThread(ErrorDialogRunnable(f2, 20))
                }
            }
            else -> {
                val f2 = f as DownloadMainFragment
                isDownloadClicked[0] = true
                Log.e("workkkk0", "binding!!.progressBar reciveing data1 $s")
                try {
                    handler.postDelayed(
                        MultiStepRunnable(4, handler, listPhotos, listVideos, isDownloadStarted, f2),
                        3000
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    f2.dismissMyDialogErrorToastFrag()
                }
            }
        }
    }
}
