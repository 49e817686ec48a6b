/*
 * Supplier that hands out one side of a ReadWriteLock: mode 0 yields the read lock and any other
 * mode the write lock. It never acquires the lock itself.
 */
package app.locks;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.function.Supplier;

public final class ReadWriteLockAccessor implements Supplier {
    public final int mode;
    public final ReadWriteLock lock;

    public ReadWriteLockAccessor(ReadWriteLock lock, int mode) {
        this.mode = mode;
        this.lock = lock;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: return lock.readLock();
            default: return lock.writeLock();
        }
    }

}
