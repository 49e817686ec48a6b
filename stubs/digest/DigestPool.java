// Stand-in for Glide's thread-safe digest pool: reuses holders, making new ones through the factory.
package digest;

import java.util.ArrayDeque;

import factory.InstanceFactory;

public final class DigestPool {
    public final InstanceFactory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public DigestPool(InstanceFactory factory) {
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object holder = free.poll();
        return holder != null ? holder : factory.createInstance();
    }

    public synchronized void release(Object holder) {
        free.push(holder);
    }
}
