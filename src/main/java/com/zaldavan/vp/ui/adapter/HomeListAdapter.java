/*
 * Fills each row of the paged home goods list with a cropped, round-cornered picture, the title
 * led by a platform icon, the price, the remaining stock, and the income with its percentage. The
 * Glide options are built once per adapter from a 3 dp radius and reused for every row's image
 * load. Text is formatted through string resources. The title and income lines are
 * SpannableStrings so that an icon and a colour can be laid over part of them.
 */
package com.zaldavan.vp.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.bumptech.glide.request.RequestOptions;
import app.helper.ImageLoader;
import app.helper.ScreenUtils;
import app.helper.ResUtils;
import app.helper.PriceUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeListEntity.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView numView;
    public TextView earnView;
    public TextView commissionView;

    /**
     * The radius is converted from 3 dp to pixels once, at construction. It must stay declared
     * above requestOptions, because field initialisers run in order and the options read it.
     */
    public int cornerRadius = ScreenUtils.dp2px(AppApplication.getInstance(), 3);

    // Crop the picture and round all of its corners, with a loading placeholder
    public RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
            .placeholder(R.drawable.shape_loading_banner)
            .error(R.drawable.shape_loading_banner);

    public HomeListAdapter(int layoutResId, List<HomeListEntity.ListBean> data) {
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

        ImageLoader.getInstance().loadWithOptions(itemBean.getImage(), imageView, requestOptions);

        SpannableString name = new SpannableString(itemBean.getTitle());
        CustomImageSpan imageSpan;
        // goods_type 1 picks the ic_tianmao icon; every other value, including 0, picks ic_taobao.
        if (itemBean.getGoods_type() == 1) {
            imageSpan = new CustomImageSpan(getContext(), R.mipmap.ic_tianmao);
        } else {
            imageSpan = new CustomImageSpan(getContext(), R.mipmap.ic_taobao);
        }
        // The icon span is attached to character 0 of the title only. A title of length 0 makes
        // setSpan throw IndexOutOfBoundsException, since end 1 is past the text.
        name.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(name);

        priceView.setText(PriceUtils.formatPrice(itemBean.getGoods_price()));
        numView.setText(ResUtils.getString(R.string.home_item_left, itemBean.getVideo_stock()));

        SpannableString getMoney = new SpannableString(ResUtils.getString(R.string.home_item_get, itemBean.getIncome()));
        // Only characters 0 and 1 of the formatted income text take the yellow colour, and the
        // rest keeps the view's colour. A formatted string shorter than two characters would make
        // setSpan throw.
        getMoney.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.home_text_yellow_1)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        earnView.setText(getMoney);
        commissionView.setText(ResUtils.getString(R.string.home_item_yz, itemBean.getIncome_percent()));
    }
}
