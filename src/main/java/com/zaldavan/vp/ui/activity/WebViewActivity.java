/*
 * Shows a web page in a SafeWebView under a toolbar whose title, like the URL, comes from the
 * launching intent. initViews applies settings, installs the view and chrome clients and a
 * JavaScript bridge named AndroidNative, then loads the URL. The back key first walks back through
 * the page history; once that is empty, a screen opened from the splash goes to MainActivity
 * instead of just closing. Pause and resume also pause and resume the WebView and its timers, and
 * onDestroy tears the WebView down before dropping it.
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
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.NativeInterface;
import com.zaldavan.vp.widgets.SafeWebView;

public class WebViewActivity extends ToolbarActivity {

   /**
    * Found in initViews and set to null in onDestroy.
    */
   public SafeWebView webView;

   /**
    * Intent extra keys shared by start and the code that reads the extras back.
    */
   public static String customUrlKey = "custom_url";
   public static String titleKey = "title";
   /**
    * Overwritten from the intent and may become null when the extra is absent; onBackPressed
    * compares with the constant first, so null is handled.
    */
   public String fromPage = "";

   @Override
   public void readArguments(Bundle arguments) {
      String toolTitle = getIntent().getStringExtra(titleKey);
      initLayout(R.layout.layou_service, toolTitle, BACK_VISIBLE);
   }

   @Override
   public void initData() {

   }

   @Override
   public void initViews() {
      webView = findViewById(R.id.web_view);
      webView.disableAccessibility(getApplicationContext());

      // Settings, clients and the bridge are all in place before loadUrl, so the first page
      // already runs with them.
      setupSettings();
      setupClients();
      addJsInterface();
      String url = getIntent().getStringExtra(customUrlKey);
      fromPage = getIntent().getStringExtra(C.IntentKey.FROM_TYPE);
      webView.loadUrl(url);
   }


   @Override
   public void onBackPressed() {
      // Only a splash origin is redirected to MainActivity and finished; any other origin gets the
      // default back behavior.
      if (C.IntentKey.INTENT_SPLASH.equals(fromPage)) {
         MainActivity.start(this);
         finish();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onDestroy() {
      // Stops loading, clears state, loads a blank page and removes child views before destroy;
      // the field is nulled even when it was already null.
      super.onDestroy();
      if (webView != null) {
         webView.stopLoading();
         webView.clearMatches();
         webView.clearHistory();
         webView.clearSslPreferences();
         webView.clearCache(true);
         webView.loadUrl("about:blank");
         webView.removeAllViews();
         // Below API 18 the bridge is removed by name before destroy.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.removeJavascriptInterface("AndroidNative");
         }
         webView.destroy();
      }
      webView = null;
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Goes back in page history while there is any; only then does the key reach the default
      // handling.
      if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
         webView.goBack();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }


   /**
    * True on API 19 and above.
    */
   public static boolean isKitKatOrLater() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
   }

   private void setupClients() {
      webView.setWebViewClient(new ViewClient());
      webView.setWebChromeClient(new ChromeClient());
   }

   private void setupSettings() {
      WebSettings ws = webView.getSettings();
      if (ws == null) {
         return;
      }
      // Fixes text zoom at 100 percent.
      ws.setTextZoom(100);

      // JavaScript Enabled ( use JavaScriptInterface )
      ws.setJavaScriptEnabled(true);
      // DOM Storage Enabled ( Local Storage )
      ws.setDomStorageEnabled(true);
      // Database Storage Enabled ( html5 web database API )
      ws.setDatabaseEnabled(true);
      // Load Images Automatically ( kitkat or later )
      ws.setLoadsImagesAutomatically(WebViewActivity.isKitKatOrLater());
      // AppCache Cache
      ws.setCacheMode(WebSettings.LOAD_DEFAULT);
      ws.setAppCacheEnabled(true);
      // Application cache capped at 8 * 1024 * 1024 = 8,388,608 bytes and stored in the app's
      // cache directory.
      ws.setAppCacheMaxSize(8 * 1024 * 1024);
      ws.setAppCachePath(this.getCacheDir().getAbsolutePath());
      // Database Path ( before kitkat )
      if (!isKitKatOrLater()) {
         // A database path is only set on versions before API 19.
         ws.setDatabasePath(this.getDatabasePath("html").getPath());
      }
      // Save Password
      ws.setSavePassword(false);
      // Zoom Support
      ws.setSupportZoom(true);
      // User Agent string indicator
      ws.setUserAgentString("");

      // File Access Permission
      ws.setAllowFileAccess(true);
      // NOTE: please consider FILE URL SCHEME access
      ws.setAllowFileAccessFromFileURLs(false);
      ws.setAllowUniversalAccessFromFileURLs(false);
   }

   private void addJsInterface() {
      // The bridge is exposed as AndroidNative, the same name removed in onDestroy.
      webView.addJavascriptInterface(new NativeInterface(this), "AndroidNative");
   }

   /**
    * start sets no FROM_TYPE extra, so pages opened this way use the normal back behavior.
    */
   public static void start(Context context, String url, String title) {
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtra(customUrlKey, url);
      intent.putExtra(titleKey, title);
      context.startActivity(intent);
   }


   //--------------------
   // VIEW CLIENT
   //--------------------
   public class ViewClient extends WebViewClient {

      /**
       * Every callback in this client except shouldOverrideUrlLoading only calls super, so default
       * WebView behavior applies.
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
      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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
         // Loads every navigation in this same WebView, and returning true stops the system from
         // handling it elsewhere.
         view.loadUrl(url);
         return true;
      }
   }


   //--------------------
   // CHROME CLIENT
   //--------------------
   public class ChromeClient extends WebChromeClient {

      /**
       * Every callback here only calls super, so console, dialogs, progress, icon and title use
       * the default handling.
       */
      @Override
      public boolean onConsoleMessage(ConsoleMessage cm) {
         return super.onConsoleMessage(cm);
      }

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
      public void onProgressChanged(WebView view, int newProgress) {
         super.onProgressChanged(view, newProgress);
      }

      @Override
      public void onReceivedIcon(WebView view, Bitmap icon) {
         super.onReceivedIcon(view, icon);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
         super.onReceivedTitle(view, title);
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      webView.onPause();
      // pauseTimers acts on all WebViews in the process, and onResume undoes it with resumeTimers.
      webView.pauseTimers();
   }

   @Override
   public void onResume() {
      super.onResume();
      webView.onResume();
      webView.resumeTimers();
   }

}
