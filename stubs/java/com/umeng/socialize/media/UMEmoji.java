/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMEmoji (Umeng share is not served here):
 * an animated picture to share, from the same sources as UMImage.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMEmoji extends BaseMediaObject {

    protected final UMImage image;

    public UMEmoji(Context context, int resId) {
        image = new UMImage(context, resId);
    }

    public UMEmoji(Context context, Bitmap bitmap) {
        image = new UMImage(context, bitmap);
    }

    public UMEmoji(Context context, File file) {
        image = new UMImage(context, file);
    }

    public UMEmoji(Context context, String url) {
        super(url);
        image = new UMImage(context, url);
    }

    public UMEmoji(Context context, byte[] bytes) {
        image = new UMImage(context, bytes);
    }
}
