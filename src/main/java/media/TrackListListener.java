package media;

import java.util.ArrayList;

/**
 * Takes the track lists a lookup returns and hands them to the requester.
 */
public interface TrackListListener {
    /** json is an array of {"src", "label", "lang"} subtitle entries. */
    void parseSubtitleTracks(String json);

    void deliverList(ArrayList tracks);
}
