/*
 * Click handler for a dialog's views, with its behavior picked by an integer fixed at
 * construction. Value 0 passes the dialog and the clicked view to
 * MainActivityNewUi.onDialogViewClick, and value 1 only dismisses the dialog. Every other value
 * dismisses it and then notifies DownloadVideosMain.onDialogClosed.
 */
package app.instagram;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.services.MyFirebaseMessagingService;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

public final class DialogClickListener implements View.OnClickListener {
    public final int switchingField;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.switchingField != 0) {
            if (this.switchingField != 1) {
                // Value 2 and the fall-through branch do the same work; dismissing first means the
                // dialog is gone before onDialogClosed runs.
                if (this.switchingField != 2) {
                    Dialog dialog = this.dialog;
                    dialog.dismiss();
                    DownloadVideosMain.onDialogClosed();
                    return;
                }
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                DownloadVideosMain.onDialogClosed();
                return;
            }
            WindowManager.LayoutParams layoutParams = MyFirebaseMessagingService.layoutParams;
            Dialog dialog3 = this.dialog;
            dialog3.dismiss();
            return;
        }
        MainActivityNewUi.onDialogViewClick(this.dialog, view);
    }

    public DialogClickListener(Dialog dialog, int switchingField) {
        this.switchingField = switchingField;
        this.dialog = dialog;
    }
}
