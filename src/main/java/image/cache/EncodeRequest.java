package image.cache;

import disk.DiskCache;
import options.Encoder;
import options.Options;

/**
 * Bundles the encoder, data and options so one disk-cache writer carries them together.
 */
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
}
