package app.instagram;

import android.app.Dialog;
import android.view.View;

import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Click handler that forwards dialog, activity, link and the clicked view to one of three static
 * handlers. Type 0 uses startMethod0, type 1 uses startMethod1, and every other value uses startMethod2.
 */
public final class DialogClickListener3 implements View.OnClickListener {

    public final Dialog dialog;
    public final String link;
    public final MainActivityNewUi activity;
    public final int querryType;

    @Override
    public final void onClick(View view) {

        switch (querryType){

            case 0:
                MainActivityNewUi.startMethod0(dialog, activity, link, view);
                break;

            case 1:
                MainActivityNewUi.startMethod1(dialog, activity, link, view);
                break;

            default:
                MainActivityNewUi.startMethod2(dialog, activity, link, view);
                break;
        }


    }

    /**
     * This three-argument form always uses type 0. The four-argument form takes activity before
     * link, so the two overloads differ in argument order.
     */
    public DialogClickListener3(Dialog dialog, String link, MainActivityNewUi activity) {
        this.querryType = 0;
        this.dialog = dialog;
        this.link = link;
        this.activity = activity;
    }


    public DialogClickListener3(Dialog dialog, MainActivityNewUi activity, String link, int qtype) {
        this.querryType = qtype;
        this.dialog = dialog;
        this.activity = activity;
        this.link = link;
    }
}
