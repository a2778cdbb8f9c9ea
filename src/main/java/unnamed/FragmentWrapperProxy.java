/*
 * Every getter and setter writes the interface token, marshals its arguments through ParcelUtils,
 * transacts a fixed call code on the remote binder and unmarshals the reply. transact owns both
 * parcels: it always recycles the request, and it recycles the reply itself only on failure,
 * otherwise handing it to the caller. The call helper and the send helpers read and then recycle
 * each reply, so every public method returns its parcels to the pool.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

// IFragmentWrapper over a remote binder: each call transacts the code IFragmentWrapper.Stub reads.
public final class FragmentWrapperProxy implements IFragmentWrapper {
    /**
     * Written first into every request parcel, it names the interface the remote side expects.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IFragmentWrapper";
    public final IBinder binder;

    public FragmentWrapperProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder rather than this proxy, so passing the proxy onward sends the
        // original remote object.
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        // Parcel.obtain draws from a shared pool, and every parcel built here is recycled inside
        // transact.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    // Sends the request and returns the reply, positioned after its exception header.
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call: the thread waits until the remote side
            // answers.
            this.binder.transact(code, data, reply, 0);
            // Turns an exception that the remote side wrote into the reply into a local throw.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply never reaches a caller, so it goes back to the pool here before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on success and on failure alike, so callers must not touch
            // it after transact.
            data.recycle();
        }
    }

    // Transacts a call without arguments and reads its answer from the reply.
    private <T> T call(int code, Function<Parcel, T> reader) throws RemoteException {
        Parcel reply = transact(code, newRequestParcel());
        try {
            // The reader must pull every value before the finally block returns the reply to the
            // pool.
            return reader.apply(reply);
        } finally {
            reply.recycle();
        }
    }

    private ObjectWrapper readWrapper(int code) throws RemoteException {
        // A null binder in the reply yields a null wrapper, as ObjectWrapper.Stub.asInterface
        // returns null for it.
        return call(code, reply -> ObjectWrapper.Stub.asInterface(reply.readStrongBinder()));
    }

    private IFragmentWrapper readFragment(int code) throws RemoteException {
        return call(code, reply -> IFragmentWrapper.Stub.asInterface(reply.readStrongBinder()));
    }

    private boolean readBoolean(int code) throws RemoteException {
        // Booleans travel as an int, and any nonzero value reads as true.
        return call(code, ParcelUtils::readBoolean);
    }

    private void sendWrapper(int code, ObjectWrapper wrapper) throws RemoteException {
        Parcel data = newRequestParcel();
        // A null wrapper is written as a null binder.
        ParcelUtils.writeStrongInterface(data, wrapper);
        // The reply carries no value, but it is still checked for a remote exception before it is
        // recycled.
        transact(code, data).recycle();
    }

    private void sendBoolean(int code, boolean value) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeBoolean(data, value);
        transact(code, data).recycle();
    }

    @Override
    public ObjectWrapper getView() throws RemoteException {
        // Codes 2 through 27 map one-to-one onto the methods below; changing any code sends the
        // call to a different remote method.
        return readWrapper(2);
    }

    @Override
    public Bundle getArguments() throws RemoteException {
        // A leading zero int means no bundle and yields null; otherwise Bundle.CREATOR rebuilds
        // the bundle from the bytes that follow.
        return call(3, reply -> ParcelUtils.readParcelable(reply, Bundle.CREATOR));
    }

    @Override
    public int getContainerId() throws RemoteException {
        return call(4, Parcel::readInt);
    }

    @Override
    public IFragmentWrapper getParentFragment() throws RemoteException {
        return readFragment(5);
    }

    @Override
    public ObjectWrapper getActivity() throws RemoteException {
        return readWrapper(6);
    }

    @Override
    public boolean isVisible() throws RemoteException {
        return readBoolean(7);
    }

    @Override
    public String getTag() throws RemoteException {
        // Null if the remote side wrote a null string.
        return call(8, Parcel::readString);
    }

    @Override
    public IFragmentWrapper getTargetFragment() throws RemoteException {
        return readFragment(9);
    }

    @Override
    public int getId() throws RemoteException {
        return call(10, Parcel::readInt);
    }

    @Override
    public boolean isDetached() throws RemoteException {
        return readBoolean(11);
    }

    @Override
    public ObjectWrapper getResources() throws RemoteException {
        return readWrapper(12);
    }

    @Override
    public boolean isRemoving() throws RemoteException {
        return readBoolean(13);
    }

    @Override
    public boolean isResumed() throws RemoteException {
        return readBoolean(14);
    }

    @Override
    public boolean isMenuVisible() throws RemoteException {
        return readBoolean(15);
    }

    @Override
    public boolean isInLayout() throws RemoteException {
        return readBoolean(16);
    }

    @Override
    public boolean isAdded() throws RemoteException {
        return readBoolean(17);
    }

    @Override
    public boolean isHidden() throws RemoteException {
        return readBoolean(18);
    }

    @Override
    public boolean isStateSaved() throws RemoteException {
        return readBoolean(19);
    }

    @Override
    public void setView(ObjectWrapper view) throws RemoteException {
        sendWrapper(20, view);
    }

    @Override
    public void setRetainInstance(boolean retain) throws RemoteException {
        sendBoolean(21, retain);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        sendBoolean(22, hasMenu);
    }

    @Override
    public void setMenuVisible(boolean menuVisible) throws RemoteException {
        sendBoolean(23, menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException {
        sendBoolean(24, isVisibleToUser);
    }

    @Override
    public void startActivity(Intent intent) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeParcelable(data, intent);
        // A null intent is sent as the flag 0 alone.
        transact(25, data).recycle();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeParcelable(data, intent);
        // The request code follows the intent, so the remote side has to read them in that order.
        data.writeInt(requestCode);
        transact(26, data).recycle();
    }

    @Override
    public void setContainer(ObjectWrapper container) throws RemoteException {
        sendWrapper(27, container);
    }
}
