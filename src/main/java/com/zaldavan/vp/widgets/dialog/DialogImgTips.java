package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centred tips popup: a picture showing where to find what the form asks for, and a confirm
 * button that closes it.
 */
public class DialogImgTips extends CenterPopupView {

    public ImageView iv_img;
    public TextView tv_confirm;

    public DialogImgTips(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iv_img = findViewById(R.id.iv_img);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_img_tips;
    }
}
