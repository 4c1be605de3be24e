package app.queue;

/**
 * Base for read-only queues; offering always throws.
 */
public abstract class NoOfferQueue<T> implements l4.a_2<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
