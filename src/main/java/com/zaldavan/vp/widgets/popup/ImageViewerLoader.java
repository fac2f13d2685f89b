package com.zaldavan.vp.widgets.popup;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import app.helper.ImageLoader;

/**
 * Loads each picture of the XPopup image viewer through the app's ImageLoader.
 */
public class ImageViewerLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        ImageLoader.getInstance().load(String.valueOf(uri), imageView);
    }
}
