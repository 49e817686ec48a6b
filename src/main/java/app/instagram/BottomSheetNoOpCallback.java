package app.instagram;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Ignores both callbacks, so attaching it changes no sheet behaviour.
 */
public final class BottomSheetNoOpCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void Ahx(View view) {

    }

    @Override
    public void ahx(View view, int i) {

    }
}
