/*
 * Client side of a binder call. newRequestParcel starts a request stamped with the interface
 * descriptor, the caller writes its arguments, and transact sends it synchronously and rethrows
 * any exception recorded in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsRetrieverServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking call that waits for the reply.
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when the call fails, so a request parcel must not be
            // used again after transact.
            data.recycle();
            reply.recycle();
        }
    }

    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public SmsRetrieverServiceProxy(IBinder binder, String str) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }
}
