/*
 * Validates mobile numbers by pattern; isPhone delegates to isPhoneNumber.
 */
package app.helper;

import android.text.TextUtils;

/**
 * Mainland mobile numbers: 11 digits starting with 1[3-9].
 */
public class PhoneUtils {
    public static boolean isPhoneNumber(String phone) {
        // For example, "13812345678" passes, while "12812345678" or a 12-digit number fails; null
        // and empty fail before the regex runs.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhone(String phone) {
        return isPhoneNumber(phone);
    }
}
