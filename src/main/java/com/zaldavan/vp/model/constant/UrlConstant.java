package com.zaldavan.vp.model.constant;

/**
 * 后台接口地址常量类
 */
public class UrlConstant {

    //后台地址
    public static String HOST_URL = "https://www.service.example/api/";

    /**
     * Replaces the host for all later requests in this process.
     */
    public static void refreshHost(String url) {
        HOST_URL = url;
    }

    //初始化Url
    public static void init(){
        // Resets any host set by refreshHost; onCreate calls this at every start. The system property
        // "app.host" points the app at another backend (the stand-in in stubs/backend).
        HOST_URL = System.getProperty("app.host", "https://www.service.example/api/");
    }
}
