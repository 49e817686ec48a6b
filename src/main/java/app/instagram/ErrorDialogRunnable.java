/*
 * Runnable that reports a failure on MainActivityNewUi, with the integer kind picking the message
 * or dialog. Most kinds, including any value not listed, show the R.string.error_occ text through
 * utils.ActivityMessages, and kinds 0, 1 and 10 show other short messages. Kinds 3, 4, 7, 8, 9 and
 * 13 close the activity's progress dialog and, if the activity is still alive, open an alert. Its
 * positive button is a LoginClickListener and its negative button an ActivityClickListener, each
 * built with its own numeric kind. It touches dialogs, so it must run on the main thread.
 */
package app.instagram;

import android.app.AlertDialog;

import com.evtara.allinonevideodownloader.activities.ActivityClickListener;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.statusdownloader.reelsdownloader.R;

import utils.Messenger;

public final class ErrorDialogRunnable implements Runnable {
  /**
   * Selects the branch in run(); there is no range check, so unknown values fall to the default
   * error message.
   */
  public final int kind;
  public final MainActivityNewUi activity;

  public ErrorDialogRunnable(MainActivityNewUi activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Kinds 0 and 10 both show R.string.somthing, but 0 goes through utils.ActivityMessages and
      // 10 through Messenger.
      case 0: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.somthing), activity);
        return;
      }
      case 1: {
        // Kind 1 is the one branch with a literal, untranslated message.
        Messenger.show(activity, "Failed try again ");
        return;
      }
      case 2: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 3: {
        // Dismissing the progress dialog first keeps it from staying on screen beneath the alert.
        activity.dismissMyDialog();
        // Android cannot attach a dialog window to a finishing activity, so the alert is skipped
        // then, while the progress dialog is still dismissed.
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          // Button id -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; the
          // listener kinds differ per case, here login kind 9 with cancel kind 8.
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 9));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(8));
          alertDialog.show();
        }
        return;
      }
      case 4: {
        activity.dismissMyDialog();
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          // Same alert as kind 3, with listener kinds 10 and 9.
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 10));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(9));
          alertDialog.show();
        }
        return;
      }
      case 5: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 6: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 7: {
        activity.dismissMyDialog();
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          // Listener kinds 11 and 10; across these alert cases the cancel kind is always one less
          // than the login kind.
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 11));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(10));
          alertDialog.show();
        }
        return;
      }
      case 8: {
        activity.dismissMyDialog();
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          // Kinds 8 and 9 are not in order: kind 8 uses login 13 and cancel 12, while kind 9 uses
          // 12 and 11.
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 13));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(12));
          alertDialog.show();
        }
        return;
      }
      case 9: {
        activity.dismissMyDialog();
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 12));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(11));
          alertDialog.show();
        }
        return;
      }
      case 10:
        // Messenger receives the resolved string here rather than a resource id.
        Messenger.show(activity, activity.getResources().getString(R.string.somthing));
        return;
      case 11:
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      case 12:
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      case 13:
        activity.dismissMyDialog();
        if (!activity.isFinishing()) {
          AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
          alertDialog.setTitle(activity.getString(R.string.logininsta));
          alertDialog.setMessage(activity.getString(R.string.urlisprivate));
          // Kind 13 uses the highest pair, login 14 and cancel 13.
          alertDialog.setButton(-1, activity.getString(R.string.logininsta), new LoginClickListener(activity, 14));
          alertDialog.setButton(-2, activity.getString(R.string.cancel), new ActivityClickListener(13));
          alertDialog.show();
        }
        return;
      case 14: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 15: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 16: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 17: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 18: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 19: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 20: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 21: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      case 22: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
      // Kinds 2, 5, 6, 11, 12 and 14 to 22 show the same message as this branch, so removing one
      // of those cases would not change what the user sees.
      default: {
        utils.ActivityMessages.show(utils.ActivityMessages.text(activity,
            "this$0", R.string.error_occ), activity);
        return;
      }
    }
  }
}
