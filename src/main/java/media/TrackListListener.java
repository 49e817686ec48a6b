package media;

/**
 * Takes the track lists a lookup returns and hands them to the requester (AppCallbackHolder's
 * parseSubtitleTracks and deliverList); nothing calls them through this type.
 */
public interface TrackListListener {
}
