package app.helper;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A device id: Android's id when it has one, else a random one.
 */
public class DeviceIdUtils {
    public final Context context;

    public DeviceIdUtils(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }
}
