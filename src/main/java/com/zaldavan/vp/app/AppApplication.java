/*
 * Runs at process start: it records the instance, screen size and channel, reads SDK keys from
 * manifest meta-data, initialises the third-party SDKs, and subscribes itself to EventBus. Its
 * static fields are process-wide state that other classes read, and they are only filled once
 * onCreate has run, so getInstance and the keys are null before that. All the cache accessors
 * route to the one SPUtils file named by C.Constant.SP_CACHE_NAME. When a TokenOverTimeEvent is
 * posted, it clears the session and sends the user to the login screen.
 */
package com.zaldavan.vp.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.constant.UrlConstant;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import douyin.ClientKey;
import douyin.DouyinOpenApi;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import cn.jiguang.api.LogInterceptor;
import cn.jiguang.api.Logger;
import app.helper.ActivityUtils;
import app.helper.ChannelUtils;
import com.zaldavan.vp.R;

import org.litepal.LitePal;

import android.app.Activity;

import com.zaldavan.vp.model.event.TokenOverTimeEvent;
import com.zaldavan.vp.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helper.SessionUtils;

public class AppApplication extends Application {
    public static AppApplication instance;
    public static SPUtils cache;
    public static String deviceId;
    public static int defaultImage = R.drawable.shape_loading;

    public static int screenWidth;      //屏幕宽度
    public static int screenHeight;     //屏幕高度
    public static String channel = ""; // 渠道
    public static String tencentAppId;  //bugly
    public static String umengAppKey;   //友盟
    public static String jpushAppKey;   //jPush
    public static String wxAppKeyName;  //微信
    public static String wxAppSecretName;
    public static String qqAppKeyName;  //QQ
    public static String qqAppSecretName;
    public static String dxAppIdName;

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 全局缓存
     */
    public static SPUtils getCache() {
        // If onCreate has not yet assigned cache, this still returns the SPUtils instance for the
        // same file name, so early callers read and write the same data.
        return cache == null ? SPUtils.getInstance(C.Constant.SP_CACHE_NAME) : cache;
    }

    public static SPUtils getPrefs() {
        return getCache();
    }

    public static SPUtils getSp() {
        return getCache();
    }

    public static AppApplication getPreferences() {
        return instance;
    }

    public static AppApplication getContext() {
        return instance;
    }

    /**
     * This String-key overload does not shadow Context.getString(int): it reads the shared
     * preference cache, not string resources.
     */
    public String getString(String key) {
        return getCache().getString(key);
    }

    public void putString(String key, String value) {
        getCache().put(key, value);
    }

    public String getSpString(String key) {
        return getCache().getString(key);
    }

    public String getSpStringOrDefault(String key, String defaultValue) {
        return getCache().getString(key, defaultValue);
    }

    public void putSpString(String key, String value) {
        getCache().put(key, value);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any SPUtils use below, since the utilcode helpers work from the application
        // context registered here.
        Utils.init(this);
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        try {
            // If the channel lookup fails, the error is printed and channel keeps its initial "".
            channel =  ChannelUtils.getChannel(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //接口初始化
        UrlConstant.init();

        //全局回调Activity生命周期
        registerActivityLifecycleCallbacks(ActivityUtils.getLifecycleCallbacks());
        // 全局缓存
        cache = SPUtils.getInstance(C.Constant.SP_CACHE_NAME);

        //初始化参数
        ApplicationInfo appInfo = null;
        // GET_META_DATA is what fills appInfo.metaData. If the lookup fails, every key stays null
        // and the SDK calls below receive null.
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appInfo != null) {
            tencentAppId    = appInfo.metaData.getString("TENCENT_APPID");
            umengAppKey     = appInfo.metaData.getString("UMENG_APPKEY");
            jpushAppKey     = appInfo.metaData.getString("JPUSH_APPKEY");
            wxAppKeyName    = appInfo.metaData.getString("WX_APP_KEY_NAME");
            wxAppSecretName = appInfo.metaData.getString("WX_APP_SECRET_NAME");
            // This key is read as an int and turned into text, so a numeric value 123 becomes
            // "123", and a missing entry becomes "0" rather than null.
            qqAppKeyName    = String.valueOf(appInfo.metaData.getInt("QQ_APP_KEY_NAME"));
            qqAppSecretName = appInfo.metaData.getString("QQ_APP_SECRET_NAME");
            dxAppIdName     = appInfo.metaData.getString("DX_APP_ID_NAME");
        }

        //数据库
        LitePal.initialize(this);

        //友盟
        UMConfigure.init(this, umengAppKey, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //bugly
        Bugly.init(getApplicationContext(), tencentAppId, false);
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Installs a log interceptor on the jiguang Logger, right after push init.
        initJPushCallback();

        // The save root comes from C.FilePath.getFilePath, which returns null and shows a toast
        // when external storage is not enabled.
        FileDownloader.setup(this);
        //初始化下载目录
        FileDownloadUtils.setDefaultSaveRootPath(C.FilePath.getFilePath());
        //初始化文件夹
        RxGalleryFinalApi.setImgSaveRxSDCard("xiangzhuan");
        //裁剪文件夹
        RxGalleryFinalApi.setImgSaveRxCropSDCard("xiangzhuan/crop");
        PlatformConfig.setWeixin(wxAppKeyName,wxAppSecretName);
        //初始化抖音开放平台KEY
        DouyinOpenApi.registerConfig(new ClientKey("YOUR_DOUYIN_CLIENT_KEY"));
        // This registration is what lets onTokenOverTime receive events; nothing shown unregisters
        // it, and the Application object lasts as long as the process.
        EventBus.getDefault().register(this);
    }

    /**
     * An answer with code 2 (ResponseObserver posts this): the session is over, back to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenOverTime(TokenOverTimeEvent event) {
        SessionUtils.clear();
        Activity top = ActivityUtils.getTopActivity();
        // Redirects only when a foreground activity exists and is not already LoginActivity, so
        // repeated expiry events do not stack login screens.
        if (top != null && !(top instanceof LoginActivity)) {
            LoginActivity.start(top, true);
        }
    }

    /**
     * The interceptor returns false for every level and message.
     */
    private void initJPushCallback() {
        Logger.setInterceptor(new LogInterceptor() {
            @Override
            public boolean intercept(int level, String message) {
                return false;
            }
        });
    }

}
