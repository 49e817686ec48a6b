// Stand-in for Glide's decode job factory: the parts each new decode job is built from.
package decode;

public final class DecodeTaskFactory {
    public final Object cacheSource;
    public final Object pool;

    public DecodeTaskFactory(Object cacheSource, Object pool) {
        this.cacheSource = cacheSource;
        this.pool = pool;
    }
}
