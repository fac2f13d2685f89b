/*
 * Lists balance records as a description, a time and a signed amount, where the sign comes from
 * the record's state.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MoneyEntity;

import java.util.List;

public class MineBalanceAdapter extends BaseQuickAdapter<MoneyEntity.MoneyBean, BaseViewHolder>
        implements LoadMoreModule {

    public MineBalanceAdapter(int layoutResId, @Nullable List<MoneyEntity.MoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MoneyEntity.MoneyBean itemBean) {

        baseViewHolder.setText(R.id.tv_des_money, itemBean.getLog());
        baseViewHolder.setText(R.id.tv_time, itemBean.getCreate_at());

        // Only state "0" gives a minus; any other state, null included, gives a plus, since
        // "0".equals(null) is false. For example, state "0" with money "12.50" shows "-12.50".
        if ("0".equals(itemBean.getState())){
            baseViewHolder.setText(R.id.tv_status, "-" + itemBean.getMoney());
        }else{
            baseViewHolder.setText(R.id.tv_status, "+" +itemBean.getMoney());
        }
    }
}
