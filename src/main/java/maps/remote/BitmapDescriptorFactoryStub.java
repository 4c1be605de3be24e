package maps.remote;

/**
 * Binds with the descriptor that BitmapDescriptorFactoryProxy writes as its interface token. The
 * version is 0.
 */
public abstract class BitmapDescriptorFactoryStub extends RemoteStub implements BitmapDescriptorFactoryDelegate {
    public static final int version = 0;

    protected BitmapDescriptorFactoryStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
