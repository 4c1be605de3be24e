package options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * Encodes a Resource of T with a strategy chosen per Options.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} to use for the data being encoded.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
