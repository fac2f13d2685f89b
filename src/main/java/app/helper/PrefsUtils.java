/*
 * Reads and writes strings in the private "config" SharedPreferences file. Both methods share a
 * static field that opens the file on first use, from whichever Context comes first.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    public static SharedPreferences preferences;

    public static String getString(Context context, String key, String defValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return preferences.getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // ignored.
        preferences.edit().putString(key, value).commit();
    }
}
