/*
 * A centred XPopup asking the user to confirm. The CallBack given to the constructor is reached
 * only from confirm, and only after the popup has been told to close; cancel just closes it.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zaldavan.vp.R;

/**
 * Asks to confirm logging out: confirm dismisses and calls back loginOut(), cancel only dismisses.
 */
public class DialogLoginOut extends CenterPopupView {

    public interface CallBack {
        void loginOut();
    }

    /**
     * May be null, in which case confirm only closes the popup.
     */
    public CallBack mCallBack;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvConfirm;

    public DialogLoginOut(@NonNull Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Looked up but left with whatever text the layout gives it.
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The null check lets a popup built without a callback still close on confirm.
                if (mCallBack != null) {
                    mCallBack.loginOut();
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_login_out;
    }
}
