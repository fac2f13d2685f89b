/*
 * Draws a grid of recharge amounts and highlights the one at selectedPosition with the selected
 * background and text colours. The selection starts at position 0. Changing it through
 * setSelectedPosition redraws every row, so the old highlight is cleared.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;

import java.util.List;

public class MineRechargeMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public int selectedPosition = 0;

    public MineRechargeMoneyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String itemBean) {
        baseViewHolder.setText(R.id.tv_money, itemBean);
        // The row's layout position is compared with the selection, so a position outside the
        // list, such as -1, leaves every row unhighlighted.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            baseViewHolder.setBackgroundResource(R.id.rl_view, R.drawable.shape_mine_withdraw_s);
            baseViewHolder.setTextColor(R.id.tv_money, getContext().getResources().getColor(R.color.font_text_black_ff4));
            baseViewHolder.setTextColor(R.id.tv_rmb, getContext().getResources().getColor(R.color.font_text_black_ff4));
        } else {
            baseViewHolder.setBackgroundResource(R.id.rl_view, R.drawable.shape_mine_withdraw_n);
            baseViewHolder.setTextColor(R.id.tv_money, getContext().getResources().getColor(R.color.font_text_black_3d3));
            baseViewHolder.setTextColor(R.id.tv_rmb, getContext().getResources().getColor(R.color.font_text_black_989));
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously highlighted row and the newly
        // highlighted row must be rebound.
        notifyDataSetChanged();
    }

}
