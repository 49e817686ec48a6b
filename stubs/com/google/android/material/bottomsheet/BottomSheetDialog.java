// Stand-in for Material's BottomSheetDialog: a plain dialog with a sheet behaviour.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
    private BottomSheetBehavior behavior;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetBehavior getBehavior() {
        if (behavior == null) {
            behavior = new BottomSheetBehavior(getWindow().getDecorView());
        }
        return behavior;
    }

    // The sheet is laid out when the dialog starts; attached callbacks hear of it.
    @Override
    protected void onStart() {
        super.onStart();
        getBehavior().laidOut();
    }
}
