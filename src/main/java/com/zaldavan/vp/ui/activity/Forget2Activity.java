/*
 * Second step of password reset: reads the phone, SMS code and an optional origin marker from the
 * intent, takes a new password twice, and sends all four to ResetPwdPresenter. On success the
 * session is cleared and LoginActivity is started; errors from the presenter only show a toast. A
 * non-empty marker swaps the login link for a back row and makes login close other activities.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.base.BaseActivity;

import app.mvp.RequiresPresenter;
import app.presenter.ResetPwdPresenter;
import app.helper.SessionUtils;
import app.helper.ToastUtils;
import app.view.ResetPwdView;

import app.helper.ActivityUtils;

@RequiresPresenter(ResetPwdPresenter.class)
public class Forget2Activity extends BaseActivity<ResetPwdPresenter> implements ResetPwdView, View.OnClickListener {

  public static void start(Context context, Bundle bundle) {
    Intent starter = new Intent(context, Forget2Activity.class);
    if (bundle != null)
      starter.putExtras(bundle);
    context.startActivity(starter);
  }

  @BindView(R.id.et_new_pwd) public EditText etNewPwd;
  @BindView(R.id.et_confirm_pwd) public EditText etConfirmPwd;
  @BindView(R.id.btn_confirm) public Button btnConfirm;
  @BindView(R.id.tv_go_login) public TextView tvGoLogin;
  @BindView(R.id.ll_back) public LinearLayout llBack;

  public String phone;
  public String code;
  public String fromFlag;
  /**
   * Only sets the layout; the intent values are read in initView.
   */
  @Override public void initArguments(Bundle arguments) {
    setContentView(R.layout.activity_forget2);
  }

  @Override public void initView() {
    phone = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
    code = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY2);
    fromFlag = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY3);
    // ForgetActivity sets this marker only when it had a preset phone; LoginActivity opens
    // ForgetActivity with no bundle.
    if (!TextUtils.isEmpty(fromFlag)) {
      tvGoLogin.setVisibility(View.GONE);
      llBack.setVisibility(View.VISIBLE);
    }
    btnConfirm.setOnClickListener(this);
    tvGoLogin.setOnClickListener(this);
    llBack.setOnClickListener(this);
  }

  @Override public void initData() {

  }

  @Override public void showError(int errorCode, String msg) {
    ToastUtils.show(msg);
  }

  @Override public void onClick(View view) {
    String newPwd = etNewPwd.getText().toString().trim();
    String comfirmPwd = etConfirmPwd.getText().toString().trim();
    switch (view.getId()) {
      case R.id.btn_confirm:
        // All four values must be non-empty after trimming; phone and code come from the intent,
        // so without them every confirm ends in the incomplete-input toast.
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(comfirmPwd) && !TextUtils.isEmpty(phone)
            && !TextUtils.isEmpty(code)) {
          showLoading();
          presenter.resetPassword(phone, code, newPwd, comfirmPwd);
        } else {
          ToastUtils.show("请输入完整信息");
        }
        break;
      case R.id.ll_back:
        finish();
        break;
      case R.id.tv_go_login:
        LoginActivity.start(context, false);
        try {
          // Closes the first reset step by class name; a lookup failure is only logged, and this
          // screen still finishes.
          ActivityUtils.finishActivity("com.zaldavan.vp.ui.activity.ForgetActivity");
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
        finish();
        break;
    }
  }

  @Override public void onSuccess(Object data) {
    ToastUtils.show("设置成功");
    SessionUtils.clear();
    // Without the marker, the first step is closed here; with it, login is told to finish other
    // activities in its onResume.
    if (TextUtils.isEmpty(fromFlag)) {
      try {
        ActivityUtils.finishActivity("com.zaldavan.vp.ui.activity.ForgetActivity");
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      LoginActivity.start(context, false);
    } else {
      LoginActivity.start(context, true);
    }
    finish();
  }
}
