/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMImage (Umeng share is not served here):
 * a picture to share, from a resource, a Bitmap, a File, a URL or path, or bytes.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    protected final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.source = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.source = bytes;
    }
}
