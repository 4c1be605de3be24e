package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Own type for Glide's package-private data-fetcher generator, holding only the callback that
 * image.cache.DecodeCallback calls when a fetch ends.
 */
public interface DataFetchCallbacks {
    interface FetcherReadyCallback {
        /** Asks for the load to run again on the job's own thread. */
        void reschedule();

        /** The fetch for the given key failed. */
        void onDataFetcherFailed(options.Key key, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        /** The fetch for the given key delivered its data. */
        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, options.Key originalKey);
    }
}
