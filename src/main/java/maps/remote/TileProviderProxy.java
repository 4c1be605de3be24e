/*
 * Binder proxy for the tile provider delegate, using the descriptor that TileProviderStub
 * enforces.
 */
package maps.remote;

import android.os.IBinder;

public final class TileProviderProxy extends RemoteProxy implements TileProviderDelegate {

    public TileProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
