package tasks;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.evtara.allinonevideodownloader.models.SongInfo;
import com.statusdownloader.reelsdownloader.R;

import app.download.actions.AudioGalleryFragment;
import utils.Messenger;

/** Starts one song in the audio gallery: the old player is released and the seek bar spans the new song. */
public final class PendingTask implements Runnable {
    public final AudioGalleryFragment fragment;
    public final SongInfo song;

    public PendingTask(AudioGalleryFragment fragment, SongInfo song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void run() {
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.stop();
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(song.url);
            player.prepare();
        } catch (Exception e) {
            player.release();
            Messenger.show(fragment.requireActivity(), fragment.getString(R.string.gallery_cannot_play));
            return;
        }
        player.start();
        fragment.mediaPlayer = player;
        SeekBar seekBar = (SeekBar) fragment.binding.seekBar;
        // Progress is in milliseconds, the unit the refresh runnable and seekTo use.
        seekBar.setMax(player.getDuration());
        seekBar.setProgress(0);
    }
}
