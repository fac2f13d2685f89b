/*
 * Reads the UMENG_CHANNEL string from the app's manifest meta-data and gives an empty string when
 * there is no meta-data or no such entry; a missing package throws NameNotFoundException.
 */
package app.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The release channel from the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelUtils {
    public static String getChannel(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
    }
}
