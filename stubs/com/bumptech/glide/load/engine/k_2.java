package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.model.ModelLoader;

import image.cache.DataCacheKey;
import image.cache.DiskCacheStrategy;

/**
 * Own type for Glide's package-private source generator, with only the state that
 * image.cache.DecodeCallback reads and writes (Glide keeps these fields private).
 */
public class k_2 {
    /** The settings of the load: its disk-cache strategy. */
    public final Helper f;

    /** Told when a fetch ends. */
    public final c_2.a_2 g;

    /** Fetched data waiting to be written to the disk cache. */
    public Object j;

    /** The load now running; results of any other load are stale. */
    public volatile ModelLoader.LoadData<?> k;

    /** The key the data was asked for under. */
    public DataCacheKey l;

    public k_2(Helper f, c_2.a_2 g) {
        this.f = f;
        this.g = g;
    }

    public static class Helper {
        public final DiskCacheStrategy p;

        public Helper(DiskCacheStrategy p) {
            this.p = p;
        }
    }
}
