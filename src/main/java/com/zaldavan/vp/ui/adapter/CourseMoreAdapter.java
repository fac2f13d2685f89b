/*
 * Reuses the course card binding of CourseHotAdapter for a paged list and uses displayMode to
 * choose whether the card shows the date or the watch count.
 */
package com.zaldavan.vp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.model.entity.VideoBean;

import java.util.List;

public class CourseMoreAdapter extends CourseHotAdapter implements LoadMoreModule {

    /**
     * 0 shows the date and hides the watch count; any other value shows the watch count, the same
     * as CourseHotAdapter.
     */
    public int displayMode;

    public CourseMoreAdapter(int layoutResId, List<VideoBean> data, int displayMode) {
        super(layoutResId, data);
        this.displayMode = displayMode;

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoBean itemBean) {
        // super.convert must run first because it fills hotView and dateView and sets their
        // default visibility, which the branch below then overrides.
        super.convert(baseViewHolder, itemBean);
        if (displayMode == 0) {
            hotView.setVisibility(View.GONE);
            dateView.setVisibility(View.VISIBLE);
        } else {
            hotView.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.GONE);
        }
    }
}
