/*
 * Recharge screen: a header holds the balance, an amount field, three preset amounts and a commit
 * button, above a paged recharge history list. Commit opens a pay-type dialog. The chosen type and
 * the amount go to requestPayOrder, which requests an order from apiService. For type "1", the
 * returned order string goes to AlipayPayer; for any other type, the data goes to PayActivity. A
 * successful Alipay result posts UserInfoFreshEvent and shows a toast. The header views are not
 * bound by id on the activity; they are looked up in the inflated header view.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zaldavan.vp.model.entity.MoneyEntity;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.adapter.MineBalanceAdapter;
import com.zaldavan.vp.ui.adapter.MineRechargeMoneyAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogSelectPayType;
import com.zaldavan.vp.wxapi.PayActivity;

import app.mvp.BasePresenter;
import app.helper.ToastUtils;
import pay.alipay.AlipayPayer;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */
public class MineRechargeActivity extends ToolbarActivity<BasePresenter> implements View.OnClickListener {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    // 基础控件
    public TextView moneyText;
    /**
     * moneyText, moneyInput, commitButton and moneyList are assigned in initViews from the
     * inflated header, not by the view binding.
     */
    public EditText moneyInput;
    public Button commitButton;
    public RecyclerView moneyList;

    // 数据与适配器
    public List<MoneyEntity.MoneyBean> balanceItems = new ArrayList<>();
    /**
     * Preset amounts as strings. Their positions match moneyAdapter's positions, which
     * showPayTypeDialog uses to pick an amount.
     */
    public List<String> moneyOptions = new ArrayList<>();
    public MineRechargeMoneyAdapter moneyAdapter;
    public MineBalanceAdapter balanceAdapter;

    /**
     * Paging state for the history list; queryHistoryData sets loadMode to 0 for refresh and 1 for
     * append.
     */
    public BaseLoadMoreModule loadMoreModule;
    public int pageIndex = 1;      // 当前页
    public int pageSize = C.Page.PAGE_LIMIT;      // 每页显示个数
    public int loadMode = 0; // 加载模式　0: 刷新 1：加载

    public static void start(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, MineRechargeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        initLayout(R.layout.activity_mine_recharge, R.string.mine_recharge, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // Shows the cached balance string exactly as stored, with no formatting.
        moneyText.setText(AppApplication.getCache().getString(C.Constant.SP_MONEY));
    }

    @Override
    public void initViews() {
        // 固定的充值金额选项
        moneyOptions.add("100");
        // The three presets are added before moneyAdapter is created with this list.
        moneyOptions.add("200");
        moneyOptions.add("300");
        /**
         * list 头布局
         */
        View recyclerHeadView = View.inflate(context, R.layout.head_mine_recharge, null);
        moneyText = recyclerHeadView.findViewById(R.id.tv_money);
        moneyInput = recyclerHeadView.findViewById(R.id.et_money);
        commitButton = recyclerHeadView.findViewById(R.id.btn_commit);
        moneyList = recyclerHeadView.findViewById(R.id.rv_list_money);

        moneyAdapter = new MineRechargeMoneyAdapter(R.layout.item_mine_recharge_money, moneyOptions);
        // Three columns, so the three presets fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        moneyList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid inside the header does not scroll on its own within
        // rvList.
        moneyList.setNestedScrollingEnabled(false);
        moneyList.setHasFixedSize(false);
        moneyList.setAdapter(moneyAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        balanceAdapter = new MineBalanceAdapter(R.layout.item_mine_recharge_history, balanceItems);
        rvList.setAdapter(balanceAdapter);
        // The header becomes the first part of rvList and scrolls away with the history entries.
        balanceAdapter.addHeaderView(recyclerHeadView);
        balanceAdapter.setEmptyView(R.layout.layout_empty_view_have_head);
        // The empty layout is looked up after setEmptyView, so its image can be hidden and its
        // text replaced.
        ImageView img = balanceAdapter.getEmptyLayout().findViewById(R.id.img);
        TextView text = balanceAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        img.setVisibility(View.GONE);
        text.setText(R.string.mine_recharge_empty_str);
        // Without this, the header would be hidden while the history is empty, and the amount
        // input and commit button with it.
        balanceAdapter.setHeaderWithEmptyEnable(true);
        loadMoreModule = balanceAdapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);

        balanceAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                queryHistoryData(1);
            }
        });

        moneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the selection changes here; the amount is read when a pay type is chosen.
                moneyAdapter.setSelectedPosition(position);
            }
        });

        commitButton.setOnClickListener(this);
    }

    /**
     * 数据信息
     *
     * @param status 0:刷新，1：加载
     */
    private void queryHistoryData(int status) {
        // Changes only the paging fields. Status 1 steps pageIndex up and sets append mode; any
        // other status sets refresh mode with pageIndex 0.
        if (status == 1) {
            pageIndex++;
            loadMode = 1;
        } else {
            loadMode = 0;
            pageIndex = 0;
        }
    }

    public void pay(String orderInfo) {
        AlipayPayer.getInstance().pay(this, orderInfo, new AlipayPayer.PayCallback() {
            
            @Override
            public void onSuccess(Map<String, String> resultMap) {
                // Only a resultStatus of "9000" counts as success. Any other value, or a missing
                // key, shows the failure toast.
                if ("9000".equals(resultMap.get("resultStatus"))) {
                    EventBus.getDefault().post(new UserInfoFreshEvent());
                    ToastUtils.show("充值成功");
                } else {
                    ToastUtils.show("充值失败");
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    public void requestPayOrder(String money, String pay_type) {
        // For type "1", the response data is cast to String and used as the order info. Every
        // other type passes the data to PayActivity as received.
        if ("1".equals(pay_type)) {
            requestPayOrder(BasePresenter.apiService.recharge(money, pay_type), data -> pay((String) data));
        } else {
            requestPayOrder(BasePresenter.apiService.rechargeWeiXin(money, pay_type), data -> PayActivity.start(context, data));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                showPayTypeDialog();
                break;
        }
    }

    /**
     * 加载支付方式选择弹框
     */
    private void showPayTypeDialog() {
        DialogSelectPayType dialogSelectPayType = new DialogSelectPayType(this, new DialogSelectPayType.CallBack() {
            @Override
            public void selectPay(int type) {
                // Typed text takes precedence over the preset; only an empty field falls back. For
                // example, an empty field with the second preset selected sends "200".
                String money = moneyInput.getText().toString();
                if (money.isEmpty()) {
                    money = moneyOptions.get(moneyAdapter.getSelectedPosition());
                }
                // The dialog reports the checked radio button's id; rb_zhifubao maps to "1" and
                // anything else to "2".
                requestPayOrder(money, R.id.rb_zhifubao == type ? "1" : "2");
            }
        });

        // Shown over a dimmed background; the order request starts only from the dialog's
        // callback.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(dialogSelectPayType).show();
    }
}
