/*
 * Lets the user withdraw part of the cached balance and lists past withdrawal records page by
 * page. initViews reads the binding state and balance from preferences, builds a header holding
 * the amount input and submit button, and attaches that header to the list adapter. initData then
 * asks WithdrawPresenter for the fee info and the first page. The presenter answers through the
 * MoneyView callbacks: the list callbacks use page and loadMoreFlag to tell a fresh load from a
 * load-more, the app-info callbacks set the fee line, and onSuccess updates the cached balance and
 * closes the screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.MoneyEntity;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.adapter.MineWithDrawAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.EditInputFilter;

import app.mvp.RequiresPresenter;
import app.presenter.WithdrawPresenter;
import app.helper.CollectionUtils;
import app.helper.PriceUtils;
import app.helper.ToastUtils;
import app.view.MoneyView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(WithdrawPresenter.class)
public class MineWithDrawActivity extends ToolbarActivity<WithdrawPresenter> implements MoneyView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public List<MoneyEntity.MoneyBean> moneyBeans = new ArrayList<>();
    public MineWithDrawAdapter adapter;
    /**
     * Cached flag in which only "1" counts as bound; any other value brings up the binding prompt
     * in initViews.
     */
    public String bindAlipayState;
    /**
     * Balance string from preferences, defaulting to "0.00"; it is shown in the header and is the
     * upper limit for a withdrawal.
     */
    public String money;
    /**
     * These header views come from head_mine_withdraw, not from the binding, and stay null until
     * initViews inflates that layout.
     */
    public TextView moneyText, feeText;
    public Button commitButton;
    public EditText moneyInput;
    public BaseLoadMoreModule loadMoreModule;
    public int page = 1;
    public int pageSize = C.Page.PAGE_LIMIT;
    /**
     * 是否是加载更多，1是加载更多
     */
    public int loadMoreFlag = 0;
    /**
     * Kept after submit so onSuccess can subtract the same amount from the cached balance.
     */
    public String withdrawAmount;

    public static void start(Context context, Bundle params) {
        Intent intent = new Intent(context, MineWithDrawActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_with_draw, R.string.mine_withdraw, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // moneyText and money are assigned in initViews, so this relies on initViews having run
        // before initData.
        moneyText.setText(money);
        showLoading();
        presenter.loadAppInfo();
        // Flag 0 resets to page 1 and marks the response as a fresh load.
        requestPage(0);
    }

    @Override
    public void initViews() {
        bindAlipayState = AppApplication.getPrefs().getString(C.Constant.SP_BIND_ALIPAY, "0");
        money = AppApplication.getPrefs().getString(C.Constant.SP_MONEY, "0.00");
        View headView = View.inflate(context, R.layout.head_mine_withdraw, null);
        moneyText = headView.findViewById(R.id.tv_money);
        moneyInput = headView.findViewById(R.id.et_money);
        feeText = headView.findViewById(R.id.tv_fee);
        commitButton = headView.findViewById(R.id.btn_commit);
        //设置两位小数
        EditInputFilter filter = new EditInputFilter();
        filter.setPointLength(2);
        InputFilter[] filters = {filter};
        moneyInput.setFilters(filters);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineWithDrawAdapter(R.layout.item_mine_recharge_history, moneyBeans);
        rvList.setAdapter(adapter);
        // The input header sits inside the adapter, and setHeaderWithEmptyEnable keeps it visible
        // when there are no records, so the form can still be used on an empty list.
        adapter.addHeaderView(headView);
        adapter.setEmptyView(R.layout.layout_empty_view_have_head);
        ImageView iv_empty = adapter.getEmptyLayout().findViewById(R.id.img);
        TextView tv_empty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
        // The empty view keeps only its text; its image is hidden.
        iv_empty.setVisibility(View.GONE);
        tv_empty.setText(R.string.mine_withdraw_empty_str);
        adapter.setHeaderWithEmptyEnable(true);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);
        // Load-more does not start when the first page fails to fill the screen, and the end
        // footer does not respond to taps.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        //开启自动加载功能
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage(1);
            }
        });
        // When the account is not bound, a dialog that ignores back presses and outside taps
        // forces a choice. Both buttons finish this screen, and confirm first opens
        // MineBindAliActivity.
        if (!"1".equals(bindAlipayState)) {
            new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("提示", "你还没绑定支付宝", "以后绑", "现在绑", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    MineBindAliActivity.start(context, null);
                    finish();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    MineWithDrawActivity.this.finish();
                }
            }, false).show();
        }
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawAmount = moneyInput.getText().toString().trim();
                // Empty input, or a value that is not above zero such as "0" or "0.00", is ignored
                // without any message.
                if (TextUtils.isEmpty(withdrawAmount) ||
                        !(Float.valueOf(withdrawAmount) > 0)) {
                    return;
                }
                // An amount above the cached balance, e.g. 12 against "10.00", stops here with a
                // toast and sends no request.
                if (Float.valueOf(withdrawAmount) > Float.valueOf(money)) {
                    ToastUtils.show("余额不足");
                    return;
                }
                showLoading();
                presenter.requestCashOut(withdrawAmount);
            }
        });
    }

    private void requestPage(int flag) {
        // Flag 1 moves to the next page, e.g. from 1 to 2, and marks the response as a load-more;
        // any other flag starts over at page 1.
        if (flag == 1) {
            page++;
            loadMoreFlag = 1;
        } else {
            loadMoreFlag = 0;
            page = 1;
        }
        presenter.loadCashOutRecords(page);
    }

    @Override
    public void showMoney(MoneyEntity entity) {
        List<MoneyEntity.MoneyBean> list = entity.getList();
        // A fresh load replaces the list, leaving it empty if no records come back. A load-more
        // with no records ends paging; otherwise the records are appended and the footer is freed
        // for the next load.
        if (loadMoreFlag == 0) {
            moneyBeans.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                moneyBeans.addAll(list);
            }
        } else {
            if (CollectionUtils.isEmpty(list)) {
                loadMoreModule.loadMoreEnd(false);
            } else {
                moneyBeans.addAll(list);
                loadMoreModule.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoneyListError(int code, String msg) {
        // Code 0 is treated as no more data in both modes.
        if (code == 0) {
            loadMoreModule.loadMoreEnd();
        } else {
            if(loadMoreFlag == 0){
                ToastUtils.show(msg);
            }else {
                // Stepping back makes a retry request the same page again: a failed page 3 leaves
                // page at 2, so the next load-more asks for 3.
                page--;
                loadMoreModule.loadMoreFail();
            }
        }
    }

    @Override
    public void showCashOutError(int code, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.show("提现成功");
        // Stores the old balance minus the withdrawn amount, e.g. "10.00" minus "3.5" is 6.5, so
        // the cached balance is up to date before UserInfoFreshEvent is posted.
        AppApplication.getPrefs().put(C.Constant.SP_MONEY, PriceUtils.subtract(money, withdrawAmount));
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoFreshEvent());
        finish();
    }

    @Override
    public void showAppInfoError(int code, String msg) {
        // Falls back to the fee cached by an earlier showAppInfo. If nothing is cached, an error
        // message is shown; "0" hides the fee line; any other value sets the formatted fee as the
        // hint.
        String fee = AppApplication.getPrefs().getString(C.Constant.SP_WITHDRAW_FEE);
        if (TextUtils.isEmpty(fee)) {
            feeText.setVisibility(View.VISIBLE);
            feeText.setText("网络发生错误，请稍后再试");
        } else {
            if ("0".equals(fee)) {
                feeText.setVisibility(View.GONE);
            } else {
                feeText.setHint("提现手续费为" +
                        AppApplication.getPrefs().getString(C.Constant.SP_WITHDRAW_FEE_FORMAT, ""));
            }
        }
    }

    @Override
    public void showAppInfo(AppInfoEntity entity) {
        // Caches the fee and its formatted text so showAppInfoError can still show them when a
        // later request fails.
        AppApplication.getPrefs().put(C.Constant.SP_WITHDRAW_FEE, entity.getMoney().getFee());
        AppApplication.getPrefs().put(C.Constant.SP_WITHDRAW_FEE_FORMAT, entity.getMoney().getFee_format());
        if ("0".equals(entity.getMoney().getFee())) {
            feeText.setVisibility(View.GONE);
        } else {
            feeText.setVisibility(View.VISIBLE);
            feeText.setHint("提现手续费为" + entity.getMoney().getFee_format());
        }
    }
}
