package app.helper;

import android.app.Activity;

import com.zaldavan.vp.R;

/**
 * Back on the main screen: the first press only warns, a second press within two seconds exits.
 */
public class BackHandler {

    public static final long EXIT_INTERVAL = 2000;

    public final Activity activity;
    public long lastPressTime;

    public BackHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean shouldExit() {
        long now = System.currentTimeMillis();
        if (now - lastPressTime <= EXIT_INTERVAL) {
            return true;
        }
        lastPressTime = now;
        ToastUtils.show(activity.getString(R.string.main_press_again_exit));
        return false;
    }
}
