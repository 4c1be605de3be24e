/*
 * Binder proxy whose descriptor must equal the matching stub's, since the stub enforces it on each
 * call.
 */
package maps.remote;

import android.os.IBinder;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
