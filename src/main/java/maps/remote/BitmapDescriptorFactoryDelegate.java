package maps.remote;

import android.os.IInterface;

/**
 * The binder interface that BitmapDescriptorFactoryProxy calls and BitmapDescriptorFactoryStub serves.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
