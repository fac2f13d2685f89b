/*
 * A bottom popup where the user picks a payment option from a radio group. The commit button
 * passes the checked option to the caller's callback and then dismisses the popup. The close icon
 * only dismisses it. Tapping the policy text opens CommonActivity showing the policy. All views
 * are bound in onCreate, so the view fields stay null until the popup is created.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.activity.CommonActivity;
import com.lxj.xpopup.core.BottomPopupView;

import app.helper.HtmlUtils;

public class DialogSelectPayType extends BottomPopupView {

    public CallBack mCallBack;
    public RadioGroup mRg;
    public Button mCommit;
    /**
     * HTML markup that HtmlUtils renders into tv_link, including the colored span.
     */
    public String link_des = "点击按钮即代表同意<font color=\"#FF456D\">《隐私协议》</font>";
    public TextView tv_link;
    public ImageView iv_dismiss;

    public interface CallBack {
        void selectPay(int id);
    }

    public DialogSelectPayType(@NonNull Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRg = findViewById(R.id.rg);
        mCommit = findViewById(R.id.btn_commit);
        tv_link = findViewById(R.id.tv_link);
        iv_dismiss = findViewById(R.id.iv_dismiss);
        HtmlUtils.setHtml(tv_link, link_des);
        mCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the view id of the checked RadioButton, or -1 when none is
                // checked, so the caller must map these ids from the layout.
                mCallBack.selectPay(mRg.getCheckedRadioButtonId());
                dismiss();
            }
        });
        iv_dismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_link.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The bundle tells CommonActivity to show the policy content.
                mBundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_POLICY);//隐私条例
                CommonActivity.launch(getContext(), mBundle);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain rg, btn_commit, tv_link and iv_dismiss, because onCreate looks
        // each of them up by id.
        return R.layout.dialog_mine_select_pay;
    }
}
