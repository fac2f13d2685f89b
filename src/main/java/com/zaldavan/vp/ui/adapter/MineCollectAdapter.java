/*
 * Fills each row of the paged collection list with the same goods fields and the same
 * crop-and-round picture options as HomeListAdapter, and also shows the favourite icon. Unlike
 * HomeListAdapter, it never reads goods_type, so every title gets the ic_taobao icon. The view
 * fields are overwritten on each convert call and hold the views of the last bound row.
 */
package com.zaldavan.vp.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.widgets.CustomImageSpan;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.helper.ImageLoader;
import app.helper.ScreenUtils;
import app.helper.ResUtils;
import app.helper.PriceUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MineCollectAdapter extends BaseQuickAdapter<HomeListEntity.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ImageView imageView;
    public ImageView favorView;
    public TextView nameView;
    public TextView priceView;
    public TextView numView;
    public TextView earnView;
    public TextView commissionView;

    /**
     * The radius is computed from 3 dp at construction and read by requestOptions below, so it
     * must stay declared first, because field initialisers run top to bottom.
     */
    public int cornerRadius = ScreenUtils.dp2px(AppApplication.getInstance(), 3);

    // Crop the picture and round all of its corners, with a loading placeholder
    public RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
            .placeholder(R.drawable.shape_loading_banner)
            .error(R.drawable.shape_loading_banner);

    public MineCollectAdapter(int layoutResId, List<HomeListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeListEntity.ListBean itemBean) {
        imageView = baseViewHolder.getView(R.id.iv_pic);
        nameView = baseViewHolder.getView(R.id.tv_name);
        priceView = baseViewHolder.getView(R.id.tv_price);
        numView = baseViewHolder.getView(R.id.tv_num);
        earnView = baseViewHolder.getView(R.id.tv_get);
        commissionView = baseViewHolder.getView(R.id.tv_yj);
        favorView = baseViewHolder.getView(R.id.iv_favor);

        ImageLoader.getInstance().loadWithOptions(itemBean.getImage(), imageView, requestOptions);

        // The favourite icon is set visible on every bind, so it shows regardless of the item's
        // data.
        favorView.setVisibility(View.VISIBLE);

        SpannableString name = new SpannableString(itemBean.getTitle());
        CustomImageSpan imageSpan = new CustomImageSpan(getContext(), R.mipmap.ic_taobao);
        // The span sits on character 0 of the title, so an empty title makes setSpan throw,
        // because its end 1 is past the text.
        name.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(name);

        priceView.setText(PriceUtils.formatPrice(itemBean.getGoods_price()));

        // Remaining stock comes from getVideo_stock and is formatted with the same home_item_left
        // resource as the home list.
        numView.setText(ResUtils.getString(R.string.home_item_left, itemBean.getVideo_stock()));

        SpannableString getMoney = new SpannableString(ResUtils.getString(R.string.home_item_get, itemBean.getIncome()));
        // Characters 0 and 1 of the formatted income take the yellow colour. The result of
        // home_item_get must be at least two characters long, or setSpan throws.
        getMoney.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.home_text_yellow_1)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        earnView.setText(getMoney);
        commissionView.setText(ResUtils.getString(R.string.home_item_yz, itemBean.getIncome_percent()));

    }
}
