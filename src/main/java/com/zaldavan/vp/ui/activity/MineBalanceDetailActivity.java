/*
 * Lists the user's balance history page by page below a header that shows the stored money value,
 * with buttons that open the recharge or withdraw screen and close this one. initViews builds the
 * adapter, header, empty view and load-more hook, and initData then fills the header and asks
 * MoneyPresenter for page one. Later pages come from the load-more listener through loadPage(1).
 * The presenter answers in showMoney or showError, which read page and loadMode to tell a refresh
 * from an append.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zaldavan.vp.model.entity.MoneyEntity;
import com.zaldavan.vp.ui.adapter.MineBalanceAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.MoneyPresenter;
import app.helper.CollectionUtils;
import app.helper.ToastUtils;
import app.view.MoneyView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(MoneyPresenter.class)
public class MineBalanceDetailActivity extends ToolbarActivity<MoneyPresenter> implements MoneyView {

   @BindView(R.id.rv_list)
   public RecyclerView rvList;
   @BindView(R.id.btn_withdraw)
   public Button btnWithdraw;
   @BindView(R.id.btn_recharge)
   public Button btnRecharge;

   /**
    * Backing list handed to balanceAdapter. It is only cleared and appended to, never replaced, so
    * the adapter keeps seeing the same list.
    */
   public List<MoneyEntity.MoneyBean> balanceList = new ArrayList<>();

   public BaseLoadMoreModule loadMoreModule;
   public TextView moneyText;

   public MineBalanceAdapter balanceAdapter;
   public int page = 1;
   public int pageSize = C.Page.PAGE_LIMIT;

   public int loadMode = 0;//0刷新 1 加载更多

   /**
    * Sets page and loadMode before the request so the reply can be matched to it. Mode 1 moves
    * page from 2 to 3, for example, and marks an append; any other mode resets page to 1 and marks
    * a refresh.
    */
   private void loadPage(int mode) {
      if (mode == 1) {
         page++;
         loadMode = 1;
      } else {
         loadMode = 0;
         page = 1;
      }
      presenter.loadMoney(page);
   }

   public static void start(Context context, Bundle bundle) {
      Intent intent = new Intent(context, MineBalanceDetailActivity.class);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   @Override
   public void showMoney(MoneyEntity moneyEntity) {
      List<MoneyEntity.MoneyBean> moneyBeans = moneyEntity.getList();
      // A refresh replaces the list with the new items, even when there are none. During load
      // more, an empty page ends paging through loadMoreEnd(false), and a non-empty one is
      // appended and the footer reset with loadMoreComplete.
      if (loadMode == 0) {
         balanceList.clear();
         if (CollectionUtils.isNotEmpty(moneyBeans)) {
            balanceList.addAll(moneyBeans);
         }
      } else if (CollectionUtils.isEmpty(moneyBeans)) {
         loadMoreModule.loadMoreEnd(false);
      } else {
         balanceList.addAll(moneyBeans);
         loadMoreModule.loadMoreComplete();
      }
      balanceAdapter.notifyDataSetChanged();
   }

   @Override
   public void readArguments(Bundle savedInstanceState) {
      initLayout(R.layout.activity_mine_balance_detail, R.string.mine_balance_detail_title, BACK_VISIBLE);
   }

   @Override
   public void initData() {
      // moneyText lives in the header that initViews inflates, so this relies on initViews having
      // run first. The value is the stored string under SP_MONEY.
      this.moneyText.setText(AppApplication.getInstance().getSpString(C.Constant.SP_MONEY));
      showLoading();
      loadPage(0);
   }

   @Override
   public void initViews() {
      View view = View.inflate(this.context, R.layout.head_mine_balance_detail, null);
      moneyText = view.findViewById(R.id.tv_money);

      rvList.setLayoutManager(new LinearLayoutManager(this));
      balanceAdapter = new MineBalanceAdapter(R.layout.item_mine_recharge_history, balanceList);
      rvList.setAdapter(balanceAdapter);
      // Keeps the header shown while the list is empty, so the money line stays visible above the
      // empty view.
      balanceAdapter.setHeaderWithEmptyEnable(true);
      balanceAdapter.addHeaderView(view);
      balanceAdapter.setEmptyView(R.layout.layout_empty_view_have_head);

      // These lookups only work after the setEmptyView call above. The image is hidden so that
      // only the empty text remains.
      ImageView imageView = balanceAdapter.getEmptyLayout().findViewById(R.id.img);
      TextView emptyText = balanceAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
      imageView.setVisibility(View.GONE);
      emptyText.setText(R.string.mine_recharge_empty_str);

      loadMoreModule = balanceAdapter.getLoadMoreModule();


      balanceAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
         }
      });
      loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore() {
            loadPage(1);
         }
      });

      btnRecharge.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MineRechargeActivity.start(MineBalanceDetailActivity.this.context, null);
            finish();
         }
      });
      btnWithdraw.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MineWithDrawActivity.start(MineBalanceDetailActivity.this.context, null);
            finish();
         }
      });
   }

   @Override
   public void showError(int errorCode, String msg) {
      // Code 0 is treated as the end of the data. Other codes show a toast during a refresh.
      // During load more, page goes back by one, so a failed page 3 leaves page at 2, and the
      // footer is marked failed.
      if (errorCode == 0) {
         loadMoreModule.loadMoreEnd();
      } else {
         if (loadMode == 0) {
            ToastUtils.show(msg);
         } else {
            // the failed page is asked for again when the footer is tapped
            page--;
            loadMoreModule.loadMoreFail();
         }
      }
   }
}
