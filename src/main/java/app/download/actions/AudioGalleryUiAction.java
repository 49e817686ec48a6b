package app.download.actions;

import android.view.View;

import com.statusdownloader.reelsdownloader.R;

import utils.Messenger;

/** Kind 0: loading the audios failed; kind 1: the audios folder is missing. Both show the no-result text. */
public final class AudioGalleryUiAction implements Runnable {
    public final AudioGalleryFragment fragment;
    public final int kind;

    public AudioGalleryUiAction(AudioGalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Messenger.show(fragment.requireActivity(), fragment.getString(R.string.somthing));
        }
        fragment.binding.noResult.setVisibility(View.VISIBLE);
        fragment.binding.recyclerView.setVisibility(View.GONE);
    }
}
