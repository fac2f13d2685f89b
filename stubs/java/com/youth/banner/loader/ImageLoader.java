/*
 * Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoader (the Banner library is not
 * served here): the base of the app's banner loaders, which fill a page's view with its picture
 * in displayImage(Context, Object, View).
 */
package com.youth.banner.loader;

import android.view.View;

public abstract class ImageLoader implements ImageLoaderInterface<View> {
}
