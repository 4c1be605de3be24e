package maps.remote;

/**
 * Binds with a null descriptor. The version is 0.
 */
public abstract class BitmapDescriptorFactoryStub extends RemoteStub implements BitmapDescriptorFactoryDelegate {
    public static final int version = 0;

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
