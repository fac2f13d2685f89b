/*
 * Lists the user's video orders with a task number, receiver id, receive time, account name and
 * order image, plus a status label chosen from the order's status string. Only an order pending
 * upload shows the commit-link control.
 */
package com.zaldavan.vp.ui.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.VideoOrderEntity;

import app.helper.ImageLoader;
import app.helper.ResUtils;

import java.util.List;

public class MineVideoAdapter extends BaseQuickAdapter<VideoOrderEntity.VideoOrder, BaseViewHolder>
        implements LoadMoreModule {

    public MineVideoAdapter(int layoutResId, @Nullable List<VideoOrderEntity.VideoOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoOrderEntity.VideoOrder itemBean) {

        // Each string resource is first formatted with the value and then parsed as HTML, so
        // markup in the resource is rendered rather than shown as text.
        baseViewHolder.setText(R.id.tv_task_id, Html.fromHtml(ResUtils.getString(R.string.mine_video_task_id,itemBean.getOrder_no())));
        baseViewHolder.setText(R.id.tv_receive_id, Html.fromHtml(ResUtils.getString(R.string.mine_video_receive_id,itemBean.getMid())));
        baseViewHolder.setText(R.id.tv_receive_time, Html.fromHtml(ResUtils.getString(R.string.mine_video_receive_time,itemBean.getCreate_at())));
        baseViewHolder.setText(R.id.tv_receive_account, itemBean.getDouyin_name());
        ImageLoader.getInstance().loadOrderImage(itemBean.getImage(), baseViewHolder.getView(R.id.id_img));
        // Status "0" means pending upload, "1" pending review, "2" rejected and "3" completed.
        // Other values change neither view, so a recycled row keeps the label and link visibility
        // of its previous item. A null status makes the switch throw NullPointerException.
        switch (itemBean.getStatus()){
            case "0":
                baseViewHolder.setText(R.id.tv_un_upload, "待上传");
                baseViewHolder.setVisible(R.id.tv_commit_link, true);
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_un_upload, "待审核");
                baseViewHolder.setVisible(R.id.tv_commit_link, false);
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_un_upload, "被拒绝");
                baseViewHolder.setVisible(R.id.tv_commit_link, false);
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_un_upload, "已完成");
                baseViewHolder.setVisible(R.id.tv_commit_link, false);
                break;
            default:
                break;
        }


    }

}
