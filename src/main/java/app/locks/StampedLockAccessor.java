/*
 * Supplier exposing a StampedLock as a plain Lock view: mode 0 gives asReadLock and any other mode
 * asWriteLock, and callers still lock and unlock it themselves.
 */
package app.locks;

import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class StampedLockAccessor implements Supplier {
    public final int mode;
    public final StampedLock lock;

    public StampedLockAccessor(StampedLock lock, int mode) {
        this.mode = mode;
        this.lock = lock;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: return lock.asReadLock();
            default: return lock.asWriteLock();
        }
    }
}
