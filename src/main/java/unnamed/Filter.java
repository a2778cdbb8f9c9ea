/*
 * A one-method predicate over a non-null value of type T, exposed as public API.
 */
package unnamed;

import androidx.annotation.NonNull;

@ExposedApi
public interface Filter<T> {
    @ExposedApi
    boolean apply(@NonNull T t);
}
