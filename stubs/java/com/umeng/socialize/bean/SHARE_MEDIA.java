/*
 * Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng share is not served
 * here): the share platforms, with the names the share board shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String toSnsPlatformName() {
        return showWord;
    }
}
