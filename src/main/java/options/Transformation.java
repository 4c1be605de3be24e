package options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 *
 * @param <T> The type of {@link Resource} that will be transformed.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns a {@link Resource} containing the transformed data.
   * @param context  A context to provide utility functions.
   * @param resource The resource to transform.
   * @param outWidth  The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                         int outWidth, int outHeight);
}
