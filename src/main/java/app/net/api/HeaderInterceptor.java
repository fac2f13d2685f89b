/*
 * Rewrites each outgoing request. Every header entry is set, replacing any header of the same
 * name, and the param entries are appended to a form body or, for GET, to the query; other bodies
 * get headers only. The Builder fills the two insertion-ordered maps, and build hands out that
 * same instance, so refresh after a login changes the interceptor already in use.
 */
package app.net.api;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.helper.TokenUtils;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session's headers to every request, and its params to the query (GET) or the form body (POST form).
 */
public class HeaderInterceptor implements Interceptor {
    public final Map<String, String> headerParams = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> e : headerParams.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (request.body() instanceof FormBody) {
            FormBody.Builder form = new FormBody.Builder();
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                // Existing pairs are copied in encoded form so they are not encoded twice, while
                // the params added below are encoded by add.
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            // The rebuilt form replaces the body, and the method is set to POST.
            builder.post(form.build());
        } else if ("GET".equals(request.method())) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter appends, so a name already in the url appears twice.
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(url.build());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        public final HeaderInterceptor interceptor = new HeaderInterceptor();

        public Builder addHeaderParam(String key, String value) {
            // Null values are stored as empty strings, and a repeated key replaces the earlier
            // value.
            interceptor.headerParams.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addParam(String key, String value) {
            interceptor.params.put(key, value == null ? "" : value);
            return this;
        }

        public HeaderInterceptor build() {
            return interceptor;
        }

        /**
         * Re-reads the token after a login, so later requests carry the new session.
         */
        public void refresh() {
            // The token is sent both as a header and as a param; a null token becomes an empty
            // value.
            addHeaderParam("Authorization", TokenUtils.getToken());
            addParam("Authorization", TokenUtils.getToken());
        }
    }
}
