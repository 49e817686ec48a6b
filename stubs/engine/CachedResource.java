// Stand-in for Glide's resource: a loaded value the cache holds.
package engine;

public interface CachedResource {
}
