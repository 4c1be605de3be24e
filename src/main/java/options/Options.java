/*
 * A map from options to chosen values that also serves as a cache key. Equality and the hash code
 * come from the map contents. updateDigest lets each option write its key bytes and value into the
 * digest, in map order.
 */
package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public  final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = values.keyAt(i);
      Object value = values.valueAt(i);

      Option.CacheKeyUpdater keyUpdater = key.updater;
      // Each option's key is encoded once and cached on the option, so later digests reuse those
      // bytes.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(CHARSET);
      }
      keyUpdater.update(key.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // containsKey is checked instead of testing get's result for null, so a value explicitly
    // stored as null is returned rather than the default.
    return values.containsKey(option) ? (T) values.get(option) : option.value;
  }

  public void merge(@NonNull Options options) {
    // Entries from the other set win on any shared key, because putAll overwrites existing
    // entries.
    values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
        "values=" + values +
        '}';
  }
}
