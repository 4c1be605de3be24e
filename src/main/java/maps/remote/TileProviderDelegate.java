package maps.remote;

import android.os.IInterface;

/**
 * The binder interface that TileProviderProxy calls and TileProviderStub serves.
 */
public interface TileProviderDelegate extends IInterface {
}
