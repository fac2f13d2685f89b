/*
 * Unwraps the server's JSON envelope before parsing a response. Codes 0 and 1 mean success:
 * aes-typed data is decrypted, and empty data becomes null. The other codes raise exceptions
 * carrying the envelope's message.
 */
package app.net.converter;

import android.text.TextUtils;

import androidx.annotation.Nullable;


import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.helper.AesUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;


public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final Type type;
    public static final String JSON_TYPE = "json";
    public static final String AES_TYPE = "aes";

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Nullable
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into a String up front because it is parsed more than once below;
        // the finally block closes the body on every path.
        String resp = value.string();
        try {
            // A first pass with the raw HttpResult type reads just the code and type; the full
            // target type is parsed later from resp.
            HttpResult result = gson.fromJson(resp, HttpResult.class);
            String errorMsg;
            int code = result.getCode();
            String dataType = result.getType();
            if (code == 1 || code == 0) {
                // Encrypted payloads are decrypted; absent or empty data becomes null
                if (AES_TYPE.equals(dataType)) {
                    String originData = AesUtils.decrypt(result.getData() == null ? "" : result.getData().toString());
                    if (TextUtils.isEmpty(originData) || "{}".equals(originData) || "[]".equals(originData)) {
                        result.setData(null);
                    } else {
                        // The decrypted text is JSON: it goes back into the envelope as a tree, so its
                        // string values keep their escapes.
                        result.setData(gson.fromJson(originData, JsonElement.class));
                    }
                    resp = gson.toJson(result);
                } else {
                    // For plain data, resp is rebuilt only when data is absent or empty; otherwise the
                    // original text is parsed as is.
                    String originData = result.getData() == null ? null : result.getData().toString();
                    if (TextUtils.isEmpty(originData) || "{}".equals(originData) || "[]".equals(originData)) {
                        result.setData(null);
                        resp = gson.toJson(result);
                    }
                }
                // resp is either the original text or the re-serialized envelope, so the target
                // type always sees the adjusted data.
                return gson.fromJson(resp, type);
            } else {
                // The body is parsed again as an error envelope to read the message.
                HttpErrResult errResult = gson.fromJson(resp, HttpErrResult.class);
                errorMsg = errResult.getMsg();
                // Code 0 was taken above, so this matches negatives: -1 throws ApiException, 2
                // throws TokenExpiredException, and 3 or higher throws ApiException.
                if (code < 1) {
                    throw new ApiException(errorMsg, code);
                } else if (code == 2) {
                    throw new TokenExpiredException(errorMsg, code);
                } else {
                    throw new ApiException(errorMsg, code);
                }
            }
        } finally {
            value.close();
        }
    }

}
