/*
 * First step of password reset: takes a phone number, requests an SMS code through
 * SmsCodePresenter, and forwards the phone and code to Forget2Activity. If the intent carries a
 * preset phone, the phone input is replaced by a fixed label and the login link by a back row. In
 * that case a marker is also added to the bundle so the next step knows where it came from. A
 * CodeCountDown on the get-code label is started before each request and stopped in onDestroy.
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
import butterknife.ButterKnife;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.base.BaseActivity;

import app.mvp.RequiresPresenter;
import app.presenter.SmsCodePresenter;
import app.helper.CodeCountDown;
import app.helper.ToastUtils;
import app.view.ForgetView;

import app.helper.PhoneUtils;

@RequiresPresenter(SmsCodePresenter.class)
public class ForgetActivity extends BaseActivity<SmsCodePresenter> implements ForgetView, View.OnClickListener {

  public static void start(Context context, Bundle bundle) {
    Intent starter = new Intent(context, ForgetActivity.class);
    if (bundle != null)
      starter.putExtras(bundle);
    context.startActivity(starter);
  }

  @BindView(R.id.et_phone) public EditText etPhone;
  @BindView(R.id.tv_get_code) public TextView tvGetCode;
  @BindView(R.id.et_code) public EditText etCode;
  @BindView(R.id.btn_next) public Button btnNext;
  @BindView(R.id.tv_go_login) public TextView tvGoLogin;
  @BindView(R.id.tv_phone) public TextView tvPhone;
  @BindView(R.id.ll_back) public LinearLayout llBack;
  public CodeCountDown countDown;
  public String presetPhone;
  @Override public void initArguments(Bundle arguments) {
    setContentView(R.layout.activity_forget);
  }

  @Override public void initView() {
    presetPhone = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
    // Built in initView because tvGetCode must already be bound; it receives the label, a format
    // string and 60.
    countDown = new CodeCountDown(tvGetCode, "%s秒后重发", 60);
    if (!TextUtils.isEmpty(presetPhone)) {
      etPhone.setVisibility(View.GONE);
      tvPhone.setText(presetPhone);
      tvGoLogin.setVisibility(View.GONE);
      tvPhone.setVisibility(View.VISIBLE);
      llBack.setVisibility(View.VISIBLE);
    }
    btnNext.setOnClickListener(this);
    tvGoLogin.setOnClickListener(this);
    tvGetCode.setOnClickListener(this);
    llBack.setOnClickListener(this);
  }

  @Override public void initData() {
  }

  /**
   * The server message is ignored; every failure shows the same fixed string resource.
   */
  @Override public void onError(int errorCode, String msg) {
    ToastUtils.show(context.getString(R.string.register_get_code_error));
  }

  @Override public void onSuccess(Object data) {
    ToastUtils.show(context.getString(R.string.register_get_code_success));
  }

  /**
   * etPhone is read even when hidden, but in preset mode only presetPhone is used.
   */
  @Override public void onClick(View view) {
    String phone = etPhone.getText().toString().trim();
    String code = etCode.getText().toString().trim();
    switch (view.getId()) {
      case R.id.btn_next:
        // Preset mode skips phone validation and adds the third key, which Forget2Activity uses to
        // show a back row and to start login with finishOthers.
        if (!TextUtils.isEmpty(presetPhone)) {
          if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
          }
          Bundle bundle = new Bundle();
          bundle.putString(C.IntentKey.INTENT_COMMON_KEY, presetPhone);
          bundle.putString(C.IntentKey.INTENT_COMMON_KEY2, code);
          bundle.putString(C.IntentKey.INTENT_COMMON_KEY3, "from");
          Forget2Activity.start(context, bundle);
        } else {
          if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
          } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
          }
          if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
          }

          // This screen is not finished when moving on; Forget2Activity closes it by class name
          // after a reset or when the user goes to login.
          Bundle bundle = new Bundle();
          bundle.putString(C.IntentKey.INTENT_COMMON_KEY, phone);
          bundle.putString(C.IntentKey.INTENT_COMMON_KEY2, code);
          Forget2Activity.start(context, bundle);
        }
        break;
      case R.id.tv_get_code:
        // In both branches the countdown is started just before the request, so its state does not
        // depend on the server's answer.
        if (!TextUtils.isEmpty(presetPhone)) {
          countDown.start();
          presenter.sendSmsCode(presetPhone);
        } else {
          if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
          } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
          }
          countDown.start();
          presenter.sendSmsCode(phone);
        }
        break;
      case R.id.ll_back:
        finish();
        break;
      case R.id.tv_go_login:
        LoginActivity.start(context, false);
        finish();
        break;
    }
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ButterKnife.bind(this);
  }

  @Override public void onDestroy() {
    // a running countdown would keep ticking on this screen's views after it is gone
    if (countDown.isRunning()) {
      countDown.stop();
    }
    super.onDestroy();
  }
}
