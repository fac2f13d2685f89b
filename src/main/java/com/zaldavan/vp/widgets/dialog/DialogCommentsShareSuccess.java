/*
 * A centred XPopup notice built from the layout that getImplLayoutId names; confirm only dismisses
 * it, and nothing is reported back to the caller.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user a material's media were saved to the gallery (dialog_comments_share_success);
 * confirm closes it.
 */
public class DialogCommentsShareSuccess extends CenterPopupView {

    public DialogCommentsShareSuccess(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        // The XPopup base class reads this id to build the popup's content.
        return R.layout.dialog_comments_share_success;
    }
}
