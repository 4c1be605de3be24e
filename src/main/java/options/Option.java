/*
 * A named option with a default value and a hook that writes the option into a cache-key digest.
 * Identity rests on the key string alone, so two options with the same key are equal whatever
 * their defaults or updaters. keyBytes caches the key's encoded bytes and is filled lazily by
 * Options.
 */
package options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/** A class for creating and retrieving type safe options, wrapping a single default. */
public final class Option<T> {
  public final T value;
  public final CacheKeyUpdater<T> updater;
  public final String key;

  /**
   * volatile makes a lazily computed array written by one thread visible to others. If two threads
   * race, both just compute the same bytes.
   */
  @Nullable public volatile byte[] keyBytes;

  public interface CacheKeyUpdater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }

  @NonNull
  public static <T> Option<T> of(
      @NonNull String key, @NonNull T defaultValue) {
    // Options created here add nothing to the digest, because the empty updater ignores its input.
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  public Option(
      @NonNull String key, @Nullable T value,
      @NonNull CacheKeyUpdater<T> updater) {
    // TextUtils.isEmpty is true for both null and empty strings, so either one throws.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    Objects.requireNonNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" +
        "key='" + key + '\'' +
        '}';
  }

  @SuppressWarnings("unchecked")
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The cast holds in use because the shared updater never touches its arguments.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };
}
