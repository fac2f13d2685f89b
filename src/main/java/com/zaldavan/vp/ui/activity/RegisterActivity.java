/*
 * Registration screen that collects a phone number, an SMS code and a password, and sends code and
 * account requests to RegisterPresenter. It reacts to the presenter's answers through the
 * RegisterView callbacks. An invite code arrives as an intent extra, normally put there by
 * RegisterCodeActivity, and is sent along with the registration. On success, or when the user
 * switches to login, it closes the earlier registration screens by class name and then itself, so
 * the back stack does not lead back into the flow. The CodeCountDown on the get-code view starts
 * on each accepted code request and is stopped in onDestroy if still running.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.base.BaseActivity;

import app.mvp.RequiresPresenter;
import app.presenter.RegisterPresenter;
import app.helper.CodeCountDown;
import app.helper.ToastUtils;
import app.view.RegisterView;

import app.helper.ActivityUtils;
import app.helper.PhoneUtils;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView, View.OnClickListener {
    /**
     * Copies every extra from the optional bundle onto the intent, so a null bundle starts the
     * screen without an invite code.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;

    @BindView(R.id.et_code)
    public EditText etCode;

    @BindView(R.id.et_pwd)
    public EditText etPwd;

    @BindView(R.id.btn_register)
    public Button btnRegister;

    @BindView(R.id.tv_go_login)
    public TextView tvGoLogin;
    public CodeCountDown codeCountdown;
    /**
     * Read from the intent extra in initView, so it is null when the extra is absent; it is
     * replaced by an empty string before registering.
     */
    public String inviteCode;

    @Override
    public void initArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        inviteCode = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
        // Built on the get-code view with a format string and 60, and started each time a valid
        // phone number is submitted for a code.
        codeCountdown = new CodeCountDown(tvGetCode, "%s秒后重发", 60);
        tvGetCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onError(int code, String message) {
        // Shows the presenter's message as it is and ignores the code.
        ToastUtils.show(message);
    }

    @Override
    public void onGetCodeFailed(int code, String message) {
        // Shows a fixed string resource; the code and message passed in are not shown.
        ToastUtils.show(context.getString(R.string.register_get_code_error));
    }

    @Override
    public void onRegisterSuccess() {
        MainActivity.start(context);
        // Close the screens of the registration flow left on the back stack
        try {
            // Both closes share one try, so if the first throws ClassNotFoundException the second
            // is skipped and the error is only printed; finish() still runs.
            ActivityUtils.finishActivity("com.zaldavan.vp.ui.activity.RegisterCodeActivity");
            ActivityUtils.finishActivity("com.zaldavan.vp.ui.activity.LoginActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onGetCodeSuccess(Object data) {
        ToastUtils.show(context.getString(R.string.register_get_code_success));
    }

    @Override
    public void onClick(View v) {
        // All three fields are read on every click, including the login link, where they go
        // unused.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    if (!PhoneUtils.isPhone(phone)) {
                        ToastUtils.show("请输入正确的手机号");
                    } else {
                        // The countdown starts before the request is sent, so it keeps running
                        // even if the presenter later reports onGetCodeFailed.
                        codeCountdown.start();
                        presenter.getCode(phone);
                    }
                }
                break;
            case R.id.btn_register:
                // The checks run on trimmed text, so a password of only spaces counts as empty;
                // the phone format is checked only after all three fields are filled.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入完整信息");
                } else {
                    if (!PhoneUtils.isPhone(phone)) {
                        ToastUtils.show("请输入正确的手机号");
                    } else {
                        // After this step the presenter receives either a non-empty code or "",
                        // never null.
                        if (TextUtils.isEmpty(inviteCode)) {
                            inviteCode = "";
                        }
                        showLoading();
                        presenter.register(phone, code, pwd, inviteCode);
                    }
                }
                break;
            case R.id.tv_go_login:
                // Only the invite-code screen is closed here; LoginActivity is started with the
                // flag false.
                LoginActivity.start(context, false);
                try {
                    ActivityUtils.finishActivity("com.zaldavan.vp.ui.activity.RegisterCodeActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // a running countdown would keep ticking on this screen's views after it is gone
        if (codeCountdown.isRunning()) {
            codeCountdown.stop();
        }
        super.onDestroy();
    }
}
