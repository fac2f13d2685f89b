/*
 * Binds a video item to a course card with the cover through loadCourseImage, the title and the
 * creation time. Unlike CourseHotAdapter, it shows no watch count and changes no visibility.
 */
package com.zaldavan.vp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.VideoBean;

import app.helper.ImageLoader;

import java.util.List;

public class CourseLatestAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * These fields are written on every convert call, so they hold the views of the row bound
     * last.
     */
    public ImageView imageView;
    public TextView nameView;
    public TextView dateView;

    public CourseLatestAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoBean itemBean) {
        imageView = baseViewHolder.getView(R.id.iv_bg);
        nameView = baseViewHolder.getView(R.id.tv_name);
        dateView = baseViewHolder.getView(R.id.tv_date);

        ImageLoader.getInstance().loadCourseImage(itemBean.getImage(), imageView);

        nameView.setText(itemBean.getTitle());

        dateView.setText(itemBean.getCreate_at());
    }
}
