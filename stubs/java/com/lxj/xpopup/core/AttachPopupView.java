/*
 * Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (the XPopup library is not served
 * here): a BasePopupView whose content is placed just below the view given to
 * XPopup.Builder.atView(View).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeContent(content);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = location[0];
        lp.topMargin = location[1] + anchor.getHeight();
        content.setLayoutParams(lp);
        // The dialog's window may not start at the screen's corner: correct by its offset.
        post(new Runnable() {
            @Override
            public void run() {
                int[] self = new int[2];
                getLocationOnScreen(self);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
                params.leftMargin -= self[0];
                params.topMargin -= self[1];
                content.setLayoutParams(params);
            }
        });
    }
}
