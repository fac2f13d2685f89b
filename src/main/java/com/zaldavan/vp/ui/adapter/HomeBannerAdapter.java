/*
 * Supplies banner pages for carousel entries: every page inflates item_banner, gets an
 * ImageResourceViewHolder, and hands its entry to that holder to bind.
 */
package com.zaldavan.vp.ui.adapter;

import android.view.View;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.HomeEntity;
import com.zaldavan.vp.widgets.banner.ImageResourceViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeBannerAdapter extends BaseBannerAdapter<HomeEntity.CarouselBean, BaseViewHolder<HomeEntity.CarouselBean>> {

    @Override
    public BaseViewHolder<HomeEntity.CarouselBean> createViewHolder(View view, int viewType) {
        return new ImageResourceViewHolder(view);
    }

    @Override
    public void onBind(BaseViewHolder<HomeEntity.CarouselBean> holder, HomeEntity.CarouselBean carouselBean, int position, int pageSize) {
        // Position and page count are passed through unchanged, and all drawing is left to the
        // holder's bindData.
        holder.bindData(carouselBean, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
