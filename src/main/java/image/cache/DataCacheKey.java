/*
 * Combines a source key and a signature into one cache key. The digest, equality, hash and text
 * form all use both parts, so two keys match only when both parts match.
 */
package image.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import options.Key;

public final class DataCacheKey implements Key
{
	public final Key sourceKey;

	public final Key signature;

	public DataCacheKey(Key sourceKey, Key signature)
	{
	    this.sourceKey = sourceKey;
	    this.signature = signature;
	}

	@Override
	public void updateDigest(@NonNull MessageDigest messageDigest)
	{
	    // The source key goes in before the signature; swapping the order changes the resulting
	    // digest.
	    sourceKey.updateDigest(messageDigest);
	    signature.updateDigest(messageDigest);
	}

	@Override
	public boolean equals(Object o)
	{
	  // cacheKey is null for anything that is not a DataCacheKey, so such objects compare unequal.
	  DataCacheKey cacheKey = o instanceof DataCacheKey ? (DataCacheKey) o : null;
	  if ((cacheKey != null) && (sourceKey.equals(cacheKey.sourceKey)) && (signature.equals(cacheKey.signature))) {
		  return true;
	  }
	  return false;
	}

	@Override
	public int hashCode()
	{
		int sourceHash = sourceKey.hashCode();
		int signatureHash = signature.hashCode();
		// Example: a source hash of 2 and a signature hash of 5 give 2*31+5 = 67; a product that
		// overflows simply wraps.
		return sourceHash * 31 + signatureHash;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("DataCacheKey{sourceKey=");
	    builder.append(sourceKey);
	    builder.append(", signature=");
	    builder.append(signature);
	    builder.append('}');
        return builder.toString();
	}
}
