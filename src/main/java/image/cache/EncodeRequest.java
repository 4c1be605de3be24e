/*
 * Adapts an encoder, its data and its options into a disk-cache writer. write hands the target
 * file to the encoder and returns the encoder's success flag unchanged.
 */
package image.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

import options.Encoder;
import options.Options;

public class EncodeRequest<DataType> implements DiskCache.Writer
{
	public final Encoder<DataType> encoder;

	public final DataType data;

	public final Options options;

	public EncodeRequest(Encoder<DataType> encoder, DataType data, Options options)
	{
		this.encoder = encoder;
		this.data = data;
		this.options = options;
	}

	@Override
	public boolean write(@NonNull File file)
	{
		return encoder.encode(data, file, options);
	}
}
