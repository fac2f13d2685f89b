/*
 * Changes the status bar colour and whether its icons are drawn light or dark.
 */
package app.helper;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and icon mode.
 */
public class StatusBarUtils {
    public static void setStatusBarMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // dark clears the light-status-bar flag, which makes the system draw light icons; other
        // visibility flags are kept by reading and rewriting the current value.
        if (dark) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(int color, Window window) {
        window.setStatusBarColor(color);
    }
}
