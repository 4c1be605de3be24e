package pool;

/**
 * Own type for the state verifier that image.cache.LockedResource names (Glide's default verifier is
 * package-private): it fails when an object is used after it went back to its pool.
 */
public abstract class StateVerifier {
    /** Throws if the object has been released to its pool. */
    public abstract void verify();

    abstract void setRecycled(boolean recycled);

    public static final class DefaultStateVerifier extends StateVerifier {
        private volatile boolean recycled;

        @Override
        public void verify() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        void setRecycled(boolean recycled) {
            this.recycled = recycled;
        }
    }
}
