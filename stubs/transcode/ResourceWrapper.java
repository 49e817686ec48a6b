// Stand-in for Glide's transcoder: turns one resource into another.
package transcode;

import engine.CachedResource;
import imageload.TaskIds;

public interface ResourceWrapper {
    CachedResource wrapResource(CachedResource resource, TaskIds options);
}
