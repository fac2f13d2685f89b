/*
 * Decrypts Base64 text with AES, using the UTF-8 bytes of KEY, which must be 16, 24 or 32 bytes
 * long.
 */
package app.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts "aes" payloads of the backend (Base64 of AES/ECB/PKCS5Padding).
 */
public class AesUtils {
    public static String KEY = "YOUR_AES_KEY_16B";

    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key length or bad padding, yields an empty
            // string, which looks the same as an empty plaintext.
            return "";
        }
    }
}
