package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class WorkAccountStub extends RemoteStub implements WorkAccountService {

    protected WorkAccountStub() {
        super("com.google.android.gms.auth.account.IWorkAccountService");
    }

    /**
     * Returns the local implementation for the binder if there is one, otherwise a proxy wrapping it.
     */
    public static WorkAccountService asInterface(IBinder obj) {
        if (obj == null) return null;
        IInterface iface = obj.queryLocalInterface("com.google.android.gms.auth.account.IWorkAccountService");
        return iface instanceof WorkAccountService
                ? (WorkAccountService) iface
                : new WorkAccountProxy(obj);
    }
}
