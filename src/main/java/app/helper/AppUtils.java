package app.helper;

import android.content.Context;

/**
 * The app's own device/app info (not Blankj's AppUtils, whose version lookup it uses).
 */
public class AppUtils {

    /**
     * Height of the system status bar in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The installed app's versionCode.
     */
    public static int getVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
