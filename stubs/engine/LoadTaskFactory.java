// Stand-in for Glide's engine job factory: the disk-cache, source, unlimited-source and animation executors,
// the job listener, the resource listener and the job pool, read by callers that cast each to its own type.
package engine;

public class LoadTaskFactory {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object releaseListener;
    public Object pool;
}
