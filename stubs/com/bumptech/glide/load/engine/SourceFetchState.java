package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.model.ModelLoader;

import image.cache.DataCacheKey;
import image.cache.DiskCacheStrategy;

/**
 * Own type for Glide's package-private source generator, with only the state that
 * image.cache.DecodeCallback reads and writes (Glide keeps these fields private).
 */
public class SourceFetchState {
    /** The settings of the load: its disk-cache strategy. */
    public final Helper helper;

    /** Told when a fetch ends. */
    public final DataFetchCallbacks.FetcherReadyCallback cb;

    /** Fetched data waiting to be written to the disk cache. */
    public Object dataToCache;

    /** The load now running; results of any other load are stale. */
    public volatile ModelLoader.LoadData<?> loadData;

    /** The key the data was asked for under. */
    public DataCacheKey originalKey;

    public SourceFetchState(Helper helper, DataFetchCallbacks.FetcherReadyCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }

    public static class Helper {
        public final DiskCacheStrategy diskCacheStrategy;

        public Helper(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
