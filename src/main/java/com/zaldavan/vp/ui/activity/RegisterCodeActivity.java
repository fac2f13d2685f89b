/*
 * First registration step: asks for an invite code and passes it to RegisterActivity in a bundle
 * under C.IntentKey.INTENT_COMMON_KEY, the key RegisterActivity reads back. The screen stays on
 * the back stack after Next, and RegisterActivity later closes it by class name. The login link
 * closes it directly. It extends BaseActivity without a presenter type.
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
import com.zaldavan.vp.ui.base.BaseActivity;

import app.helper.ToastUtils;

public class RegisterCodeActivity extends BaseActivity implements View.OnClickListener {
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RegisterCodeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;

    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.tv_go_login)
    public TextView tvGoLogin;

    @Override
    public void initArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_code);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        btnNext.setOnClickListener(this);
        tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The code is trimmed, so one made only of spaces is rejected with a toast and no
                // screen is started.
                String code = etInviteCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入邀请码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(C.IntentKey.INTENT_COMMON_KEY, code);
                    // There is no finish() here, so pressing back from RegisterActivity returns to
                    // this screen with the entered code still in place.
                    RegisterActivity.start(context, bundle);
                }
                break;
            case R.id.tv_go_login:
                LoginActivity.start(context, false);
                finish();
                break;
        }
    }
}
