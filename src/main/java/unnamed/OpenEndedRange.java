/*
 * Range contract over comparable values: start, inclusive end, membership test and emptiness
 * check.
 */
package unnamed;

public interface OpenEndedRange<T extends Comparable<T>> {
    T getStart();

    T getEndInclusive();

    boolean contains(T value);

    boolean isEmpty();
}
