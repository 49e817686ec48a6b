/*
 * Implements both bottom sheet callbacks with empty bodies, so slide and state changes are
 * accepted and ignored.
 */
package app.instagram;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetNoOpCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void onSlide(View view, float slideOffset) {

    }

    @Override
    public void onStateChanged(View view, int newState) {

    }
}
