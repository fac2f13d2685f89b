/*
 * Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoaderInterface (the Banner library
 * is not served here): how a banner page's view is filled with its picture.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);
}
