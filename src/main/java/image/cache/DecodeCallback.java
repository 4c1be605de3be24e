package image.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Key;

public class DecodeCallback
implements DataFetcher.DataCallback<Object>
{
	public final com.bumptech.glide.load.engine.k_2 engineJob;

	public final ModelLoader.LoadData listener;

	@Override
	public void onDataReady(@Nullable Object data)
	{
		com.bumptech.glide.load.engine.k_2 job = engineJob;
		ModelLoader.LoadData loadData = listener;
		ModelLoader.LoadData currentLoadData = job.k;
		boolean isCurrent;
		// Results from a load that is no longer the job's current one are dropped.
		if ((currentLoadData != null) && (currentLoadData == loadData)) 
			isCurrent = true;
		else
			isCurrent = false;
		if (!isCurrent)
			return;
		job = engineJob;
		loadData = listener;
	    DiskCacheStrategy strategy = job.f.p;
	      // Null data, or data from a source the strategy does not cache, goes straight to the
	      // ready callback with job.l as the key.
	      if ((data == null) || (!strategy.canCacheFor(listener.fetcher.getDataSource())))
	      {
	      com.bumptech.glide.load.engine.c_2.a_2 readyCallback = job.g;
	      Key key = loadData.sourceKey;
	      DataFetcher fetcher = loadData.fetcher;
	      readyCallback.d(key, data, fetcher, fetcher.getDataSource(), job.l);
	      return;
	      }
	      job.j = data;
	      job.g.a();
	}

	@Override
	public void onLoadFailed(@NonNull Exception e)
	{
		com.bumptech.glide.load.engine.k_2 job = engineJob;
		ModelLoader.LoadData loadData = listener;
		ModelLoader.LoadData currentLoadData = job.k;
		boolean isCurrent;
		if ((currentLoadData != null) && (currentLoadData == loadData)) 
			isCurrent = true;
		else 
			isCurrent = false;
		
		// Failures from stale loads are ignored in the same way.
		if (!isCurrent) 
			return;

		job = engineJob;
	    com.bumptech.glide.load.engine.c_2.a_2 readyCallback = job.g;
	    DataCacheKey cacheKey = job.l;
	    loadData = listener;
	    DataFetcher fetcher = loadData.fetcher;
	    readyCallback.c(cacheKey, e, fetcher, fetcher.getDataSource());
	}

	public DecodeCallback(com.bumptech.glide.load.engine.k_2 engineJob, ModelLoader.LoadData listener)
	{
		this.engineJob = engineJob;
		this.listener = listener;
	}
}
