// Stand-in for the object pool Glide recycles its jobs through.
package pools;

public interface InstancePool {
}
