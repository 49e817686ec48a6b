package app.instagram;

import android.view.View;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.statusdownloader.reelsdownloader.R;

import binding.FragmentBinding;
import utils.Messenger;

/**
 * The UI step after a stories request: kind 7 follows an answer and clears the spinner; kind 6
 * follows an error and also tells the user.
 */
public final class FragmentUiRunnable implements Runnable {
    public final InstaFbStatusFragment fragment;
    public final int kind;

    public FragmentUiRunnable(InstaFbStatusFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentBinding binding = fragment.binding;
        // The view may be gone by the time this runs.
        if (binding == null) {
            return;
        }
        binding.progressView.setVisibility(View.GONE);
        if (kind == 6) {
            binding.loadingView.setVisibility(View.GONE);
            Messenger.show(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
        }
    }
}
