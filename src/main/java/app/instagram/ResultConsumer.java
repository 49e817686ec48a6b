/*
 * An RxJava Consumer that passes each emitted value, together with its stored UnaryAction, to the
 * static deliverResult of one of two fragment classes, chosen by the integer code.
 */
package app.instagram;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final app.functions.UnaryAction listener;
    public final int other;

    @Override
    public final void accept(Object obj) {

        // Code 0 routes to InstaFbStatusFragment; every other value, negatives included, goes to
        // DownloadMainFragment.
        switch (other){

            case 0:
                InstaFbStatusFragment.deliverResult(listener, obj);
                break;
            default:
                DownloadMainFragment.deliverResult(listener, obj);
                break;

        }


    }

    public ResultConsumer(app.functions.UnaryAction action, int oth) {
        other = oth;
        this.listener = action;
    }
}
