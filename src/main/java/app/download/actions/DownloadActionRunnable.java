package app.download.actions;

import checks.NullChecks;

import com.evtara.allinonevideodownloader.activities.ActivityClickListener;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.statusdownloader.reelsdownloader.R;

import app.instagram.DialogCodes;
import app.instagram.MenuCodes;

/**
 * Runnable that performs one of several actions on a {@link DownloadMainFragment},
 * chosen by its action code.
 */
public final class DownloadActionRunnable implements Runnable {

    public final DownloadMainFragment fragment;
    public final int actionCode;

    /**
     * Stores the fragment and action code as given; neither is checked here, so a null fragment
     * fails only when run() reaches a branch that calls NullChecks.checkNotNull or dereferences
     * it.
     */
    public DownloadActionRunnable(DownloadMainFragment fragment, int actionCode) {
        this.actionCode = actionCode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Codes 0 to 24 select a fixed action; any other value, negative or above 24, falls to the
        // default branch and shows the generic somthing message rather than being rejected.
        switch (actionCode) {
            case 0:
                // Codes 0 to 10 only forward the fragment to a static refresh method and do no
                // null or lifecycle check of their own here.
                DownloadMainFragment.refreshDownloadUi(fragment);
                break;
            case 1:
                DownloadMainFragment.refreshLinkUi(fragment);
                break;
            case 2:
                DownloadMainFragment.refreshProgressUi(fragment);
                break;
            case 3:
                DownloadMainFragment.refreshResultUi(fragment);
                break;
            case 4:
                DownloadMainFragment.refreshMediaUi(fragment);
                break;
            case 5:
                DownloadMainFragment.refreshListUi(fragment);
                break;
            case 6:
                DownloadMainFragment.refreshPreviewUi(fragment);
                break;
            case 7:
                DownloadMainFragment.refreshButtonsUi(fragment);
                break;
            case 8:
                DownloadMainFragment.refreshDialogUi(fragment);
                break;
            case 9:
                DownloadMainFragment.refreshInputUi(fragment);
                break;
            case 10:
                DownloadMainFragment.refreshStatusUi(fragment);
                break;
            case 11:
                // The value read into resourceId is never used; the read is kept before the null
                // checks, so removing it changes nothing else in this branch as shown.
                final int resourceId = ResourceIds.nextId;
                NullChecks.checkNotNull(fragment, "this$0");
                // The dialog is built only while the fragment is attached; if it is detached the
                // branch does nothing, with no message and no error.
                if (fragment.isAdded()) {
                    // Checked before use because the dialog builder needs the activity as its
                    // context.
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.myselectedActivity);
                    builder.setTitle(com.statusdownloader.reelsdownloader.R.string.removeads);
                    builder.setMessage(com.statusdownloader.reelsdownloader.R.string.adsareremoved);
                    // The positive button's listener carries code 19; the dialog's meaning depends
                    // on ActivityClickListener mapping that code, so changing the number changes
                    // the action taken on click.
                    builder.setPositiveButton(com.statusdownloader.reelsdownloader.R.string.rate_it, new ActivityClickListener(19));
                    builder.show();
                }
                break;
            case 12:
                NullChecks.checkNotNull(fragment, "this$0");
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                utils.Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getResources().getString(com.statusdownloader.reelsdownloader.R.string.somthing));
                break;
            case 13:
                NullChecks.checkNotNull(fragment, "this$0");
                // Codes 13, 14 and 15 behave identically: each replaces the text of the
                // link-generation progress dialog with the same fixed message, and none checks
                // that the fragment is attached.
                fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 14:
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 15:
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 16:
                // Codes 16, 17, 18 and the default branch behave identically to 12, showing the
                // somthing string on the fragment's activity.
                NullChecks.checkNotNull(fragment, "this$0");
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                utils.Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getResources().getString(com.statusdownloader.reelsdownloader.R.string.somthing));
                break;
            case 17:
                NullChecks.checkNotNull(fragment, "this$0");
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                utils.Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getResources().getString(com.statusdownloader.reelsdownloader.R.string.somthing));
                break;
            case 18:
                NullChecks.checkNotNull(fragment, "this$0");
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                utils.Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getResources().getString(R.string.somthing));
                break;
            case 19:
                int taskId = TaskIds.nextId;
                NullChecks.checkNotNull(fragment, "this$0");
                // The fragment's own dialog is dismissed first, even when the activity is
                // finishing, so the progress UI is closed whether or not the new dialog can be
                // shown.
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                // No dialog is shown on a finishing activity, since building a window on it can
                // fail; in that case the branch ends after the dismissal.
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    // Button id -1 is the positive button and -2 the negative button, matching the
                    // Android DialogInterface button constants. Each of codes 19 to 24 passes its
                    // own pair of listener codes: fragment codes 3 to 8 with activity codes 21 to
                    // 26, in the same order.
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 3));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(21));
                    alertdialog.show();
                }
                break;
            case 20:
                // The value read here is unused; codes 19 to 23 differ from one another only in
                // which static field they read and which listener codes they pass.
                int taskId1 = DialogCodes.requestCode;
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 4));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(22));
                    alertdialog.show();
                }
                break;
            case 21:
                int taskId2 = TaskIds.nextId;
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 5));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(23));
                    alertdialog.show();
                }
                break;
            case 22:
                int taskId3 = MenuCodes.requestCode;
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 6));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(24));
                    alertdialog.show();
                }
                break;
            case 23:
                int taskId4 = MenuCodes.requestCode;
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 7));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(25));
                    alertdialog.show();
                }
                break;
            case 24:
                // Code 24 follows the same steps as 19 to 23 but reads no static value before its
                // checks.
                NullChecks.checkNotNull(fragment, "this$0");
                fragment.dismissMyDialogFrag();
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                if (!fragment.myselectedActivity.isFinishing()) {
                    NullChecks.checkNotNullValue(fragment.myselectedActivity);
                    android.app.AlertDialog alertdialog = new android.app.AlertDialog.Builder(fragment.myselectedActivity).create();
                    alertdialog.setTitle(fragment.getString(R.string.logininsta));
                    alertdialog.setMessage(fragment.getString(R.string.urlisprivate));
                    alertdialog.setButton(-1, fragment.getString(R.string.logininsta), new DownloadDialogClickListener(fragment, 8));
                    alertdialog.setButton(-2, fragment.getString(R.string.cancel),
                            new ActivityClickListener(26));
                    alertdialog.show();
                }
                break;
            default:
                // Reached for every code outside 0 to 24; it assumes a non-null fragment and
                // activity and throws through NullChecks otherwise.
                NullChecks.checkNotNull(fragment, "this$0");
                NullChecks.checkNotNullValue(fragment.myselectedActivity);
                utils.Messenger.show(fragment.myselectedActivity, fragment.myselectedActivity.getResources().getString(com.statusdownloader.reelsdownloader.R.string.somthing));
                break;
        }
    }
}
