package reactive;

/**
 * Own type for the subscription that rx.internal.subscriptions names (RxJava 1's, whose jar would
 * bring classes of the same names as those in rx.internal.subscriptions): a resource that can be
 * released once.
 */
public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();
}
