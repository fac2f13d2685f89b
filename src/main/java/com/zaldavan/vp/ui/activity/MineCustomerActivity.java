/*
 * Customer-service screen. initData requests app info from the presenter, and showAppInfo stores
 * the customer's WeChat id and phone number and displays the id. The two contact cards copy the id
 * or open the dialer, but only once those values have arrived. The four radio buttons each open
 * CommonActivity with a different page type.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.FlowRadioGroup;
import com.zaldavan.vp.widgets.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.mvp.RequiresPresenter;
import app.presenter.AppInfoPresenter;
import app.helper.ToastUtils;
import app.view.AppInfoView;
import app.helper.ClipboardUtils;

@RequiresPresenter(AppInfoPresenter.class)
public class MineCustomerActivity extends ToolbarActivity<AppInfoPresenter> implements AppInfoView {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_other)
    public TextView toolbarOther;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.appbar_root)
    public AppBarLayout appbarRoot;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.wx)
    public ShadowLayout wx;
    @BindView(R.id.phone)
    public ShadowLayout phone;
    @BindView(R.id.rb_disclaimer)
    public RadioButton rbDisclaimer;
    @BindView(R.id.rb_new_guide)
    public RadioButton rbNewGuide;
    @BindView(R.id.rb_privacy_agreement)
    public RadioButton rbPrivacyAgreement;
    @BindView(R.id.rb_user_agreement)
    public RadioButton rbUserAgreement;
    @BindView(R.id.rg)
    public FlowRadioGroup rg;

    /**
     * Empty until showAppInfo runs; the click handlers treat empty as "not loaded yet" and show
     * the network error toast.
     */
    public String wechatId = "";
    public String phoneNumber = "";

    /**
     * A null bundle starts the screen without extras.
     */
    public static void launch(Context from, Bundle extras) {
        Intent intent = new Intent(from, MineCustomerActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_customer, R.string.mine_customer_service_str, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // The indicator is shown before the app info request starts.
        showLoading();
        presenter.loadAppInfo();
    }

    @Override
    public void initViews() {
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null the same as empty, so a missing id from the server
                // also ends up in the network error branch.
                if (TextUtils.isEmpty(wechatId)) {
                    ToastUtils.show("网络异常");
                } else {
                    ToastUtils.show("已复制到剪贴板");
                    // The confirmation toast is shown first, then the id is copied through
                    // ClipboardUtils using the activity context.
                    ClipboardUtils.copyText(context, wechatId);
                }
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("网络异常");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; for example, phoneNumber "12345" becomes the URI tel:12345.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }

            }
        });

        rbDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four agreement handlers differ only in the FROM_TYPE constant stored under
                // INTENT_COMMON_KEY for CommonActivity.
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_DISCLAIMER);
                CommonActivity.launch(context, bundle);
            }
        });

        rbNewGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_GUIDE);
                CommonActivity.launch(context, bundle);
            }
        });

        rbPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_POLICY);
                CommonActivity.launch(context, bundle);
            }
        });

        rbUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, C.IntentKey.FROM_TYPE_AGREEMENT);
                CommonActivity.launch(context, bundle);
            }
        });

    }

    @Override
    public void showError(int statusCode, String statusMessage) {
        // Only the message is shown. wechatId and phoneNumber keep their earlier values, so after
        // a failed first load the cards keep showing the network error.
        ToastUtils.show(statusMessage);
    }

    @Override
    public void showAppInfo(AppInfoEntity appInfoEntity) {
        // Stores both values for the click handlers, but only the WeChat id is displayed: the
        // customer_wx string, a full-width colon, then the id. tv_wechat has no bound field, so it
        // is looked up by id on each call.
        wechatId = appInfoEntity.getCustomer().getWechat();
        phoneNumber = appInfoEntity.getCustomer().getPhone();
        ((TextView) findViewById(R.id.tv_wechat)).setText(getString(R.string.customer_wx) + "：" + wechatId);
    }

}
