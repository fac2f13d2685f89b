/*
 * Compile-time constants naming the pay module's package, build type and version, with DEBUG set
 * to false.
 */
package pay;

public final class PayConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.zaldavan.payhelper";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
