/*
 * Produces a value of type T on demand, taking no arguments.
 */
package unnamed;

public interface Supplier<T> {
    public T get();
}
