/*
 * Binds a video item to a course card: the cover through loadCourseImage, the title, the watch
 * count and the creation time, and then shows the watch count and hides the date. The view fields
 * are written on each convert call, and CourseMoreAdapter reads them right after it calls this
 * method.
 */
package com.zaldavan.vp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.VideoBean;

import app.helper.ImageLoader;

import java.util.List;

public class CourseHotAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public ImageView imageView;
    public TextView nameView;
    public TextView hotView;
    public TextView dateView;

    public CourseHotAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoBean itemBean) {
        imageView = baseViewHolder.getView(R.id.iv_bg);
        nameView = baseViewHolder.getView(R.id.tv_name);
        hotView = baseViewHolder.getView(R.id.tv_hot);
        dateView = baseViewHolder.getView(R.id.tv_date);

        ImageLoader.getInstance().loadCourseImage(itemBean.getImage(), imageView);
        nameView.setText(itemBean.getTitle());

        hotView.setText(itemBean.getWatch());
        dateView.setText(itemBean.getCreate_at());

        // The date is filled in but hidden, so a subclass only has to flip these two visibilities
        // to show the date instead.
        hotView.setVisibility(View.VISIBLE);
        dateView.setVisibility(View.GONE);
    }
}
