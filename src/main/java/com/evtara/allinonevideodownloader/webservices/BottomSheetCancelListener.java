/*
 * Click handler for a bottom sheet whose behavior is fixed by an integer code given at
 * construction: a click either cancels the dialog or opens it to full height.
 */
package com.evtara.allinonevideodownloader.webservices;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {

    public final int action;

    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and any other value cancel the sheet; only code 2 expands it, with an
        // automatic peek height, and does not cancel.
        switch (action) {

            case 0:
                bottomSheet.cancel();
                return;
            case 1:
                bottomSheet.cancel();
                return;
            case 2:
                // Expanding leaves the dialog showing, and PEEK_HEIGHT_AUTO lets the behavior pick
                // the collapsed height itself.
                bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.getBehavior().setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                return;
            default:
                bottomSheet.cancel();
                return;
        }
    }

    /**
     * Both values are final, so each listener serves one sheet and one code.
     */
    public BottomSheetCancelListener(BottomSheetDialog bottomSheetDialog, int id) {
        this.action = id;

        this.bottomSheet = bottomSheetDialog;
    }
}
