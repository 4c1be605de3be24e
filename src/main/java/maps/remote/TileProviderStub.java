package maps.remote;

/**
 * Binds with a null descriptor. The version is 0.
 */
public abstract class TileProviderStub extends RemoteStub implements TileProviderDelegate {
    public static final int version = 0;

    protected TileProviderStub() {
        super(null);
    }
}
