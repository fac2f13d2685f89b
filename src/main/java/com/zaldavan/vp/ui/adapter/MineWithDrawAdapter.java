/*
 * Renders withdrawal records as rows with the real amount plus a yuan suffix, the creation time
 * and a status label; LoadMoreModule lets the list page in more records through the base adapter's
 * load-more support.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MoneyEntity;

import java.util.List;

/**
 * description：提现记录
 */
public class MineWithDrawAdapter extends BaseQuickAdapter<MoneyEntity.MoneyBean, BaseViewHolder> implements LoadMoreModule {
    public MineWithDrawAdapter(int layoutResId, @Nullable List<MoneyEntity.MoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MoneyEntity.MoneyBean item) {
        helper.setText(R.id.tv_des_money,   item.getReal_money() + "元" );
        helper.setText(R.id.tv_time,   item.getCreate_at());
        // Only the exact string "0" counts as under review; every other state, null included,
        // shows as withdrawn, and calling equals on the literal keeps a null state from throwing.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_status, "审核中" );
        } else {
            helper.setText(R.id.tv_status, "已提现" );
        }
    }
}
