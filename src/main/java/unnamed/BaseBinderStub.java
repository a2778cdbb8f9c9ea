/*
 * Base for local Binder objects: it registers itself under a descriptor so that
 * queryLocalInterface finds it in-process. It checks each interface transaction's token and then
 * routes the call to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinderStub extends Binder implements IInterface {

    public BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Calls up to LAST_CALL_TRANSACTION are the interface's own; the rest are Binder's.
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's token names a different interface.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;
}
