/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMMin (Umeng share is not served here): a
 * WeChat mini program, with its page path and its user name.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    protected String path;
    protected String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
