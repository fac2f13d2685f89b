package com.zaldavan.vp.widgets.banner;

import android.view.View;
import android.widget.ImageView;

import com.zaldavan.vp.R;
import com.zhpan.bannerview.BaseViewHolder;

import app.helper.ImageLoader;

/**
 * One page of the video detail banner (item_banner): one of the video's pictures.
 */
public class VideoDetaiViewHolder extends BaseViewHolder<String> {

    public VideoDetaiViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(String data, int position, int pageSize) {
        ImageView imageView = itemView.findViewById(R.id.iv_banner);
        ImageLoader.getInstance().load(data, imageView);
    }
}
