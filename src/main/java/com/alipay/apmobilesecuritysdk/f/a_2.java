/*
 * Stores and reads string values encrypted with SecretCodec, in one of two backends: a JSON object
 * kept under a name in SystemStore, or entries in PreferenceStore when a Context is given. Each
 * writer encrypts with SecretCodec.getKey() and each reader decrypts with that same key, so a
 * value can only be read back through the matching read overload. The two SystemStore methods lock
 * on the class, so one read-modify-write of the JSON cannot interleave with another; the Context
 * pair takes no lock. Every failure is swallowed: writers do nothing and readers return null.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import vendor.security.device.sdk.core.storage.ExternalStorage;
import vendor.security.device.sdk.core.storage.PreferenceStore;
import vendor.security.device.sdk.core.storage.SystemStore;
import vendor.security.device.sdk.core.util.StringUtil;
import vendor.security.device.sdk.core.util.crypto.SecretCodec;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {
    public a_2() {
    }

    /**
     * Merges one encrypted entry into the JSON stored under name. For example, stored {"a":"x"}
     * and key "b" gives {"a":"x","b":<cipher>}. Other keys are kept and an existing key is
     * overwritten. A blank name or key makes this a no-op.
     */
    public static void a(String name, String key, String value) {
        synchronized(a_2.class) {
            if (!StringUtil.isBlank(name) && !StringUtil.isBlank(key)) {
                try {
                    String stored = SystemStore.read(name);
                    JSONObject json = new JSONObject();
                    if (StringUtil.isNotBlank(stored)) {
                        try {
                            // Stored text that is not valid JSON is replaced by an empty object,
                            // so the write still happens but any earlier entries are lost.
                            json = new JSONObject(stored);
                        } catch (Exception e) {
                            json = new JSONObject();
                        }
                    }

                    json.put(key, SecretCodec.encrypt(SecretCodec.getKey(), value));
                    SystemStore.write(name, json.toString());

                    // After the store write, the system property and any regular file at
                    // .SystemConfig/<name> on external storage are removed. Errors from these
                    // steps are ignored, so they never undo the write above.
                    try {
                        System.clearProperty(name);
                    } catch (Throwable e) {
                    }

                    String path;
                    if (ExternalStorage.isAvailable()) {
                        path = ".SystemConfig" + File.separator + name;

                        try {
                            if (ExternalStorage.isAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable e) {
                }

            }
        }
    }

    /**
     * Returns null for blank input, no stored text, malformed JSON, a missing key (getString
     * throws and the catch handles it) or a failed decryption.
     */
    public static String a(String name, String key) {
        synchronized(a_2.class) {
            if (!StringUtil.isBlank(name) && !StringUtil.isBlank(key)) {
                try {
                    String stored = SystemStore.read(name);
                    if (StringUtil.isBlank(stored)) {
                        return null;
                    } else {
                        JSONObject json = new JSONObject(stored);
                        String encrypted = json.getString(key);
                        if (StringUtil.isBlank(encrypted)) {
                            return null;
                        } else {
                            String secret = SecretCodec.getKey();
                            String decrypted = SecretCodec.decrypt(secret, encrypted);
                            return decrypted;
                        }
                    }
                } catch (Throwable e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Writes a one-entry map to PreferenceStore under name, with no lock. Without a Context, or
     * with a blank name or key, nothing is written.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!StringUtil.isBlank(name) && !StringUtil.isBlank(key) && context != null) {
            try {
                String secret = SecretCodec.getKey();
                String encrypted = SecretCodec.encrypt(secret, value);
                Map<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PreferenceStore.write(context, name, values);
            } catch (Throwable e) {
            }

        }
    }

    public static String a(Context context, String name, String key) {
        if (context != null && !StringUtil.isBlank(name) && !StringUtil.isBlank(key)) {
            try {
                // The "" default makes a missing key read as blank, so the method returns null
                // instead of trying to decrypt.
                String encrypted = PreferenceStore.read(context, name, key, "");
                if (StringUtil.isBlank(encrypted)) {
                    return null;
                } else {
                    String secret = SecretCodec.getKey();
                    String decrypted = SecretCodec.decrypt(secret, encrypted);
                    return decrypted;
                }
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
