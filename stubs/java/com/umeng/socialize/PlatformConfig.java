/*
 * Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (Umeng share is not served here).
 * Plain stand-in: it keeps the WeChat app id and secret.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
