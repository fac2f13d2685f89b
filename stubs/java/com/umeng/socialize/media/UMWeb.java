/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMWeb (Umeng share is not served here).
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
