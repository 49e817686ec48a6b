// Stand-in for Material's BottomSheetBehavior: keeps state (aux(int) = setState) and peek height (PrNlo(int) = setPeekHeight).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private final View sheet;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void aux(int newState) {
        if (state == newState) return;
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.ahx(sheet, newState);
    }

    public void PrNlo(int height) {
        peekHeight = height;
    }

    public int getState() {
        return state;
    }

    public int getPeekHeight() {
        return peekHeight;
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
