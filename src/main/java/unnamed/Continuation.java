package unnamed;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
    @NonNull
    public Task<TContinuationResult> continueWith(TResult result) throws Exception;
}
