/*
 * Routes a dialog button press to the behaviour chosen by the action code given at construction.
 * Codes 0 and 1 pass the dialog and button index to static handlers on DownloadMainFragment. Every
 * other code dismisses the dialog and opens InstagramLoginActivity for a result under request code
 * 200, and code 2 also clears the fragment's stored link first.
 */
package app.download.actions;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import checks.NullChecks;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance, so one listener class serves several dialogs, each created with its own
     * code.
     */
    public final int action;
    public final DownloadMainFragment fragment;

    /**
     * The fragment is held for the listener's lifetime and read again on each click, so its
     * activity is looked up at click time, not at construction.
     */
    public DownloadDialogClickListener(DownloadMainFragment downloadMainFragment, int i) {
        this.action = i;
        this.fragment = downloadMainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // The button index i, such as DialogInterface.BUTTON_POSITIVE, is passed through
                // unchanged for the fragment to interpret.
                DownloadMainFragment.onFirstDialogChoice(this.fragment, dialogInterface, i);
                return;
            case 1:
                DownloadMainFragment.onSecondDialogChoice(this.fragment, dialogInterface, i);
                return;
            case 2: {
                dialogInterface.dismiss();
                // The login switch only logs in: no earlier link is retried on return.
                this.fragment.flow.forgetLink();
                FragmentActivity activity = this.fragment.myselectedActivity;
                // The selected activity is checked before it becomes the Intent's Context.
                NullChecks.checkNotNull(activity);
                // Request code 200 is what the fragment's result handling receives when the login
                // screen returns.
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            // Codes 3 to 7 follow the same steps as code 2 without the forgetLink call.
            case 3: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
            // Any code outside 0 to 7, including negatives, also dismisses the dialog and opens
            // the login screen.
            default: {
                dialogInterface.dismiss();
                FragmentActivity activity = this.fragment.myselectedActivity;
                NullChecks.checkNotNull(activity);
                this.fragment.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            }
        }
    }
}
