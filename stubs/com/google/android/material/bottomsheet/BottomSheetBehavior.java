// Stand-in for Material's BottomSheetBehavior: keeps state (aux(int) = setState); PrNlo(int) = setPeekHeight.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior {
    private static final int STATE_COLLAPSED = 4;

    private final View sheet;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void aux(int newState) {
        if (state == newState) return;
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.ahx(sheet, newState);
    }

    // A plain dialog shows the whole sheet, so there is no peek height to keep.
    public void PrNlo(int height) {
    }

    public int getState() {
        return state;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    void laidOut() {
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.Ahx(sheet);
    }

    // Ahx(View): the sheet was laid out; ahx(View, int): the sheet changed state.
    public abstract static class BottomSheetCallback {
        public abstract void Ahx(View bottomSheet);

        public abstract void ahx(View bottomSheet, int newState);
    }
}
