package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Picks the kind of data shown on a Data page (全部 / 已付款 / 已结算 / 已失效): the choice's text
 * is handed back through CallBack.checked and the dialog closes.
 */
public class DialogDataType extends BottomPopupView {

    public CallBack mCallBack;

    public interface CallBack {
        void checked(String time);
    }

    public DialogDataType(@NonNull Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OnClickListener choice = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.checked(((TextView) v).getText().toString());
                dismiss();
            }
        };
        findViewById(R.id.tv_type_1).setOnClickListener(choice);
        findViewById(R.id.tv_type_2).setOnClickListener(choice);
        findViewById(R.id.tv_type_3).setOnClickListener(choice);
        findViewById(R.id.tv_type_4).setOnClickListener(choice);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_data_type;
    }
}
