/*
 * Receives the outcome of one fetch for a source fetch state and routes it. A callback whose load
 * data is no longer the state's current load data is dropped. Usable data either goes straight to
 * the state's callback or is stored for caching, followed by a reschedule. Failures go to the
 * failure callback.
 */
package image.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class DecodeCallback
implements DataFetcher.DataCallback<Object>
{
	public final com.bumptech.glide.load.engine.SourceFetchState source;

	public final ModelLoader.LoadData loadData;

	@Override
	public void onDataReady(@Nullable Object data)
	{
		ModelLoader.LoadData currentLoadData = source.loadData;
		// The check compares identity, not equals, so a callback from an earlier or replaced load
		// is ignored even if its load data is equal.
		boolean isCurrent = (currentLoadData != null) && (currentLoadData == loadData);
		if (!isCurrent)
			return;
		DiskCacheStrategy strategy = source.helper.diskCacheStrategy;
		// Null data, or data from a source the strategy does not cache, goes straight to the
		// ready callback with source.originalKey as the key.
		if ((data == null) || (!strategy.canCacheFor(loadData.fetcher.getDataSource())))
		{
			DataFetcher fetcher = loadData.fetcher;
			source.cb.onDataFetcherReady(loadData.sourceKey, data, fetcher, fetcher.getDataSource(), source.originalKey);
			return;
		}
		// Data the strategy can cache is parked in dataToCache and the work is rescheduled,
		// instead of being delivered here.
		source.dataToCache = data;
		source.cb.reschedule();
	}

	@Override
	public void onLoadFailed(@NonNull Exception e)
	{
		ModelLoader.LoadData currentLoadData = source.loadData;
		boolean isCurrent = (currentLoadData != null) && (currentLoadData == loadData);
		if (!isCurrent)
			return;
		DataFetcher fetcher = loadData.fetcher;
		source.cb.onDataFetcherFailed(source.originalKey, e, fetcher, fetcher.getDataSource());
	}

	public DecodeCallback(com.bumptech.glide.load.engine.SourceFetchState source, ModelLoader.LoadData loadData)
	{
		this.source = source;
		this.loadData = loadData;
	}
}
