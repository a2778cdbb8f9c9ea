/*
 * Declares one step that turns a result into a new Task and may throw.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public interface Continuation<TResult, TContinuationResult> {
    @NonNull
    public Task<TContinuationResult> continueWith(TResult result) throws Exception;
}
