/*
 * Builds the one shared HTTP stack: an OkHttp builder with a disk cache, timeouts and a header
 * interceptor, from which Retrofit instances and ApiService proxies are made. The constructor runs
 * once, on the first getInstance call, and reads the application's cache directory and the current
 * token at that moment. createService and createServiceForHost each build a fresh Retrofit from
 * the same builder and overwrite the retrofit field, so the field holds whichever was built last.
 * BasePresenter calls createService once, through its static field.
 */
package app.net.api;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.constant.UrlConstant;

import app.net.converter.GsonConverterFactory;
import app.helper.TokenUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


public class ApiClient {
    public OkHttpClient.Builder okHttpBuilder;
    public Retrofit retrofit;
    public HeaderInterceptor.Builder headerInterceptorBuilder;

    // Holds the single shared client, created on first access
    public static class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static ApiClient getInstance() {
        return ApiClient.InstanceHolder.getInstance();
    }

    public String baseUrl;

    private ApiClient() {
        // The cache lives in a "responses" folder under the app cache directory and is capped at
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        File cacheDir = new File(AppApplication.getInstance().getCacheDir(), "responses");
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        okHttpBuilder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(C.Constant.TIME_OUT_CONNECT, TimeUnit.MILLISECONDS)
                .readTimeout(C.Constant.TIME_OUT_READ, TimeUnit.MILLISECONDS)
                .writeTimeout(C.Constant.TIME_OUT_WRITE, TimeUnit.MILLISECONDS);
        headerInterceptorBuilder = new HeaderInterceptor.Builder();
        // The token is read here once, so the header and param values are those present when the
        // singleton was first created.
        HeaderInterceptor headerInterceptor = headerInterceptorBuilder
                .addHeaderParam("Authorization", TokenUtils.getToken())
                .addParam("Authorization", TokenUtils.getToken())
                .build();
        okHttpBuilder.addInterceptor(headerInterceptor);

        baseUrl = UrlConstant.HOST_URL;
    }

    public ApiService createService() {
        // Reads UrlConstant.HOST_URL at each call rather than the baseUrl field.
        retrofit = new Retrofit.Builder()
                .baseUrl(UrlConstant.HOST_URL)
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    public ApiService createServiceForHost(String host) {
        // The host is refreshed first so that HOST_URL, and from it baseUrl, hold the new value
        // before the Retrofit is built.
        UrlConstant.refreshHost(host);
        baseUrl = UrlConstant.HOST_URL;

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    public void refreshHeaders() {
        headerInterceptorBuilder.refresh();
    }
}
