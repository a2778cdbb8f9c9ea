/*
 * Closes a Closeable quietly: null is skipped and any Exception from close() is swallowed.
 */
package unnamed;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
