package utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Comparator;

import track.TrackModel;

/**
 * The app's download starter and the ordering of the choices a link offers.
 */
public final class DownloadStarter {
    private DownloadStarter() {
    }

    /**
     * Hands url to the system's DownloadManager, saved as Downloads/InstaStory/<folder>/name+ext; the
     * folder is the one its gallery lists: audios for .mp3/.m4a/.wav, videos for .mp4, images otherwise.
     */
    public static void startDownload(Context context, String url, String name, String ext) {
        String folder;
        if (ext.equals(".mp3") || ext.equals(".m4a") || ext.equals(".wav")) {
            folder = "audios/";
        } else if (ext.equals(".mp4")) {
            folder = "videos/";
        } else {
            folder = "images/";
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name + ext);
        // The finished file stays announced, so the user can open it from the notification.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "InstaStory/" + folder + name + ext);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * A copy of the tracks ordered by label, numbers by value, so "360p" comes before "1080p" and
     * subtitles read alphabetically.
     */
    public static ArrayList sortTracks(ArrayList tracks) {
        ArrayList<TrackModel> sorted = new ArrayList<TrackModel>(tracks);
        sorted.sort(Comparator.comparingLong((TrackModel t) -> leadingNumber(t.label))
                .thenComparing(t -> t.label, String.CASE_INSENSITIVE_ORDER));
        return sorted;
    }

    // The number a label starts with, or 0 when it starts with text.
    private static long leadingNumber(String label) {
        int end = 0;
        while (end < label.length() && end < 18 && Character.isDigit(label.charAt(end))) {
            end++;
        }
        return end == 0 ? 0L : Long.parseLong(label.substring(0, end));
    }
}
