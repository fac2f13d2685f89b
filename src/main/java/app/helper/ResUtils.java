/*
 * Looks up strings and colours through the application instance, so no caller context is needed;
 * getFormattedString is an alias of the formatting getString.
 */
package app.helper;

import androidx.core.content.ContextCompat;

import com.zaldavan.vp.app.AppApplication;

public class ResUtils {
    public static String getString(int stringId) {
        return AppApplication.getInstance().getResources().getString(stringId);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppApplication.getInstance().getApplicationContext(), colorId);
    }

    public static String getString(int stringId, Object... formatArgs) {
        // A call with only an id binds to the single-argument overload above, not to this varargs
        // one.
        return AppApplication.getInstance().getResources().getString(stringId, formatArgs);
    }

    public static String getFormattedString(int stringId, Object... formatArgs) {
        return getString(stringId, formatArgs);
    }
}
