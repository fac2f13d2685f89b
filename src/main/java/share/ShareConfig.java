/*
 * Compile-time constants naming the share module's package, build type and version, with DEBUG set
 * to false.
 */
package share;

public final class ShareConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.zaldavan.share";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
