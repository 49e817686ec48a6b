// Stand-in for Material's BottomSheetBehavior: keeps the sheet's state (setState); setPeekHeight changes nothing.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_EXPANDED = 3;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private final View sheet;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.onStateChanged(sheet, newState);
    }

    // A plain dialog shows the whole sheet, so there is no peek height to keep.
    public void setPeekHeight(int peekHeight) {
    }

    public int getState() {
        return state;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    // The sheet is laid out at its collapsed offset (0); the callbacks hear of it through onSlide.
    void laidOut() {
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.onSlide(sheet, 0f);
    }

    // onSlide: the sheet moved to the given offset; onStateChanged: the sheet changed state.
    public abstract static class BottomSheetCallback {
        public abstract void onSlide(View bottomSheet, float slideOffset);

        public abstract void onStateChanged(View bottomSheet, int newState);
    }
}
