/*
 * Wraps a resource in a wrapper taken from a shared thread-safe pool of 20. The wrapper holds the
 * resource locked, so a recycle request waits until unlock. Size, class and value calls pass
 * through to the wrapped resource.
 */
package image.cache;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable
{
	public static final Pools.Pool<LockedResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory()
	{
		@Override
		public LockedResource<?> create()
		{
			return new LockedResource();
		}
	});

	public Resource<Z> resource;

	public boolean locked;

	public boolean recycled;

	public final StateVerifier stateVerifier = StateVerifier.newInstance();

	@NonNull
	public static <Z> LockedResource<Z> obtain(Resource<Z> resource)
	{
	  // A pooled wrapper may be a reused one, so all three fields are reset before it is handed
	  // out.
	  LockedResource lockedResource = POOL.acquire();
	  Objects.requireNonNull(lockedResource, "Argument must not be null");
	  
	    lockedResource.recycled = false;
	    lockedResource.locked = true;
	    lockedResource.resource = resource;
	    return (LockedResource<Z>) lockedResource;
	}

	@Override
	public int getSize()
	{
		return resource.getSize();
	}

	@Override
	@NonNull
	public Class<Z> getResourceClass()
	{
		return resource.getResourceClass();
	}

	@Override
	@NonNull
	public StateVerifier getVerifier()
	{
		return stateVerifier;
	}

	@Override
	@NonNull
	public Z get()
	{
		return resource.get();
	}

	@Override
	public synchronized void recycle()
	{
		stateVerifier.throwIfRecycled();
		recycled = true;
		// While locked, recycling only records the request and keeps the wrapped resource.
		if (locked)
			return;
		resource.recycle();
		resource = null;
		// The resource is cleared before release so the pooled wrapper does not keep the old
		// resource.
		POOL.release(this);
	}

	public synchronized void unlock()
	{
		stateVerifier.throwIfRecycled();
		if (!locked)
		{
			throw new IllegalStateException("Already unlocked");
		}
		else
		{
			locked = false;
			// A recycle requested while locked runs now. Example: recycle followed by unlock frees
			// the resource at unlock. A second unlock throws.
			if (recycled)
				recycle();
			return;
		}
	}
}
