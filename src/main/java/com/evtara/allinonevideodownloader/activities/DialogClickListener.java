/*
 * Routes a click on a dialog option to one of MainActivity's static option handlers, passing along
 * the activity, the dialog and the clicked view. The choice number fixed at construction picks the
 * handler, so each option needs its own listener instance.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 each map to a distinct handler. Any other value, including negatives or 8 and
     * above, goes to onNinthOptionClick.
     */
    public final int choice;
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogClickListener(MainActivity activity, Dialog dialog, int choice) {
        this.choice = choice;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int choice = this.choice;
        Dialog alertDialog = dialog;
        MainActivity mainActivity = activity;
        // For example, choice 3 calls onFourthOptionClick. Each case returns at once, so exactly
        // one handler runs per click.
        switch (choice) {
            case 0:
                MainActivity.onFirstOptionClick(mainActivity, alertDialog, v);
                return;
            case 1:
                MainActivity.onSecondOptionClick(mainActivity, alertDialog, v);
                return;
            case 2:
                MainActivity.onThirdOptionClick(mainActivity, alertDialog, v);
                return;
            case 3:
                MainActivity.onFourthOptionClick(mainActivity, alertDialog, v);
                return;
            case 4:
                MainActivity.onFifthOptionClick(mainActivity, alertDialog, v);
                return;
            case 5:
                MainActivity.onSixthOptionClick(mainActivity, alertDialog, v);
                return;
            case 6:
                MainActivity.onSeventhOptionClick(mainActivity, alertDialog, v);
                return;
            case 7:
                MainActivity.onEighthOptionClick(mainActivity, alertDialog, v);
                return;
            default:
                MainActivity.onNinthOptionClick(mainActivity, alertDialog, v);
                return;
        }
    }
}
