/*
 * Compile-time constants naming the Douyin module's package, build type, channel, version code and
 * name, and SDK name and version.
 */
package douyin;

public final class DouyinConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.bytedance.sdk.open.douyin";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "chinaexternal";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String SDK_NAME = "opensdk-china-external";
    public static final String SDK_VERSION = "0.1.0.0";
}
