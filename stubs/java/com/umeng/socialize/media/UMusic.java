/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMusic (Umeng share is not served here):
 * a piece of music, with the page it links to.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    protected String mTargetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.mTargetUrl = targetUrl;
    }
}
