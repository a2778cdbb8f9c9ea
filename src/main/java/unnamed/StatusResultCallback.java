/*
 * Passes each Status delivered to onResult straight into the StatusPendingResult supplied at
 * construction, via its setResult method.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackBase {
    public final StatusPendingResult completionSource;
    public StatusResultCallback(StatusPendingResult completionSource) {
        super();
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        this.completionSource.setResult(status);
    }
}
