package options;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data of one type to a file on disk, with the given options.
 *
 * @param <T> The type of the data that will be written.
 */
public interface Encoder<T> {
  /**
   * Writes the given data to the given file and returns true if the write succeeded.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
