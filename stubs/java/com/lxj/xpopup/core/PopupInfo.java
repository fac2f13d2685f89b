/*
 * Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the XPopup library is not served here).
 * It holds the options that XPopup.Builder collects for one popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoDismiss = true;
    public View atView;
}
