/*
 * Binder interface that receives sign-in outcomes: an account with its Status, a revocation
 * Status, or a plain Status result. Each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignIn(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void onRevoke(Status status) throws RemoteException;

    void onResult(Status status) throws RemoteException;
}
