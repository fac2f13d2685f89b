/*
 * Fills each row of a paged comment list with the poster's avatar and nickname, a formatted time,
 * a share count and the text. It then shows either a grid of up to six pictures or a single video
 * placeholder. BaseQuickAdapter calls convert for every row it binds. convert first looks up the
 * row's six picture views into shared fields, resets the second row, and then sets visibility by
 * media type and picture count. Because rows are recycled, every path through convert sets the
 * visibility of all six picture views, so a row never keeps the layout of the item it showed
 * before.
 */
package com.zaldavan.vp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MaterialListEntity;

import app.helper.ImageLoader;
import app.helper.ResUtils;

import java.util.List;

/**
 * LoadMoreModule lets the list attach the library's load-more paging to this adapter; the adapter
 * itself holds no paging fields.
 */
public class CommentsAdapter extends BaseQuickAdapter<MaterialListEntity.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * These six fields are overwritten on every convert call, so they hold the views of whichever
     * row was bound last, not of a chosen item.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;

    /**
     * The layout passed in must contain imv_1 to imv_6, iv_head_fq, tv_name, tv_time, tv_share and
     * tv_content, since convert looks up each of these ids.
     */
    public CommentsAdapter(int layoutResId, @Nullable List<MaterialListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MaterialListEntity.ListBean itemBean) {

        imageView1 = baseViewHolder.getView(R.id.imv_1);
        imageView2 = baseViewHolder.getView(R.id.imv_2);
        imageView3 = baseViewHolder.getView(R.id.imv_3);
        imageView4 = baseViewHolder.getView(R.id.imv_4);
        imageView5 = baseViewHolder.getView(R.id.imv_5);
        imageView6 = baseViewHolder.getView(R.id.imv_6);

        // Each item needs a member object, which is read here for the avatar and again below for
        // the nickname.
        ImageLoader.getInstance().loadImage(itemBean.getMember().getAvatar(), baseViewHolder.getView(R.id.iv_head_fq));

        baseViewHolder.setText(R.id.tv_name, itemBean.getMember().getNickname());
        baseViewHolder.setText(R.id.tv_time, itemBean.getCreate_at_format());
        // The share count is formatted into the comments_share_num string resource, so the wording
        // around the number comes from resources rather than from this code.
        baseViewHolder.setText(R.id.tv_share, ResUtils.getString(R.string.comments_share_num,itemBean.getShare()));
        baseViewHolder.setText(R.id.tv_content, itemBean.getContent());
        // An empty or null video string means the entry is picture based; any non-empty value
        // takes the video placeholder branch.
        // Views four to six are the second row: hidden unless four or more pictures show them.
        imageView4.setVisibility(View.GONE);
        // This reset is needed because rows are recycled: a row last bound to a six-picture item
        // would otherwise keep its second row when rebound to a one-picture or video item.
        imageView5.setVisibility(View.GONE);
        imageView6.setVisibility(View.GONE);
        if(TextUtils.isEmpty(itemBean.getVideo())){
            // Cases 1 to 3 set only the first three views. With 0 or more than 6 pictures, every
            // view is hidden with GONE and none is loaded.
            switch (itemBean.getImage().size()){
                // INVISIBLE, unlike GONE, keeps the unused slots' space in the layout, so the
                // first row keeps its three-slot layout with the picture in the first slot.
                case 1:
                    // Each image entry is converted with toString and passed to the loader as its
                    // source, so list entries must render as loadable addresses.
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);

                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);

                    break;
                case 2:

                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(1).toString(), imageView2);


                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);

                    break;
                case 3:

                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(1).toString(), imageView2);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(2).toString(), imageView3);


                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);

                    break;
                // With four pictures, indices 0 to 3 go into views one to four, and the second row
                // appears with one picture and two INVISIBLE slots.
                case 4:
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(1).toString(), imageView2);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(2).toString(), imageView3);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(3).toString(), imageView4);


                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.INVISIBLE);
                    imageView6.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(1).toString(), imageView2);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(2).toString(), imageView3);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(3).toString(), imageView4);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(4).toString(), imageView5);


                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.INVISIBLE);

                    break;
                case 6:

                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(0).toString(), imageView1);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(1).toString(), imageView2);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(2).toString(), imageView3);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(3).toString(), imageView4);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(4).toString(), imageView5);
                    ImageLoader.getInstance().loadImage(itemBean.getImage().get(5).toString(), imageView6);


                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);

                    break;
                // This branch is reached for sizes 0 and 7 or more, so an entry with 8 pictures
                // shows no picture at all rather than the first six.
                default:

                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    imageView4.setVisibility(View.GONE);
                    imageView5.setVisibility(View.GONE);
                    imageView6.setVisibility(View.GONE);

                    break;
            }
        }else {
            // A video entry shows a local placeholder drawable in the first slot instead of
            // loading anything. The video string itself is not displayed, and views four to six
            // stay GONE from the reset above.
            imageView1.setImageResource(R.mipmap.bg_default_video_all);

            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);

        }

    }

}
