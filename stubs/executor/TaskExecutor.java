// Stand-in for Glide's executor.
package executor;

public class TaskExecutor {
}
