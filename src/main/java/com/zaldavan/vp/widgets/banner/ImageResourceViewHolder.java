/*
 * Binds one Home carousel item to a banner page: bindData finds the page's picture view and hands
 * the item's image address to the shared ImageLoader.
 */
package com.zaldavan.vp.widgets.banner;

import android.view.View;
import android.widget.ImageView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.HomeEntity;
import com.zhpan.bannerview.BaseViewHolder;

import app.helper.ImageLoader;

/**
 * One Home carousel page (item_banner): the carousel item's picture.
 */
public class ImageResourceViewHolder extends BaseViewHolder<HomeEntity.CarouselBean> {

    public ImageResourceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(HomeEntity.CarouselBean data, int position, int pageSize) {
        ImageView imageView = itemView.findViewById(R.id.iv_banner);
        // The item's title becomes the picture's accessibility label.
        imageView.setContentDescription(data.getTitle());
        ImageLoader.getInstance().load(data.getImage(), imageView);
    }
}
