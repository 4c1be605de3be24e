package maps.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes up to LAST_CALL_TRANSACTION are call transactions, and the caller's token must match this
        // binder's descriptor. Higher codes try Binder's built-in handling first, and only
        // unhandled ones reach dispatch.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }

        if (handled) {
            return true;
        }

        return this.dispatch(code, data, reply, flags);
    }
}
