/*
 * Describes a fragment exposed across a Binder boundary, where every query or setter may fail with
 * RemoteException. The nested Stub is the receiving side. asInterface gives callers either the
 * in-process implementation or a FragmentWrapperProxy around the binder. dispatchTransaction
 * decodes an incoming transaction code, calls the matching abstract method on the subclass and
 * writes the outcome into the reply parcel. Object values cross as strong binders, booleans and
 * Parcelables go through ParcelUtils, and ints and strings use the Parcel directly.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IFragmentWrapper extends IInterface {
    /**
     * Code 2 returns this to remote callers as a strong binder, as codes 6 and 12 do for
     * getActivity and getResources.
     */
    @NonNull ObjectWrapper getView() throws RemoteException;

    /**
     * The result may be null, and code 3 sends it with ParcelUtils.writeParcelable rather than as
     * a binder.
     */
    @Nullable Bundle getArguments() throws RemoteException;

    /**
     * Parent and target lookups (codes 5 and 9) return another IFragmentWrapper or null, so
     * fragments nest as further binders.
     */
    @Nullable IFragmentWrapper getParentFragment() throws RemoteException;

    @NonNull ObjectWrapper getActivity() throws RemoteException;

    @NonNull ObjectWrapper getResources() throws RemoteException;

    boolean isAdded() throws RemoteException;

    boolean isHidden() throws RemoteException;

    /**
     * Code 20 rebuilds the argument from a strong binder through ObjectWrapper.Stub.asInterface
     * before calling this, and setContainer (code 27) works the same way.
     */
    void setView(@NonNull ObjectWrapper view) throws RemoteException;

    boolean isMenuVisible() throws RemoteException;

    @Nullable IFragmentWrapper getTargetFragment() throws RemoteException;

    boolean isInLayout() throws RemoteException;

    void setContainer(@NonNull ObjectWrapper container) throws RemoteException;

    /**
     * Code 8 writes the tag with Parcel.writeString, so a null tag reaches the caller as null.
     */
    @Nullable String getTag() throws RemoteException;

    void setRetainInstance(boolean retain) throws RemoteException;

    void setHasOptionsMenu(boolean hasMenu) throws RemoteException;

    void setMenuVisible(boolean menuVisible) throws RemoteException;

    void startActivity(@NonNull Intent intent) throws RemoteException;

    /**
     * Code 26 reads the Intent before the request code, so callers must write them in that order.
     */
    void startActivityForResult(@NonNull Intent intent, int requestCode) throws RemoteException;

    boolean isRemoving() throws RemoteException;

    int getId() throws RemoteException;

    boolean isResumed() throws RemoteException;

    int getContainerId() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;

    boolean isStateSaved() throws RemoteException;

    boolean isDetached() throws RemoteException;

    /**
     * Subclasses supply the fragment behaviour, and the stub only translates transactions into
     * calls on these abstract methods and back.
     */
    abstract class Stub extends BaseBinderStub implements IFragmentWrapper {

        @NonNull
        public static IFragmentWrapper asInterface(@NonNull IBinder binder) {
            // A null binder yields null instead of a proxy.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under this descriptor when the
            // binder is a local Binder, which lets in-process callers skip parceling.
            IInterface iInterface =
                    binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            if (iInterface instanceof IFragmentWrapper) {
                return (IFragmentWrapper) iInterface;
            }
            // Any other binder, such as one from another process, is wrapped in a
            // FragmentWrapperProxy.
            return new FragmentWrapperProxy(binder);
        }

        // Each transaction code calls one wrapper method and writes its result to the reply.
        @Override
        public final boolean dispatchTransaction(
                int code, @NonNull Parcel data, @NonNull Parcel reply, int flags)
                throws RemoteException {
            // These are declared once because the whole switch body is one scope, and several
            // cases reuse them for values of the same type.
            IFragmentWrapper fragment;
            ObjectWrapper wrapper;
            boolean result;
            switch (code) {
                // Each getter case calls the method first and writes writeNoException ahead of the
                // value, so the reader sees the exception status before the result.
                case 2:
                    ObjectWrapper view = getView();
                    reply.writeNoException();
                    ParcelUtils.writeStrongInterface(reply, view);
                    return true;
                case 3:
                    Bundle arguments = getArguments();
                    reply.writeNoException();
                    ParcelUtils.writeParcelable(reply, arguments);
                    return true;
                case 4:
                    int containerId = getContainerId();
                    reply.writeNoException();
                    reply.writeInt(containerId);
                    return true;
                case 5:
                    fragment = getParentFragment();
                    reply.writeNoException();
                    ParcelUtils.writeStrongInterface(reply, fragment);
                    return true;
                case 6:
                    ObjectWrapper activity = getActivity();
                    reply.writeNoException();
                    ParcelUtils.writeStrongInterface(reply, activity);
                    return true;
                case 7:
                    result = isVisible();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 8:
                    String tag = getTag();
                    reply.writeNoException();
                    reply.writeString(tag);
                    return true;
                case 9:
                    fragment = getTargetFragment();
                    reply.writeNoException();
                    ParcelUtils.writeStrongInterface(reply, fragment);
                    return true;
                case 10:
                    int id = getId();
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;
                case 11:
                    result = isDetached();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 12:
                    ObjectWrapper resources = getResources();
                    reply.writeNoException();
                    ParcelUtils.writeStrongInterface(reply, resources);
                    return true;
                case 13:
                    result = isRemoving();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 14:
                    result = isResumed();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 15:
                    result = isMenuVisible();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 16:
                    result = isInLayout();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 17:
                    result = isAdded();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 18:
                    result = isHidden();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 19:
                    result = isStateSaved();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, result);
                    return true;
                case 20:
                    // Each setter case reads all its arguments and calls
                    // ParcelUtils.enforceNoDataAvail on the request before invoking the method.
                    // Its reply carries only the no-exception marker.
                    wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(data);
                    setView(wrapper);
                    reply.writeNoException();
                    return true;
                case 21:
                    boolean retain = ParcelUtils.readBoolean(data);
                    ParcelUtils.enforceNoDataAvail(data);
                    setRetainInstance(retain);
                    reply.writeNoException();
                    return true;
                case 22:
                    boolean hasMenu = ParcelUtils.readBoolean(data);
                    ParcelUtils.enforceNoDataAvail(data);
                    setHasOptionsMenu(hasMenu);
                    reply.writeNoException();
                    return true;
                case 23:
                    boolean menuVisible = ParcelUtils.readBoolean(data);
                    ParcelUtils.enforceNoDataAvail(data);
                    setMenuVisible(menuVisible);
                    reply.writeNoException();
                    return true;
                case 24:
                    boolean isVisibleToUser = ParcelUtils.readBoolean(data);
                    ParcelUtils.enforceNoDataAvail(data);
                    setUserVisibleHint(isVisibleToUser);
                    reply.writeNoException();
                    return true;
                case 25:
                    // The Intent is rebuilt through ParcelUtils.readParcelable using
                    // Intent.CREATOR.
                    Intent intent = (Intent) ParcelUtils.readParcelable(data, Intent.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    startActivity(intent);
                    reply.writeNoException();
                    return true;
                case 26:
                    // This local is named intent2 because case 25's intent is still in scope
                    // throughout the switch block.
                    Intent intent2 = (Intent) ParcelUtils.readParcelable(data, Intent.CREATOR);
                    // A Parcel is consumed in sequence, so reading this before the Intent would
                    // misread both values.
                    int requestCode = data.readInt();
                    ParcelUtils.enforceNoDataAvail(data);
                    startActivityForResult(intent2, requestCode);
                    reply.writeNoException();
                    return true;
                case 27:
                    wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(data);
                    setContainer(wrapper);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 2 to 27, including 1, return false and leave the reply
                    // untouched.
                    return false;
            }
        }

        /**
         * Passes the same descriptor string that asInterface looks up with queryLocalInterface.
         */
        public Stub() {
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }
    }
}
