/*
 * Binds each VipDesEntity to a row showing only its title and image resource, leaving out the
 * description, so the same entity list can feed a more compact layout than the declare adapter.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.VipDesEntity;

import java.util.List;

public class MineVipPrivilegeAdapter extends BaseQuickAdapter<VipDesEntity, BaseViewHolder> {

    public MineVipPrivilegeAdapter(int layoutResId, @Nullable List<VipDesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipDesEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The image comes from a resource id, so nothing is loaded over the network here.
        helper.setImageResource(R.id.iv_img, item.getImgId());
    }


}
