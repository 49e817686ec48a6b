// Stand-in for Glide's engine job: the executors a load runs on and whom it reports to.
package engine;

import executor.TaskExecutor;
import pools.InstancePool;

/**
 * Only stores the executors, listeners and pool it is given, unlike Glide's engine job, which
 * starts loads on those executors and reports to its listeners.
 */
public final class LoadTask {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener jobListener;
    public final ReleaseListener releaseListener;
    public final InstancePool pool;

    public LoadTask(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, JobListener jobListener, ReleaseListener releaseListener, InstancePool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.releaseListener = releaseListener;
        this.pool = pool;
    }
}
