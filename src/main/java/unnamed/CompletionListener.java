package unnamed;

import androidx.annotation.NonNull;

public interface CompletionListener<TResult> {
    public void addOnCompleteListener(@NonNull Task<TResult> listener);
}
