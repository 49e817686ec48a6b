package extract;

import java.util.ArrayList;

/**
 * Finds the tracks (qualities or subtitles) behind one link.
 */
public interface Extractor {
    ArrayList<track.TrackModel> extract() throws Exception;
}
