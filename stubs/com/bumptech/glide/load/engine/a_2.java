package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Own type for Glide's package-private active-resource table as image.cache.CacheCleaner reaches it
 * (Glide keeps its own queue and clean-up private): the queue that collected references land in,
 * and the clean-up of one such reference.
 */
public class a_2 {
    public final ReferenceQueue<Object> c = new ReferenceQueue<>();

    /** Drops a collected reference so that it no longer holds its resource. */
    public synchronized void b(b_2 reference) {
        reference.clear();
    }

    /** A weak reference to an active resource, queued on {@link #c} once the resource is collected. */
    public static class b_2 extends WeakReference<Object> {
        public b_2(Object resource, a_2 owner) {
            super(resource, owner.c);
        }
    }
}
