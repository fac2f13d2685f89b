package app.helper;

import androidx.core.content.ContextCompat;

import com.zaldavan.vp.app.AppApplication;

public class ResourceUtils {
    public static String getString2(int stringId) {
        return AppApplication.a().getResources().getString(stringId);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppApplication.a().getApplicationContext(), colorId);
    }
}
