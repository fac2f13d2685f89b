/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMVideo (Umeng share is not served here).
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
