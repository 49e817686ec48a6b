package app.instagram;

import android.content.DialogInterface;
import android.content.Intent;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;

/**
 * The "logininsta" button of the new UI's "url is private" dialogs. Every code (9 to 14) opens the
 * login screen, so the code is not kept.
 */
public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final MainActivityNewUi activity;

    public LoginClickListener(MainActivityNewUi activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismissed first so the dialog is not left on top after the login screen returns.
        dialogInterface.dismiss();
        // Request 200 comes back to MainActivityNewUi.onActivityResult, which retries the download.
        activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), InstagramLoginActivity.REQUEST_LOGIN);
    }
}
