/*
 * Binder interface for an opaque wrapped object. Its Stub resolves a binder either to a local
 * implementation or to a thin remote handle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ObjectWrapper extends IInterface {

    class Stub extends BaseBinderStub implements ObjectWrapper {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            super(DESCRIPTOR);
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process returns the local object directly; any other binder is
            // wrapped in a lambda whose asBinder gives back the raw binder.
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return () -> binder;
        }

        // The wrapper interface has no calls of its own.
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Returning false reports every code in the interface range as unknown.
            return false;
        }
    }
}
