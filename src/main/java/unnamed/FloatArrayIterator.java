/*
 * Walks a float array from index 0 and hands out each element as a primitive float through
 * Kotlin's FloatIterator contract. hasNext and nextFloat share the public index field.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.FloatIterator;
import kotlin.jvm.internal.Intrinsics;

public final class FloatArrayIterator extends FloatIterator {
    @NotNull
    public final float[] array;
    public int index;

    @Override
    public float nextFloat() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Java increments index before the bounds check fails, so this restores it to
            // array.length and hasNext stays false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    public FloatArrayIterator(@NotNull float[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
}
