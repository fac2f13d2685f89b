/*
 * Hooks the custom Gson request and response converters into Retrofit, with one shared Gson
 * instance. Request bodies are written as UTF-8 JSON, and response bodies are unwrapped from the
 * server's envelope before being parsed into the declared type.
 */
package app.net.converter;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;


public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * The default Gson writes null fields rather than dropping them and parses dates as
     * year-month-day, a literal T, then hours, minutes and seconds.
     */
    public static GsonConverterFactory createDefault() {
        return create(new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .serializeNulls()
                .create());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type and ignores the annotations, so each response body
        // goes through the envelope checks.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type adapter is looked up here, once per converter, rather than on every request.
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
