package app.download.actions;

import com.evtara.allinonevideodownloader.models.SongInfo;

import tasks.PendingTask;

/** Plays the song tapped in the audio gallery, replacing any playback still waiting to start. */
public final class SongItemListener {
    public final AudioGalleryFragment fragment;

    public SongItemListener(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public void onSongSelected(SongInfo song) {
        // Playback starts from mainHandler, so onDestroyView can still drop it before it runs.
        fragment.mainHandler.removeCallbacks(fragment.pendingRunnable);
        fragment.pendingRunnable = new PendingTask(fragment, song);
        fragment.mainHandler.post(fragment.pendingRunnable);
    }
}
