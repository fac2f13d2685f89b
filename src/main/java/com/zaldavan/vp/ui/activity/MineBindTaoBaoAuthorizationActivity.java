/*
 * Hosts a WebView that loads the authorization URL passed in the launching intent. initViews
 * configures the settings, installs the page and chrome clients and a native interface, then loads
 * the URL. When loading reaches full progress, the chrome client hides the loading indicator and
 * registers a "click" bridge handler; that handler stores a bind flag and posts a BindTaoBaoEvent.
 * The back key first walks the web history, and a launch marked as coming from the splash screen
 * goes to MainActivity instead. onDestroy tears the WebView down and nulls it.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.BindTaoBaoEvent;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.NativeInterface;
import com.zaldavan.vp.widgets.SafeBridgeWebView;

import app.helper.ToastUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

import org.greenrobot.eventbus.EventBus;

public class MineBindTaoBaoAuthorizationActivity extends ToolbarActivity {
    /**
     * Intent extra keys written by launch and read by readArguments and initViews; both sides must
     * use the same key, or the lookup returns null.
     */
    public static String customUrlExtra = "custom_url";
    public static String titleExtra = "title";

    /**
     * Set in initViews and nulled in onDestroy. onPause, onResume and onKeyDown use it without a
     * null check, so they rely on initViews having run.
     */
    public SafeBridgeWebView webView;
    /**
     * Receives the FROM_TYPE extra in initViews and is null when that extra is absent;
     * onBackPressed calls equals on the constant, so null simply takes the default branch.
     */
    public String fromSource = "";

    /**
     * KitKat is API 19; the result decides whether images load automatically and whether a
     * database path is set.
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private void setupWebClients() {
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        if (settings == null) return;

        // A text zoom of 100 percent keeps page text at its designed size regardless of the system
        // font scale.
        settings.setTextZoom(100);      // 文字缩放
        settings.setJavaScriptEnabled(true);    // js
        settings.setDomStorageEnabled(true);    // 启动dom
        settings.setDatabaseEnabled(true);                      // 启动db
        // Below KitKat, images are not loaded automatically.
        settings.setLoadsImagesAutomatically(isKitKatOrLater());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);    // 缓存
        settings.setAppCacheEnabled(true);      // 启动AppCache
        // Caps the application cache at 8 MiB (8 × 1024 × 1024 bytes) and stores it in the app's
        // cache directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);  // 1024 * 1024 * 8
        settings.setAppCachePath(this.getCacheDir().getAbsolutePath()); //设置缓存路径

        // Only before KitKat is a database path set, pointing at the app's database file named
        // "html".
        if (!isKitKatOrLater()) {
            settings.setDatabasePath(this.getDatabasePath("html").getPath());
        }

        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        settings.setUserAgentString("");
        // The WebView keeps file access, but pages loaded from file URLs get no access to other
        // files or other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    private void addJsBridge() {
        // Exposes a NativeInterface bound to this activity to page scripts under the name
        // AndroidNative. onDestroy removes it by that same name on older platforms, so the two
        // strings must match.
        webView.addJavascriptInterface(new NativeInterface(this), "AndroidNative");
    }

    /**
     * The URL and the title travel as extras; readArguments reads the title and initViews reads
     * the URL.
     */
    public static void launch(Context from, String customUrl, String title) {
        Intent intent = new Intent(from, MineBindTaoBaoAuthorizationActivity.class);
        intent.putExtra(customUrlExtra, customUrl);
        intent.putExtra(titleExtra, title);
        from.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_bind_tao_bao_authorization, getIntent().getStringExtra(titleExtra), BACK_VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.web_view);
        SafeBridgeWebView.disableAccessibility(getApplicationContext());

        // Settings, clients and the bridge are all installed before loadUrl, so the first page
        // load already runs with them.
        configureWebSettings();
        setupWebClients();
        addJsBridge();

        String url = getIntent().getStringExtra(customUrlExtra);
        fromSource = getIntent().getStringExtra(C.IntentKey.FROM_TYPE);
        // The indicator stays visible until ChromeClient.onProgressChanged reports 100.
        showLoading();
        webView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        // When launched with the splash marker, back starts MainActivity and finishes this screen
        // instead of using the default back handling.
        if (C.IntentKey.INTENT_SPLASH.equals(fromSource)) {
            MainActivity.start(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop loading, clear find matches, history, SSL choices and the cache
        // including disk files, load about:blank, detach child views, then destroy. The field is
        // nulled at the end.
        super.onDestroy();

        if (webView != null) {
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            // Below API 18, the interface is removed by name before destroy.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView.removeJavascriptInterface("AndroidNative");
            }
            webView.destroy();
        }
        webView = null;
    }

    /**
     * 监听按键，判断返回键时，是否有上一个页面，有上一个页面的话就返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView's history first. Only when there is no earlier page does
        // the key go to the default handling, which leads to onBackPressed above.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, not only this one; onResume
        // resumes them.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    // 自定义网页内容控制器..
    public class ChromeClient extends WebChromeClient {

        /**
         * Apart from onProgressChanged, every override in this class only delegates to the default
         * WebChromeClient behaviour.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress reaches 100 once per finished page, so each loaded page hides the indicator
            // and registers the "click" handler again under the same name.
            if (newProgress == 100) {
                hideLoading();

                webView.registerHandler("click", new BridgeHandler() {
                    @Override
                    public void handle(String data, CallBackFunction callback) {
                        // Shows the data sent by the page as a toast, stores "1" under
                        // SP_BIND_TAOBAO and posts BindTaoBaoEvent for subscribers. The callback
                        // is never called, so the page gets no reply.
                        ToastUtils.show(data);
                        AppApplication.getInstance().putString(C.Constant.SP_BIND_TAOBAO, "1");
                        EventBus.getDefault().post(new BindTaoBaoEvent());
                    }
                });
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    }

    // 自定义页面状态控制器..
    public class PageClient extends WebViewClient {
        /**
         * Apart from shouldOverrideUrlLoading, every override in this class only delegates to the
         * default WebViewClient behaviour.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView instead of going to another app;
            // returning true tells the WebView the load has been handled here.
            view.loadUrl(url);
            return true;
        }

    }
}
