package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a source of type T into a Resource of Z. Width and height are targets rather than
 * guaranteed sizes, and both methods may throw IOException.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder will be able to decode the given source.
   *
   * @param source  The data source that will be decoded.
   * @param options The options to apply when decoding.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a decoded resource or {@code null} if no resource could be decoded.
   *
   * @param source  The source to decode the resource from.
   * @param width   The ideal width of the decoded resource in pixels.
   * @param height  The ideal height of the decoded resource in pixels.
   * @param options The options to apply when decoding the resource.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
