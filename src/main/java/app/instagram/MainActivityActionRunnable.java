/*
 * Maps one integer action code to a UI reaction on MainActivityNewUi. The reaction is ending the
 * download flow, showing a message, or rewriting the link-generation progress dialog's text. The
 * constructor fixes the host activity and the code, and each run() reads them again, so running an
 * instance twice repeats the same reaction. The message and progress branches touch views and
 * dialogs, so callers are expected to hand the runnable to the activity's UI thread.
 */
package app.instagram;

import android.app.ProgressDialog;

import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.statusdownloader.reelsdownloader.R;

import checks.NullChecks;

/**
 * Runs one numbered activity action, normally posted to the UI thread. Codes 0 to 19 end the
 * failed download flow (MainActivityNewUi.failDownload). Codes 20, 26, 28 and any unknown value, including
 * negatives, show the somthing string. Codes 21 to 23 change the progress text.
 */
public final class MainActivityActionRunnable implements Runnable {

    /**
     * Host activity used by every branch. The failDownload cases pass it straight to the static
     * helper, while the other branches check it against the "this$0" label before dereferencing
     * it.
     */
    public final MainActivityNewUi activity;
    /**
     * Chosen once in the constructor. The switch groups codes only by outcome, so many different
     * codes share the same body.
     */
    public final int action;

    @Override
    public final void run() {

        // There is no range check. Any code not listed, for example 29 or -1, lands in default and
        // shows the somthing message.
        switch (action){

            case 0:
                // failDownload is a static helper on MainActivityNewUi that takes the activity as
                // its argument. It is not an instance call.
                MainActivityNewUi.failDownload(activity);
                break;

            case 1:
                MainActivityNewUi.failDownload(activity);
                break;

            case 2:
                MainActivityNewUi.failDownload(activity);
                break;

            case 3:
                MainActivityNewUi.failDownload(activity);
                break;

            case 4:
                MainActivityNewUi.failDownload(activity);
                break;

            case 5:
                MainActivityNewUi.failDownload(activity);
                break;

            case 6:
                MainActivityNewUi.failDownload(activity);
                break;

            case 7:
                MainActivityNewUi.failDownload(activity);
                break;

            case 8:
                MainActivityNewUi.failDownload(activity);
                break;

            case 9:
                MainActivityNewUi.failDownload(activity);
                break;

            case 10:
                MainActivityNewUi.failDownload(activity);
                break;

            case 11:
                MainActivityNewUi.failDownload(activity);
                break;

            case 12:
                MainActivityNewUi.failDownload(activity);
                break;

            case 13:
                MainActivityNewUi.failDownload(activity);
                break;

            case 14:
                MainActivityNewUi.failDownload(activity);
                break;

            case 15:
                MainActivityNewUi.failDownload(activity);
                break;

            case 16:
                MainActivityNewUi.failDownload(activity);
                break;

            case 17:
                MainActivityNewUi.failDownload(activity);
                break;

            case 18:
                MainActivityNewUi.failDownload(activity);
                break;

            case 19:
                MainActivityNewUi.failDownload(activity);
                break;

            case 20:
                // The null check on the activity runs before getResources dereferences it to look
                // up the somthing string.
                NullChecks.checkParameter(activity, "this$0");
                utils.Messenger.show(activity, activity.getResources().getString(R.string.somthing));
                break;

            case 21:
                NullChecks.checkParameter(activity, "this$0");
                // Reads the activity's progressDralogGenaratinglink field directly. If the field
                // was never assigned, throwUninitialized reports it by that name.
                ProgressDialog progressDralogGenaratinglink_Method2Function4 = activity.progressDralogGenaratinglink;
                if (progressDralogGenaratinglink_Method2Function4 == null) {
                    NullChecks.throwUninitialized("progressDralogGenaratinglink");
                    // Ends the branch for the compiler. If throwUninitialized ever returned, throw
                    // null would still raise a NullPointerException here rather than call
                    // setMessage on null.
                    throw null;
                }
                // Codes 21, 22 and 23 all write this same text. Only the dialog's message changes,
                // and the dialog stays open.
                progressDralogGenaratinglink_Method2Function4.setMessage("Method 1 failed trying method 2");
                break;

            case 22:
                NullChecks.checkParameter(activity, "this$0");
                ProgressDialog progressDralogGenaratinglink_Method2Function7 = activity.progressDralogGenaratinglink;
                if (progressDralogGenaratinglink_Method2Function7 == null) {
                    NullChecks.throwUninitialized("progressDralogGenaratinglink");
                    throw null;
                }
                progressDralogGenaratinglink_Method2Function7.setMessage("Method 1 failed trying method 2");
                break;

            case 23:
                NullChecks.checkParameter(activity, "this$0");
                ProgressDialog progressDralogGenaratinglink_Method2Function9 = activity.progressDralogGenaratinglink;
                if (progressDralogGenaratinglink_Method2Function9 == null) {
                    NullChecks.throwUninitialized("progressDralogGenaratinglink");
                    throw null;
                }
                progressDralogGenaratinglink_Method2Function9.setMessage("Method 1 failed trying method 2");
                break;

            case 24:
                // Codes 24 and 25 build the text through ActivityMessages.text, from the activity,
                // the "this$0" label and the somthing resource id, then display it with
                // ActivityMessages.show instead of Messenger.
                utils.ActivityMessages.show(
                        utils.ActivityMessages.text(activity, "this$0", R.string.somthing), activity);
                break;

            case 25:
                utils.ActivityMessages.show(
                        utils.ActivityMessages.text(activity, "this$0", R.string.somthing), activity);
                break;

            case 26:
                NullChecks.checkParameter(activity, "this$0");
                utils.Messenger.show(activity, activity.getResources().getString(R.string.somthing));
                break;

            case 27:
                // Same path as codes 24 and 25, but it uses the error_occ resource. This is the
                // only code here that shows a string other than somthing.
                utils.ActivityMessages.show(
                        utils.ActivityMessages.text(activity, "this$0", R.string.error_occ), activity);
                break;

            case 28:
                NullChecks.checkParameter(activity, "this$0");
                utils.Messenger.show(activity, activity.getResources().getString(R.string.somthing));
                break;

            default:
                // Every unlisted code gets this branch, including negatives and values above 28.
                NullChecks.checkParameter(activity, "this$0");
                utils.Messenger.show(activity, activity.getResources().getString(R.string.somthing));
                break;

        }



    }

    /**
     * Argument order is activity first, then the code. Neither argument is validated here.
     */
    public MainActivityActionRunnable(MainActivityNewUi activity, int i) {
        this.action = i;
        this.activity = activity;
    }
}
