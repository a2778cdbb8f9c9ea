/*
 * Keeps a fixed mode and a volatile flag that initialize() sets to true.
 */
package unnamed;

public class SharedHelper {
    public final int mode;
    public volatile boolean initialized;

    public SharedHelper(int mode) {
        this.mode = mode;
    }

    public void initialize() {
        this.initialized = true;
    }
}
