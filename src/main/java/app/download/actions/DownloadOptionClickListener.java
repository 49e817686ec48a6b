/*
 * Forwards a click to one of three static DownloadMainFragment handlers chosen by the action code.
 * It passes along the dialog, fragment and link captured at construction, plus the clicked view.
 */
package app.download.actions;

import android.app.Dialog;
import android.view.View;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

public final class DownloadOptionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final DownloadMainFragment fragment;
    public final String link;

    public DownloadOptionClickListener(Dialog dialog, DownloadMainFragment downloadMainFragment, String str, int i) {
        this.action = i;
        this.dialog = dialog;
        this.fragment = downloadMainFragment;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        String str = this.link;
        DownloadMainFragment downloadMainFragment = this.fragment;
        // Codes 0 and 1 pick the first and second handlers; any other value, such as 2 or -1,
        // falls to handleOtherOption.
        switch (i) {
            case 0:
                DownloadMainFragment.handleFirstOption(dialog, downloadMainFragment, str, view);
                return;
            case 1:
                DownloadMainFragment.handleSecondOption(dialog, downloadMainFragment, str, view);
                return;
            default:
                DownloadMainFragment.handleOtherOption(dialog, downloadMainFragment, str, view);
                return;
        }
    }
}
