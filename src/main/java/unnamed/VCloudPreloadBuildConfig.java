/*
 * Release build constants for a preload library, version "0.2.0" with code 20090. All of them are
 * static final values that the compiler copies into code that reads them.
 */
package unnamed;

public final class VCloudPreloadBuildConfig {
    public static final String APPLICATION_ID = "com.bytedance.vcloud.preload";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.vcloud.preload";
    public static final int VERSION_CODE = 20090;
    public static final String VERSION_NAME = "0.2.0";
}
