/*
 * Login screen: validates the phone and password, requires the agreement checkbox, and calls
 * LoginPresenter.login, opening MainActivity on success. On start it asks the presenter whether
 * registration needs a code and keeps the answer to choose between the two registration screens.
 * Other links open password reset and the agreement or policy pages. When started with
 * finishOthers true, each resume passes the top activity's name to
 * ActivityUtils.finishOtherActivities.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.IsNeedCodeEntity;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.base.BaseActivity;

import app.mvp.RequiresPresenter;
import app.presenter.LoginPresenter;
import app.helper.ToastUtils;
import app.view.LoginView;

import app.helper.ActivityUtils;
import app.helper.PhoneUtils;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {

  /**
   * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing LoginActivity in the task,
   * so returning here after a reset drops the screens stacked above. The boolean extra is read
   * back in onResume.
   */
  public static void start(Context context, boolean finishOthers) {
    Intent starter = new Intent(context, LoginActivity.class);
    starter.putExtra(C.IntentKey.INTENT_COMMON_KEY, finishOthers);
    starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(starter);
  }

  @BindView(R.id.et_phone) public EditText etPhone;
  @BindView(R.id.et_pwd) public EditText etPwd;
  @BindView(R.id.btn_login) public Button btnLogin;
  @BindView(R.id.cb_check) public CheckBox cbCheck;
  @BindView(R.id.tv_protocol) public TextView tvProtocol;
  @BindView(R.id.tv_policy) public TextView tvPolicy;
  @BindView(R.id.tv_forget_pwd) public TextView tvForgetPwd;
  @BindView(R.id.tv_go_register) public TextView tvGoRegister;
  public String inviteCode;
  public boolean finishOthers;

  @Override public void initArguments(Bundle arguments) {
    setContentView(R.layout.activity_login);
  }

  @Override public void initView() {
    tvForgetPwd.setOnClickListener(this);
    tvGoRegister.setOnClickListener(this);
    btnLogin.setOnClickListener(this);
    tvProtocol.setOnClickListener(this);
    tvPolicy.setOnClickListener(this);
  }

  /**
   * The answer arrives in showNeedCode; until then inviteCode stays null.
   */
  @Override public void initData() {
    presenter.checkNeedCode();
  }

  @Override public void onLoginError(int code, String msg) {
    ToastUtils.show(msg);
  }

  @Override public void showNeedCode(IsNeedCodeEntity isNeedCodeEntity) {
    inviteCode = isNeedCodeEntity.getIs_invite();
  }

  @Override public void onCheckError(int errorCode, String msg) {
    ToastUtils.show(msg);
  }

  @Override public void onLoginSuccess() {
    MainActivity.start(context);
    finish();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_login:
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Empty input is checked first, so a blank phone gets the combined toast rather than the
        // format one.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
          ToastUtils.show("请输入手机号或密码");
          return;
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
          ToastUtils.show("请输入正确的手机号");
          return;
        }
        // The agreement box is checked last, so input errors are reported before the user is asked
        // to accept the terms.
        if (!cbCheck.isChecked()) {
          ToastUtils.show("请同意用户协议和隐私政策");
          return;
        }
        showLoading();
        presenter.login(phone, pwd);
        break;
      case R.id.tv_forget_pwd:
        ForgetActivity.start(context, null);
        break;
      case R.id.tv_go_register:
        // A null inviteCode counts like "1" and opens RegisterCodeActivity; this happens, for
        // example, when checkNeedCode has not answered or ended in onCheckError. Any other value
        // opens RegisterActivity.
        if (TextUtils.isEmpty(inviteCode) || inviteCode.equals("1")) {
          RegisterCodeActivity.start(context, null);
        } else {
          RegisterActivity.start(context, null);
        }
        break;
      case R.id.tv_protocol:
        Bundle agreementBundle = new Bundle();
        agreementBundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_AGREEMENT);
        CommonActivity.launch(context, agreementBundle);
        break;
      case R.id.tv_policy:
        Bundle policyBundle = new Bundle();
        policyBundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_POLICY);
        CommonActivity.launch(context, policyBundle);
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Read on every resume rather than once, so activities opened on top after a true launch are
    // also finished when the user comes back here.
    finishOthers = getIntent().getBooleanExtra(C.IntentKey.INTENT_COMMON_KEY, false);
    if (finishOthers) {
      // The top activity's name is passed as the one to keep; a class-name lookup failure is only
      // logged.
      String topActivity = ActivityUtils.getTopActivityName();
      try {
        ActivityUtils.finishOtherActivities(topActivity);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
  }
}
