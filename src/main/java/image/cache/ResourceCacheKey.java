/*
 * Identifies a decoded, possibly transformed resource by its source key, signature, target size,
 * transformation, resource class and options. The digest, equality and hash each cover these
 * parts. Class-name bytes are kept in a shared LRU cache of 50 entries so they need not be encoded
 * again.
 */
package image.cache;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import options.Key;
import options.Options;
import options.Transformation;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

public final class ResourceCacheKey implements Key
{
    public static final LruCache<Class<?>, byte[]> RESOURCE_CLASS_BYTES = new LruCache<>(50L);
    
	public final ArrayPool arrayPool;

	public final Options options;

	public final Class<?> resourceClass;

	public final Key signature;

	public final Key sourceKey;

	public final int height;

	public final Transformation<?> transformation;

	public final int width;

	public ResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height,
			Transformation<?> transformation, Class<?> resourceClass, Options options)
	{
		this.arrayPool = arrayPool;
		this.sourceKey = sourceKey;
		this.signature = signature;
		this.width = width;
		this.height = height;
		this.transformation = transformation;
		this.resourceClass = resourceClass;
		this.options = options;
	}

	@Override
	public void updateDigest(@NonNull MessageDigest messageDigest)
	{
		// The buffer is borrowed from the array pool and returned at the end. Width and height are
		// written as two big-endian ints; for example, width 100 and height 200 give the bytes
		// 0,0,0,100,0,0,0,200.
		byte[] data = arrayPool.get(8, byte[].class);
		ByteBuffer.wrap(data).putInt(width).putInt(height).array();
		// The order is signature, source key, size, transformation, options, then class; changing
		// it changes the digest.
		signature.updateDigest(messageDigest);
		sourceKey.updateDigest(messageDigest);
		messageDigest.update(data);
		// A null transformation adds nothing here, and it likewise adds nothing to the hash.
		if (transformation != null)
			transformation.updateDigest(messageDigest);
		options.updateDigest(messageDigest);
		byte[] resourceClassBytes = RESOURCE_CLASS_BYTES.get(resourceClass);
		// On a cache miss, the class name is encoded with the CHARSET constant and stored for
		// later keys.
		if (resourceClassBytes == null)
		{
			resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
			RESOURCE_CLASS_BYTES.put(resourceClass, resourceClassBytes);
		}
		messageDigest.update(resourceClassBytes);
		arrayPool.put(data);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof ResourceCacheKey)
		{
			ResourceCacheKey other = (ResourceCacheKey)o;
			// Only the transformation is compared so that two nulls match; the other fields are
			// expected to be non-null.
			return height == other.height && width == other.width && Util.bothNullOrEqual(transformation, other.transformation)
					&& resourceClass.equals(other.resourceClass) && sourceKey.equals(other.sourceKey)
					&& signature.equals(other.signature) && options.equals(other.options);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		int result = sourceKey.hashCode();
		result = 31 * result + signature.hashCode();
		result = 31 * result + width;
		result = 31 * result + height;
		if (transformation != null)
			result = 31 * result + transformation.hashCode();
		result = 31 * result + resourceClass.hashCode();
		result = 31 * result + options.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		return "ResourceCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + ", width=" + width
				+ ", height=" + height + ", decodedResourceClass=" + resourceClass + ", transformation='"
				+ transformation + '\'' + ", options=" + options + '}';
	}
}
