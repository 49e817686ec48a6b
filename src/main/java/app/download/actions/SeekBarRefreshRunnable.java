package app.download.actions;

import android.media.MediaPlayer;
import android.widget.SeekBar;


/**
 * The audio gallery's refresh runnable (the fragment creates it with kind 22): once a second it moves
 * the seek bar to the player's position and posts itself again on the fragment's refreshHandler.
 */
public final class SeekBarRefreshRunnable implements Runnable {
    public final AudioGalleryFragment fragment;
    public final int kind;

    public SeekBarRefreshRunnable(AudioGalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer player = fragment.mediaPlayer;
        if (player != null && player.isPlaying()) {
            ((SeekBar) fragment.binding.seekBar).setProgress(player.getCurrentPosition());
        }
        fragment.refreshHandler.postDelayed(this, 1000);
    }
}
