/*
 * Stand-in for Umeng share's com.umeng.socialize.shareboard.SnsPlatform (Umeng share is not served
 * here): one entry of the share board.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        this.mShowWord = platform.toSnsPlatformName();
    }
}
