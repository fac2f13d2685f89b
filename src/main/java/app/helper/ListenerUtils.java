package app.helper;

import android.view.View;

/**
 * Sets the target as the click listener of each given view (when the target is one).
 */
public class ListenerUtils {

    public static void bindListeners(Object target, View[] views) {
        if (!(target instanceof View.OnClickListener) || views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener((View.OnClickListener) target);
            }
        }
    }
}
