/*
 * Holds compile-time constants: a release build type, a disabled debug flag and a tag string.
 */
package unnamed;

public final class AuthConfig {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;

    public static final String SMART_AUTH_TAG = "com.example.smart_auth";
}
