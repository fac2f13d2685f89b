/*
 * Robolectric tests of GsonResponseBodyConverter on envelopes of code, msg, data and type. They
 * pin down that codes 1 and 0 yield a result, and that empty, blank-object or absent data becomes
 * null. They also check that "aes" data is decrypted before parsing, and which exception codes 2,
 * -1 and 3 raise.
 */
package app.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldavan.vp.model.entity.IsNeedCodeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.helper.AesUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The envelope rules every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {
    /**
     * The anonymous TypeToken keeps the generic type, so data is parsed as IsNeedCodeEntity.
     */
    final Type type = new TypeToken<HttpResult<IsNeedCodeEntity>>() {}.getType();
    final GsonResponseBodyConverter<HttpResult<IsNeedCodeEntity>> converter = new GsonResponseBodyConverter<>(new Gson(), type);

    HttpResult<IsNeedCodeEntity> convert(String json) throws Exception {
        // Wraps the JSON in an OkHttp body with a JSON media type, the form the converter
        // receives.
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successCodesPassAndEmptyDataBecomesNull() throws Exception {
        HttpResult<IsNeedCodeEntity> ok = convert("{\"code\":1,\"msg\":\"ok\",\"data\":{\"is_invite\":\"1\"},\"type\":\"json\"}");
        assertEquals("1", ok.getData().is_invite);
        // Code 0 also passes, and data given as an empty string comes back as null instead of
        // failing to parse.
        HttpResult<IsNeedCodeEntity> end = convert("{\"code\":0,\"msg\":\"no more\",\"data\":\"\",\"type\":\"json\"}");
        assertEquals(0, end.getCode());
        assertNull(end.getData());
        assertNull(convert("{\"code\":1,\"msg\":\"ok\",\"data\":{},\"type\":\"json\"}").getData());
        assertNull(convert("{\"code\":1,\"msg\":\"ok\",\"type\":\"json\"}").getData());
    }

    @Test
    public void encryptedDataIsDecryptedWithItsEscapes() throws Exception {
        // Builds the encrypted data for the test: AES/ECB/PKCS5Padding keyed with AesUtils.KEY as
        // UTF-8 bytes, then Base64.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // The plaintext holds escaped quotes, so the test checks that they come out as real quote
        // characters after decryption and parsing.
        String data = Base64.getEncoder().encodeToString(cipher.doFinal("{\"is_invite\":\"say \\\"1\\\"\"}".getBytes(StandardCharsets.UTF_8)));
        HttpResult<IsNeedCodeEntity> ok = convert("{\"code\":1,\"msg\":\"ok\",\"data\":\"" + data + "\",\"type\":\"aes\"}");
        assertEquals("say \"1\"", ok.getData().is_invite);
    }

    @Test
    public void failureCodesBecomeExceptionsWithTheMessage() throws Exception {
        try {
            convert("{\"code\":2,\"msg\":\"请先登录\",\"data\":\"\"}");
            fail();
        } catch (TokenExpiredException e) {
            assertEquals("请先登录", e.getMessage());
        }
        for (int code : new int[]{-1, 3}) {
            try {
                convert("{\"code\":" + code + ",\"msg\":\"余额不足\",\"data\":\"\"}");
                fail();
            } catch (ApiException e) {
                // The exact-class check requires -1 and 3 to raise plain ApiException rather than
                // a subclass, keeping msg and the code.
                assertEquals(ApiException.class, e.getClass());
                assertEquals("余额不足", e.getMessage());
                assertEquals(code, e.getCode());
            }
        }
    }
}
