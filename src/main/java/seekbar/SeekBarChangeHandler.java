package seekbar;

import android.widget.SeekBar;

import app.download.actions.AudioGalleryFragment;

/** Moves the audio gallery's player to where the user drags the seek bar. */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final AudioGalleryFragment fragment;

    public SeekBarChangeHandler(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The refresh runnable also sets progress; only the user's moves seek.
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
