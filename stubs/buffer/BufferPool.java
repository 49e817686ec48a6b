// Stand-in for Glide's array pool: lends byte buffers and takes them back.
package buffer;

public interface BufferPool {
    Object acquire(int size, Class arrayClass);

    void release(Object array);
}
