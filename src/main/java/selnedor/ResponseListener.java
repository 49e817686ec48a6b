/*
 * Marker interface with no methods; StoryResponseTask casts it to FbStoriesCallback before using
 * it.
 */
package selnedor;

public interface ResponseListener {
}
