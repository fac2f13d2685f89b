/*
 * Feeds the video detail page's top banner with String items. Each page is inflated from
 * item_banner and held by a VideoDetaiViewHolder, which receives the string together with its
 * position and the page count.
 */
package com.zaldavan.vp.ui.adapter;

import android.view.View;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.banner.VideoDetaiViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * description：视频播放页 顶部banner 视频adapter
 */
public class VideoDetailBannerAdapter extends BaseBannerAdapter<String, BaseViewHolder<String>> {
    @Override
    public BaseViewHolder<String> createViewHolder(View itemView, int viewType) {
        return new VideoDetaiViewHolder(itemView);
    }

    @Override
    public void onBind(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // Binding is handed to the holder, so display logic for each page lives there rather than
        // here.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
