/*
 * Keeps a single lazily built AuthManager whose constructor creates an AuthClient and initializes
 * a static SharedHelper; start and stop forward to that client.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class AuthManager {

    public volatile static AuthManager instance;
    public final AuthClient client;
    public static SharedHelper sharedHelper;


    public AuthManager(@NonNull Context context) {
        client = new AuthClient(context);
        sharedHelper = new SharedHelper(0);
        sharedHelper.initialize();
    }

    /**
     * Double-checked locking on the volatile field; the context matters only on the first call,
     * and later calls ignore it.
     */
    public static AuthManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Null until some AuthManager has been constructed.
     */
    public static SharedHelper getSharedHelper() {
        return sharedHelper;
    }

    public AuthClient getClient() {
        return client;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
