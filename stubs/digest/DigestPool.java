// Stand-in for Glide's thread-safe digest pool; the app only builds one with the factory it fills
// the pool through.
package digest;

import factory.InstanceFactory;

public final class DigestPool {
    public DigestPool(InstanceFactory factory) {
    }
}
