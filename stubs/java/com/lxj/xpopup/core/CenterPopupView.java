/*
 * Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (the XPopup library is not served
 * here): a BasePopupView whose content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
