/*
 * Shows each fans order as five text fields (order number, account id, link, fans count and money)
 * copied straight from the item.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.FansListEntity;

import java.util.List;

public class MineFansNeedAdapter extends BaseQuickAdapter<FansListEntity.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MineFansNeedAdapter(int layoutResId, @Nullable List<FansListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FansListEntity.ListBean itemBean) {

        // No field is formatted or checked here, so any display formatting must already be in the
        // values the item returns.
        baseViewHolder.setText(R.id.tv_order_num, itemBean.getOrder_no());
        baseViewHolder.setText(R.id.tv_douyin_num, itemBean.getDouyin_id());
        baseViewHolder.setText(R.id.tv_link, itemBean.getDouyin_url());
        baseViewHolder.setText(R.id.tv_fans_num, itemBean.getFans_number());
        baseViewHolder.setText(R.id.tv_money, itemBean.getMoney());
    }
}
