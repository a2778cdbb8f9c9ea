/*
 * Fixed constants for a release, non-debug library build. They are compile-time values, so the
 * compiler copies them into the code that reads them.
 */
package unnamed;

public final class FfmpegBuildConfig {
    public static final String APPLICATION_ID = "com.ss.ttffmpeg";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_FLAG = true;
    public static final String FLAVOR = "";
    public static final boolean LITE_FLAG = false;
    /**
     * Deprecated, and holds the same string as APPLICATION_ID.
     */
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.ss.ttffmpeg";
    public static final String SDK_NAME = "ttffmpeg";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1.21.5-tob-lite";
}
