package unnamed;

import android.app.Application;

import com.cssq.ad.util.ProjectJsonConfig;

/**
 * Hands the Application to the SDK parts that later read app files without a context.
 */
public final class SdkInitializer {
    public static void initialize(@NotNull Application application) {
        ProjectJsonConfig.INSTANCE.load(application);
    }
}
