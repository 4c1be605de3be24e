/*
 * Base class for fused RxJava queues whose offer method always throws.
 */
package app.queue;

public abstract class NoOfferQueue<T> implements io.reactivex.rxjava3.internal.fuseable.QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
