/*
 * Checks FloatRange as a half-open range that includes its start and excludes its end, with
 * equality by value, and checks FloatArrayIterator's walk over a float array.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;
import org.junit.Test;

public class FloatRangeTest {
    @Test
    public void rangeIsHalfOpenAndEmptyRangesAreEqual() {
        FloatRange range = new FloatRange(1f, 2f);
        assertTrue(range.contains(1f));
        // The cast selects the Comparable overload of contains, which must agree with the float
        // overload.
        assertTrue(range.contains((Comparable) 1.5f));
        assertFalse(range.contains(2f));
        assertFalse(range.contains(0.5f));
        assertEquals(new FloatRange(1f, 2f), range);
        assertEquals(new FloatRange(1f, 2f).hashCode(), range.hashCode());
        assertNotEquals(new FloatRange(1f, 3f), range);
        assertEquals("1.0..<2.0", range.toString());

        FloatRange empty = new FloatRange(3f, 3f);
        assertTrue(empty.isEmpty());
        // Any two empty ranges are equal whatever their bounds, here 3..3 and 5..1, and an empty
        // range hashes to -1.
        assertEquals(new FloatRange(5f, 1f), empty);
        assertEquals(-1, empty.hashCode());
        assertNotEquals(range, empty);
    }

    @Test
    public void iteratorWalksTheArrayAndStopsAtItsEnd() {
        FloatArrayIterator it = new FloatArrayIterator(new float[]{1f, 2f});
        assertEquals(1f, it.nextFloat(), 0f);
        assertEquals(Float.valueOf(2f), it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextFloat);
        // The failed call past the end leaves index at 2, the length of the array.
        assertEquals(2, it.index);
    }
}
