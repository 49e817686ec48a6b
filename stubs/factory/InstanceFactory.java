// Stand-in for Glide's pool factory: makes a fresh object when its pool is empty.
package factory;

public interface InstanceFactory {
    Object createInstance();
}
