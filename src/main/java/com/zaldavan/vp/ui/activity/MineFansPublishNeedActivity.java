/*
 * Form for publishing a fan request: an account, a link and a count, with an amount computed from
 * the count and a unit price. initData asks the presenter for app info. showAppInfo keeps the unit
 * price in price, and the count field's watcher turns count and price into money through
 * PriceUtils.calculate. The commit button sends the three trimmed fields plus money to the
 * presenter. showPublished then posts FansListFreshEvevt and closes the screen, while the error
 * callbacks only show a toast.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.event.FansListFreshEvevt;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogImgTips;

import app.mvp.RequiresPresenter;
import app.presenter.FansNeedPublishPresenter;
import app.helper.PriceUtils;
import app.helper.ToastUtils;
import app.view.FansNeedPublishView;
import app.helper.ResUtils;

import com.lxj.xpopup.XPopup;
import org.greenrobot.eventbus.EventBus;

@RequiresPresenter(FansNeedPublishPresenter.class)
public class MineFansPublishNeedActivity extends ToolbarActivity<FansNeedPublishPresenter> implements FansNeedPublishView {
    @BindView(R.id.et_douyin_account)
    EditText etDouyinAccount;
    @BindView(R.id.et_douyin_link)
    EditText etDouyinLink;
    @BindView(R.id.et_fans_num)
    EditText etFansNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private String douyinAccount;
    private String douyinLink;
    private String fansNumText;
    /**
     * Last computed amount. It stays null until price is known and a non-zero count is typed, and
     * clearing the count later does not reset it.
     */
    private String money;
    /**
     * Unit price from the app info reply; null until showAppInfo runs, and then no amount can be
     * computed.
     */
    private String price;

    @Override
    public void showPublished() {
        ToastUtils.showToast("发布成功");
        // Any FansListFreshEvevt subscriber is notified before finish, so the list screen can
        // refresh while this screen closes.
        EventBus.getDefault().post(new FansListFreshEvevt());
        finish();
    }

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineFansPublishNeedActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_fans_publish_need, R.string.mine_fans_need_fans_publish_title, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // The reply comes back through showAppInfo or showAppInfoError.
        showLoading();
        presenter.loadAppInfo();
    }

    @Override
    public void initViews() {
        // Keeps the count to digits, which is what PriceUtils.calculate receives.
        etFansNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                douyinAccount = etDouyinAccount.getText().toString().trim();
                douyinLink = etDouyinLink.getText().toString().trim();
                fansNumText = etFansNum.getText().toString().trim();
                // money being empty blocks commit too, so the form refuses until the price has
                // loaded and a count has been priced. A cleared count field is still refused
                // because fansNumText is then empty, even though money keeps its old value.
                if (TextUtils.isEmpty(douyinAccount) || TextUtils.isEmpty(douyinLink)
                        || TextUtils.isEmpty(fansNumText) || TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入完整信息");
                } else {
                    showLoading();
                    presenter.publishFansNeed(douyinAccount, douyinLink, fansNumText, money);
                }
            }
        });

        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogImgTips dialog=new DialogImgTips(context);
                // The tip dialog gets a shadowed background and closes on its own through
                // autoDismiss.
                new XPopup.Builder(context).hasShadowBg(Boolean.TRUE).autoDismiss(Boolean.TRUE).asCustom(dialog).show();
            }
        });

        etFansNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone leading "0" is wiped, so the count can never start with zero. The setText
                // call runs the watchers again with empty text, which resets the shown amount to
                // 0.00.
                if (s.length() == 1 && s.toString().equals("0")) {
                    etFansNum.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(s)) {
                    if (s.length() == 0) {
                        tvMoney.setText(ResUtils.getString(R.string.mine_fans_need_money, "0.00"));
                        money = "0";
                    } else {
                        // Skips pricing the "0" that onTextChanged is already clearing, so money
                        // and the shown amount stay as they were.
                        if (s.toString().equals("0")) {
                            return;
                        }
                        // Reads the field again rather than using s. The result is stored for
                        // commit and shown through the mine_fans_need_money format.
                        money = PriceUtils.calculate(etFansNum.getText().toString().trim(), price);
                        tvMoney.setText(ResUtils.getString(R.string.mine_fans_need_money, money));
                    }
                } else {
                    // With no price, only an empty field updates the display. A non-empty count
                    // leaves whatever showAppInfo or showAppInfoError last wrote.
                    if (TextUtils.isEmpty(s)) {
                        tvMoney.setText(ResUtils.getString(R.string.mine_fans_need_money, "0.00"));
                    }
                }
            }
        });
    }

    @Override
    public void showAppInfoError(int code, String message) {
        ToastUtils.showToast(message);
        tvMoney.setText("数据异常,请稍后再试");
    }

    @Override
    public void showPublishError(int code, String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showAppInfo(AppInfoEntity appInfoEntity) {
        // If the reply has no fans section, price stays null and the amount text is left
        // unchanged, so commit keeps refusing.
        if (appInfoEntity.getFans() != null) {
            price = appInfoEntity.getFans().getPrice();
            // An empty price shows the error text, and since the watcher needs a non-empty price,
            // no amount is ever computed.
            if (TextUtils.isEmpty(price)) {
                tvMoney.setText("数据异常,请稍后再试");
            } else {
                tvMoney.setText(ResUtils.getString(R.string.mine_fans_need_money, "0.00"));
            }
        }
    }
}
