package pool;

import androidx.core.util.Pools;

/**
 * Own type for the object pools that image.cache.LockedResource names (Glide's pool class behind
 * them is package-private): a thread-safe pool that makes a new object through its factory when it
 * is empty, and marks each object's state verifier as it is released and taken again.
 */
public final class ObjectPools {
    private ObjectPools() {
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        return new FactoryPool<>(new Pools.SynchronizedPool<>(size), factory);
    }

    public static final class FactoryPool<T extends Poolable> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory) {
            this.pool = pool;
            this.factory = factory;
        }

        @Override
        public T acquire() {
            T item = pool.acquire();
            if (item == null) {
                item = factory.create();
            }
            item.getStateVerifier().setRecycled(false);
            return item;
        }

        @Override
        public boolean release(T item) {
            item.getStateVerifier().setRecycled(true);
            return pool.release(item);
        }
    }
}
