// Stand-in for Glide's decode job: holds the disk cache and the pool it returns itself to.
package engine;

import pools.InstancePool;

public final class DecodeTask {
    public final DiskCacheSource cacheSource;
    public final InstancePool pool;

    public DecodeTask(DiskCacheSource cacheSource, InstancePool pool) {
        this.cacheSource = cacheSource;
        this.pool = pool;
    }
}
