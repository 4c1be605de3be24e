/*
 * Client side of a binder interface. It builds request parcels stamped with the descriptor, sends
 * them through the remote binder and rethrows any exception the other side wrote into the reply.
 * Both transact methods recycle the request parcel in every case, so callers must not reuse it
 * afterwards.
 */
package maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    /**
     * 描述
     */
    public final String descriptor;

    /**
     * binder
     */
    public final IBinder remote;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The caller owns the returned reply and must recycle it; on failure the reply is recycled
     * here before rethrowing.
     */
    public final Parcel transact(int methodId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(methodId, request, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The reply is read only for an exception and then recycled together with the request.
     */
    public final void transactOneWay(int methodId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(methodId, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    public final Parcel newRequestParcel() {
        Parcel p = Parcel.obtain();
        // RemoteStub calls enforceInterface on this token, so it has to be the first thing
        // written.
        p.writeInterfaceToken(descriptor);
        return p;
    }
}
