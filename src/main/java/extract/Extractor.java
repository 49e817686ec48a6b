package extract;

/**
 * Finds the tracks (qualities or subtitles) behind one link; only held by an ExtractTask.
 */
public interface Extractor {
}
