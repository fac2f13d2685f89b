/*
 * Shows an attached popup with two text options, highlights the one matching the type passed in,
 * and reports a tap to the caller's listener as 0 or 1 before closing. The constructor only stores
 * the type and listener. onCreate runs after the popup library inflates the layout named by
 * getImplLayoutId; it looks up both views, colours them from mType and wires their click handlers.
 */
package com.zaldavan.vp.widgets.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.AttachPopupView;

import app.helper.ResUtils;

/**
 * 首页过滤选择弹窗
 */
public class PopHomeFilter extends AttachPopupView {
    public TextView tvDefault;
    public TextView tvYj;

    //当前选中项
    // 0 --> 默认
    // 其他 --> tvYj
    public int mType;

    /**
     * Receives the chosen option: 0 from tvDefault, 1 from tvYj.
     */
    public interface OnFilterListener {
        void onFilter(int type);
    }

    public OnFilterListener mListener;

    public PopHomeFilter(@NonNull Context context, int type, OnFilterListener listener) {
        super(context);

        // mType is read only in onCreate for the first highlight; the click handlers do not update
        // it.
        this.mType = type;
        this.mListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvDefault = findViewById(R.id.tv_default);
        tvYj = findViewById(R.id.tv_yj);
        // Any non-zero type highlights tvYj. For example, type 2 highlights tvYj, yet tapping tvYj
        // then reports 1.
        if (mType == 0) {
            tvDefault.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.system_color_1));
            tvYj.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.font_text_black_000));
        } else {
            tvYj.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.system_color_1));
            tvDefault.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.font_text_black_000));
        }

        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the colours swap and the popup is dismissed.
                mListener.onFilter(0);
                tvDefault.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.system_color_1));
                tvYj.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.font_text_black_000));
                dismiss();
            }
        });
        tvYj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onFilter(1);
                tvYj.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.system_color_1));
                tvDefault.setTextColor(ResUtils.getColor(com.zaldavan.vp.R.color.font_text_black_000));
                dismiss();
            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return com.zaldavan.vp.R.layout.dialog_filter;
    }
}
