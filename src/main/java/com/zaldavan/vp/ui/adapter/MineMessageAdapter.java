/*
 * Shows each message of a paged list as its creation time and text, with no formatting of either.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MessageEntity;

import java.util.List;

public class MineMessageAdapter extends BaseQuickAdapter<MessageEntity.MessageBean, BaseViewHolder>
        implements LoadMoreModule {

    public MineMessageAdapter(int layoutResId, @Nullable List<MessageEntity.MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MessageEntity.MessageBean itemBean) {

        // Both values go to setText as returned, so the time appears in whatever form the item
        // carries.
        baseViewHolder.setText(R.id.tv_time, itemBean.getCreate_at());
        baseViewHolder.setText(R.id.tv_content, itemBean.getMessage());
    }
}
