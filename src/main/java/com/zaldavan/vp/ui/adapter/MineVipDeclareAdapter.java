/*
 * Binds each VipDesEntity to one row of the given layout, filling a title, a description and an
 * image; BaseQuickAdapter calls convert once for each row it shows.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.VipDesEntity;

import java.util.List;

public class MineVipDeclareAdapter extends BaseQuickAdapter<VipDesEntity, BaseViewHolder> {
    public MineVipDeclareAdapter(int layoutResId, @Nullable List<VipDesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipDesEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getDes());
        // getImgId is used as a local drawable resource id, not a URL, so each entry's image must
        // be bundled with the app.
        helper.setImageResource(R.id.iv_img, item.getImgId());
    }
}
