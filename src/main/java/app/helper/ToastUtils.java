/*
 * Shows short toasts on the application context, so no activity is needed; null or empty messages
 * are silently dropped, and two aliases delegate to show.
 */
package app.helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.zaldavan.vp.app.AppApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {
    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showAppToast(String msg) {
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
