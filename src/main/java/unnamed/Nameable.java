/*
 * Single-method interface for anything that reports its name as a String.
 */
package unnamed;

public interface Nameable<T> {
    String getName();
}
