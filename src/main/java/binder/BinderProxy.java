/*
 * Client side of a Binder interface. It wraps a remote IBinder and its descriptor, builds request
 * parcels stamped with that descriptor, and sends them. The reply is returned only after any
 * exception written by the remote side has been rethrown here.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }


    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request is recycled in every case. On failure the reply is recycled too, so after a
     * successful call the caller owns the returned reply and must recycle it.
     */
    public final Parcel transact(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
