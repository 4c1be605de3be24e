/*
 * Defines three fixed caching policies. Each one answers four questions: may data from a given
 * source be cached, are raw data and decoded resources cacheable, and should a transformed result
 * be used. Callers pick one of the shared constants ALL, DATA or NONE.
 */
package image.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DiskCacheStrategy
{
	public static final DiskCacheStrategy ALL = new AllStrategy();

	public static final DiskCacheStrategy DATA = new DataStrategy();

	public static final DiskCacheStrategy NONE;

	public abstract boolean canCacheFor(DataSource dataSource);

	public abstract boolean isDataCacheable();

	public abstract boolean isResourceCacheable();

	public abstract boolean shouldUseTransformed(boolean isFromAlternateCacheKey, DataSource dataSource,
			EncodeStrategy encodeStrategy);

	static
	{
		NONE = new NoneStrategy();
	}

	final static class AllStrategy extends DiskCacheStrategy
	{
		AllStrategy()
		{
		}

		@Override
		public boolean canCacheFor(DataSource dataSource)
		{
			// Under ALL only REMOTE data qualifies; any other source returns false.
			return dataSource == DataSource.REMOTE;
		}

		@Override
		public boolean isDataCacheable()
		{
			return true;
		}

		@Override
		public boolean isResourceCacheable()
		{
			return true;
		}

		@Override
		public boolean shouldUseTransformed(boolean isFromAlternateCacheKey, DataSource dataSource,
				EncodeStrategy encodeStrategy)
		{
		  boolean transformable;
		  // Data from the data disk cache counts as transformable only when it came through an
		  // alternate cache key; otherwise only LOCAL data does. Example: LOCAL data with
		  // TRANSFORMED encoding gives true, while REMOTE data with TRANSFORMED encoding gives
		  // false.
		  if ((!isFromAlternateCacheKey) || (dataSource != DataSource.DATA_DISK_CACHE)) {
			  transformable = dataSource == DataSource.LOCAL;
		  } else {
			  transformable = true;
		  }

		  if ((transformable) && (encodeStrategy == EncodeStrategy.TRANSFORMED)) {
			  return true;
		  }
		  return false;
		}
	}

	/**
	 * NONE answers false to every question, so nothing is cacheable and a transformed result is
	 * never chosen.
	 */
	final static class NoneStrategy extends DiskCacheStrategy
	{
	    NoneStrategy() {}

	    @Override
	    public boolean canCacheFor(DataSource dataSource)
	    {
	      return false;
	    }

	    @Override
	    public boolean isDataCacheable()
	    {
	      return false;
	    }

	    @Override
	    public boolean isResourceCacheable()
	    {
	      return false;
	    }

	    @Override
	    public boolean shouldUseTransformed(boolean isFromAlternateCacheKey, DataSource dataSource,
										EncodeStrategy encodeStrategy)
	    {
	      return false;
	    }
	}

	final static class DataStrategy extends DiskCacheStrategy
	{
		  DataStrategy() {}

		    @Override
		    public boolean canCacheFor(DataSource dataSource)
		    {
		      // Every source except the data disk cache and the memory cache may be cached, so
		      // both REMOTE and LOCAL data qualify.
		      return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
			}

		    @Override
		    public boolean isDataCacheable()
		    {
		      return true;
		    }

		    @Override
		    public boolean isResourceCacheable()
		    {
		      return false;
		    }

		    @Override
		    public boolean shouldUseTransformed(boolean isFromAlternateCacheKey, DataSource dataSource,
											EncodeStrategy encodeStrategy)
		    {
		      return false;
		    }
		}
}
