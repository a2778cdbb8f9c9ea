/*
 * Logs a throwable at error level under one tag; a null message prints as "null".
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static final String TAG = "unnamed";

    private DebugLog() {
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
