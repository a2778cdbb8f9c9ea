package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// Sign-in callbacks that ignore every result until a subclass overrides the one it waits for.
public abstract class StatusCallbackBase extends Binder implements SignInCallbacks {

    @Override
    public void onSignIn(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
    }

    @Override
    public void onRevoke(Status status) throws RemoteException {
    }

    @Override
    public void onResult(Status status) throws RemoteException {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
