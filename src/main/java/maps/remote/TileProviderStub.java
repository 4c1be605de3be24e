package maps.remote;

/**
 * Binds with the descriptor that TileProviderProxy writes as its interface token. The version is 0.
 */
public abstract class TileProviderStub extends RemoteStub implements TileProviderDelegate {
    public static final int version = 0;

    protected TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
