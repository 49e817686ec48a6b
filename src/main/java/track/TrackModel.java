package track;

/**
 * One downloadable choice of a link: a quality ("720p") or a subtitle track ("English,EN"), and its URL.
 */
public final class TrackModel {
    public String url;
    public String label;
}
