/*
 * Server side of a Binder interface. It registers itself under a descriptor and routes each
 * incoming transaction either to Binder's built-in handling or to the onCustomTransact hook.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data,
                                 Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system codes and go to Binder first. User codes
        // must carry this descriptor's token, or enforceInterface throws. If super leaves a system
        // code unhandled, that code still reaches onCustomTransact.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            handled = false;
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handled || onCustomTransact(code, data, reply, flags);
    }


    /**
     * Hook for subclasses; by default it reports every code as unhandled.
     */
    public boolean onCustomTransact(int code, Parcel data,
                                       Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
