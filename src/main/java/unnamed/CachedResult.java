package unnamed;

// Computes its value once, from the arguments of the first get(), and answers it from then on.
public abstract class CachedResult<T> {
    private volatile boolean computed;
    private T value;

    protected abstract T compute(Object... args);

    public final T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
