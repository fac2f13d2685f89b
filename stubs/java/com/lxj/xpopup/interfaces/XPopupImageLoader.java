/*
 * Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup is not served here):
 * loads one picture of the image viewer into its ImageView.
 */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
