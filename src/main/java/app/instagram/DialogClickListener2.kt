/*
 * Forwards a click to one of two static MainActivityNewUi handlers, passing the same dialog,
 * activity and ytThumbList ref. When i is 0 it calls onClickFirst; any other value calls
 * onClickSecond.
 */
package app.instagram

import android.app.Dialog
import android.view.View
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

class DialogClickListener2(
    val dialog: Dialog,
    val f: MainActivityNewUi,
    val ytThumbList: Ref.ObjectRef<ArrayList<String>>,
    val i: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (i) {
            0 -> MainActivityNewUi.onClickFirst(dialog, f, ytThumbList, view)
            else -> MainActivityNewUi.onClickSecond(dialog, f, ytThumbList, view)
        }
    }
}
