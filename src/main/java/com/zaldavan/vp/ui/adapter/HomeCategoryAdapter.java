/*
 * Draws a row of home categories, each with a title, a description and an underline, and shows the
 * entry whose isSelected flag is set in red with its underline visible. The selection is stored in
 * the items themselves, so code that changes it must also refresh the adapter before convert shows
 * the change.
 */
package com.zaldavan.vp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.HomeEntity;

import app.helper.ResUtils;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeEntity.VideoCateBean, BaseViewHolder> {

    public TextView titleView;
    public TextView descView;
    public View lineView;

    /**
     * The list is taken as a raw type, so the compiler does not catch items other than
     * VideoCateBean.
     */
    public HomeCategoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeEntity.VideoCateBean itemBean) {

        titleView = baseViewHolder.getView(R.id.tv_title_1);
        descView = baseViewHolder.getView(R.id.tv_title_2);
        lineView = baseViewHolder.getView(R.id.v_line);

        titleView.setText(itemBean.getTitle());
        descView.setText(itemBean.getDesc());

        // Both branches set both text colours and the line's visibility, so a recycled row never
        // keeps the look of the entry it showed before. The unselected line uses INVISIBLE, which
        // keeps its space in the layout.
        if (itemBean.isSelected()) {
            titleView.setTextColor(ResUtils.getColor(R.color.font_text_red_1));
            descView.setTextColor(ResUtils.getColor(R.color.font_text_red_1));
            lineView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(ResUtils.getColor(R.color.font_text_black_565));
            descView.setTextColor(ResUtils.getColor(R.color.font_text_black_989));
            lineView.setVisibility(View.INVISIBLE);
        }
    }
}
