/*
 * Holds one replaceable subscription atomically. After unsubscribe it moves to the terminal
 * Unsubscribed marker, stays there, and rejects any later replacement.
 */
package rx.internal.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Subscription;

public final class SequentialSubscription extends AtomicReference<Subscription> implements Subscription {

    private static final long serialVersionUID = 995205034283130269L;

    public SequentialSubscription() {
        // to allow construction
    }

    public SequentialSubscription(Subscription initial) {
        lazySet(initial);
    }

    @Override
    public boolean isUnsubscribed() {
        return get() == Unsubscribed.INSTANCE;
    }

    @Override
    public void unsubscribe() {
        Subscription s = get();
        Unsubscribed u = Unsubscribed.INSTANCE;
        if (s != u) {
            // getAndSet lets only one of several racing callers take the old subscription and
            // unsubscribe it.
            s = getAndSet(u);
            if (s != null && s != u) {
                s.unsubscribe();
            }
        }
    }

    /**
     * Swaps in next without unsubscribing the previous subscription. If already terminated, it
     * unsubscribes next instead and returns false.
     */
    public boolean replace(Subscription next) {
        for (;;) {
            Subscription current = get();
            if (current == Unsubscribed.INSTANCE) {
                if (next != null) {
                    next.unsubscribe();
                }
                return false;
            }

            // A failed compareAndSet means another thread changed the value, so the loop reads it
            // again and retries.
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
