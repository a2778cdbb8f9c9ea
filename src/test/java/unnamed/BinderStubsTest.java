/*
 * Exercises IFragmentWrapper.Stub, WorkAccountStub and SmsRetrieverServiceProxy through raw Binder
 * transactions inside one Robolectric process. The Fragment class gives fixed answers and records
 * the calls it receives. remote() wraps any binder in a plain forwarding Binder, which makes
 * asInterface treat it as another process's object and hand back a proxy. The tests check both
 * paths: the local one, where asInterface returns the stub itself, and the proxy one, where calls
 * are written into Parcels, dispatched to the stub by code and read back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderStubsTest {
    static final String FRAGMENT = "com.google.android.gms.dynamic.IFragmentWrapper";

    // A fragment on the far side: fixed answers, and the calls it got.
    static class Fragment extends IFragmentWrapper.Stub {
        /**
         * A single fixed object, so the test can check that the proxy hands back this very view.
         */
        final ObjectWrapper view = new ObjectWrapper.Stub();
        /**
         * menuVisible and started record what the proxy's setter calls delivered, for the
         * assertions to read.
         */
        boolean menuVisible;
        Intent started;
        public ObjectWrapper getView() { return view; }
        public Bundle getArguments() { Bundle b = new Bundle(); b.putString("k", "v"); return b; }
        public IFragmentWrapper getParentFragment() { return null; }
        public ObjectWrapper getActivity() { return null; }
        public ObjectWrapper getResources() { return null; }
        public boolean isAdded() { return true; }
        public boolean isHidden() { return false; }
        public void setView(ObjectWrapper v) { }
        public boolean isMenuVisible() { return menuVisible; }
        public IFragmentWrapper getTargetFragment() { return null; }
        public boolean isInLayout() { return false; }
        public void setContainer(ObjectWrapper c) { }
        public String getTag() { return "tag"; }
        public void setRetainInstance(boolean r) { }
        public void setHasOptionsMenu(boolean m) { }
        public void setMenuVisible(boolean m) { menuVisible = m; }
        public void startActivity(Intent i) { started = i; }
        public void startActivityForResult(Intent i, int c) { }
        public boolean isRemoving() { return false; }
        public int getId() { return 42; }
        public boolean isResumed() { return true; }
        public int getContainerId() { return 7; }
        public boolean isVisible() { return true; }
        public void setUserVisibleHint(boolean h) { }
        public boolean isStateSaved() { return false; }
        public boolean isDetached() { return false; }
    }

    // Another process's binder: no local interface, transactions pass on to the target.
    static IBinder remote(IBinder target) {
        // A new Binder has no interface attached, so its queryLocalInterface gives null;
        // onTransact passes the same code and parcels on to the target.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void fragmentStubAnswersByCodeLocallyAndThroughAProxy() throws Exception {
        Fragment fragment = new Fragment();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The descriptor token goes first, ahead of any arguments, in the same way a proxy writes
        // it.
        data.writeInterfaceToken(FRAGMENT);
        // The stub answers code 8 with getTag().
        assertTrue(fragment.transact(8, data, reply, 0));
        // The reply starts with the exception header, which has to be read before the result
        // string.
        reply.readException();
        assertEquals("tag", reply.readString());
        // Rewinds the request so the same token is read again for the next code.
        data.setDataPosition(0);
        // The stub does not handle an unknown code such as 99, so transact returns false.
        assertFalse(fragment.transact(99, data, reply, 0));

        assertSame(fragment, IFragmentWrapper.Stub.asInterface(fragment));
        // Behind remote(), asInterface finds no local interface and builds a FragmentWrapperProxy.
        IFragmentWrapper proxy = IFragmentWrapper.Stub.asInterface(remote(fragment));
        assertTrue(proxy instanceof FragmentWrapperProxy);
        assertEquals("tag", proxy.getTag());
        assertEquals(42, proxy.getId());
        assertTrue(proxy.isVisible());
        // The proxy returns the fragment's own view instance, and the Bundle's contents survive
        // the round trip.
        assertSame(fragment.view, proxy.getView());
        assertEquals("v", proxy.getArguments().getString("k"));
        assertNull(proxy.getParentFragment());
        // Setter calls carry their argument through to the fragment's fields.
        proxy.setMenuVisible(true);
        assertTrue(fragment.menuVisible);
        proxy.startActivity(new Intent("open"));
        assertEquals("open", fragment.started.getAction());
    }

    @Test
    public void workAccountStubIsFoundLocallyElseProxied() {
        WorkAccountStub local = new WorkAccountStub() {
            // This local stub answers no codes; only the choice between the stub itself and a
            // proxy is checked.
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                return false;
            }
        };
        assertSame(local, WorkAccountStub.asInterface(local));
        IBinder other = remote(local);
        WorkAccountService proxy = WorkAccountStub.asInterface(other);
        assertTrue(proxy instanceof WorkAccountProxy);
        // The proxy keeps the binder it was built on.
        assertSame(other, proxy.asBinder());
    }

    @Test
    public void smsProxySendsItsTokenAndReadsTheException() throws Exception {
        String[] got = new String[1];
        // Plays the service: it checks the request's token, keeps the first string, and answers
        // code 2 with an exception.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                got[0] = data.readString();
                if (code == 2) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        SmsRetrieverServiceProxy proxy = new SmsRetrieverServiceProxy(service, null);
        // The service enforces its descriptor before reading "start", so the parcel from
        // newRequestParcel must already hold the interface token.
        Parcel request = proxy.newRequestParcel();
        request.writeString("start");
        proxy.transact(1, request);
        assertEquals("start", got[0]);
        // An exception written into the reply comes back out of transact with the same type.
        assertThrows(IllegalStateException.class, () -> proxy.transact(2, proxy.newRequestParcel()));
    }
}
