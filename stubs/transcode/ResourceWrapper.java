// Stand-in for Glide's transcoder: turns one resource into another.
package transcode;

import engine.CachedResource;
import imageload.Options;

public interface ResourceWrapper {
    CachedResource wrapResource(CachedResource resource, Options options);
}
