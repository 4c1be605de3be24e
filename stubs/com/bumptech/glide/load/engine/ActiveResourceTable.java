package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Own type for Glide's package-private active-resource table as image.cache.CacheCleaner reaches it
 * (Glide keeps its own queue and clean-up private): the queue that collected references land in,
 * and the clean-up of one such reference.
 */
public class ActiveResourceTable {
    public final ReferenceQueue<Object> resourceReferenceQueue = new ReferenceQueue<>();

    /** Drops a collected reference so that it no longer holds its resource. */
    public synchronized void cleanupActiveReference(ResourceReference reference) {
        // Only clears it, unlike Glide, which also releases the table entry.
        reference.clear();
    }

    /** A weak reference to an active resource, queued on {@link #resourceReferenceQueue} once the resource is collected. */
    public static class ResourceReference extends WeakReference<Object> {
        public ResourceReference(Object resource, ActiveResourceTable owner) {
            super(resource, owner.resourceReferenceQueue);
        }
    }
}
