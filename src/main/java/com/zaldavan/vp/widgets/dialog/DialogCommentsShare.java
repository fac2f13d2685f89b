package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet of a material's share choices (dialog_comments_share): copy the text, refresh,
 * save the media, WeChat, WeChat moments. The picked view's id goes to the caller; cancel closes.
 */
public class DialogCommentsShare extends BottomPopupView implements View.OnClickListener {

    public CallBack mCallBack;

    public interface CallBack {
        void click(int viewId);
    }

    public DialogCommentsShare(@NonNull Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_copy).setOnClickListener(this);
        findViewById(R.id.ll_refresh).setOnClickListener(this);
        findViewById(R.id.ll_save).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_wx_friend).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.tv_cancel && mCallBack != null) {
            mCallBack.click(v.getId());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_comments_share;
    }
}
