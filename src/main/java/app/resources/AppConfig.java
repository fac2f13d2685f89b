/*
 * Compile-time build constants: a release build with debugging off, version name 1.0.4 with
 * version code 5, and the API base URL, key and secret.
 */
package app.resources;


public final class AppConfig {
    public static final boolean DEBUG = false;

    public static final String APP_PACKAGE = "com.zaldavan.vp";

    public static final String BUILD_TYPE = "release";

    public static final String PUBLISH_CHANNEL = "publish";

    public static final int VERSION_CODE = 5;

    public static final String VERSION_NAME = "1.0.4";

    public static final String API_BASE_URL = "https://www.app.example/api/";

    public static final String API_KEY = "YOUR_API_KEY";

    public static final String API_SECRET = "YOUR_API_SECRET";

}
