package rx.internal.subscriptions;

import reactive.Subscription;

/**
 * The subscription representing the default terminal state.
 */
public enum Unsubscribed implements Subscription {
    INSTANCE;

    @Override
    public boolean isUnsubscribed() {
        return true;
    }

    /**
     * Already terminal, so unsubscribing again has no effect.
     */
    @Override
    public void unsubscribe() {
    }
}
