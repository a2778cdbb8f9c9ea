/*
 * Wraps an IBinder so it can be passed around as a WorkAccountService; asBinder hands back the
 * same binder the constructor received.
 */
package unnamed;

import android.os.IBinder;

// WorkAccountService over a remote binder.
public final class WorkAccountProxy implements WorkAccountService {
    public final IBinder binder;

    public WorkAccountProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
