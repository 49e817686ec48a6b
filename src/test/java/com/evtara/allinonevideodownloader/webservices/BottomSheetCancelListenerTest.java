/*
 * Clicks BottomSheetCancelListener with several action codes on shown BottomSheetDialogs and
 * checks whether each sheet ends cancelled or stays open and expanded.
 */
package com.evtara.allinonevideodownloader.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.instagram.BottomSheetNoOpCallback;

/** The bottom sheet buttons (0, 1 and other cancel, 2 expands) and the callback that changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetCancelListenerTest {

    @Test
    public void sheetButtonsCancelOrExpand() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int action : new int[]{0, 1, 7}) {
            // A fresh sheet per code, so an earlier cancel cannot make a later check pass.
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            sheet.show();
            boolean[] cancelled = {false};
            // The flag only flips on cancel, so a sheet that is merely dismissed would fail the
            // check.
            sheet.setOnCancelListener(d -> cancelled[0] = true);
            new BottomSheetCancelListener(sheet, action).onClick(new View(activity));
            // Idled so the dismissal finishes before isShowing is read.
            ShadowLooper.idleMainLooper();
            assertTrue("action " + action, cancelled[0] && !sheet.isShowing());
        }

        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        // The callback is registered before the click to show that it leaves the expansion alone.
        sheet.getBehavior().addBottomSheetCallback(new BottomSheetNoOpCallback());
        sheet.show();
        new BottomSheetCancelListener(sheet, 2).onClick(new View(activity));
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.isShowing());
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet is open at full height instead of
        // cancelled.
        assertEquals(3, sheet.getBehavior().getState());
    }
}
