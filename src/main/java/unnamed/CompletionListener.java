/*
 * Declares one callback that receives a Task carrying the given result type.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public interface CompletionListener<TResult> {
    public void addOnCompleteListener(@NonNull Task<TResult> listener);
}
