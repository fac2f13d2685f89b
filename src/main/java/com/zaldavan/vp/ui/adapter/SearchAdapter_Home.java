/*
 * Binds home-search goods items to rows: a rounded, center-cropped picture, a title led by an
 * inline icon, earning and commission lines with a grey label, and the current price beside a
 * struck-through market price. The view fields are reassigned on every convert call, so they only
 * hold the views of the row bound most recently. The image options are built once per adapter, so
 * every row gets the same crop, corners and placeholder.
 */
package com.zaldavan.vp.ui.adapter;

import android.graphics.Paint;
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

import app.helper.ImageLoader;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.helper.ScreenUtils;
import app.helper.ResUtils;
import app.helper.PriceUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * description：首页搜索
 */
public class SearchAdapter_Home extends BaseQuickAdapter<HomeListEntity.ListBean, BaseViewHolder> implements LoadMoreModule {
    public TextView earnView;
    public TextView nameView, commissionView;
    public TextView priceView;
    public TextView oldPriceView;
    public ImageView picView;

    /**
     * The 3dp corner radius is converted to pixels once, when the adapter is built, using the
     * application context.
     */
    public int cornerRadius = ScreenUtils.dp2px(AppApplication.getInstance(), 3.0F);
    /**
     * CenterCrop runs before the rounding, so the corners are cut from the already cropped bitmap;
     * a margin of 0 with CornerType.ALL rounds all four corners. The same drawable is used while
     * loading and on error.
     */
    public RequestOptions imageOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(cornerRadius,0, RoundedCornersTransformation.CornerType.ALL)))
            .placeholder(R.drawable.shape_loading_banner)
            .error(R.drawable.shape_loading_banner);

    public SearchAdapter_Home(int layoutResId, List<HomeListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListEntity.ListBean item) {
        picView = helper.getView(R.id.iv_pic);
        nameView = helper.getView(R.id.tv_name);
        priceView = helper.getView(R.id.tv_price);
        oldPriceView = helper.getView(R.id.tv_old_price);
        earnView = helper.getView(R.id.tv_get);
        commissionView = helper.getView(R.id.tv_yj);

        ImageLoader.getInstance().displayWithOptions(item.getImage(), picView, imageOptions);
        SpannableString string = new SpannableString(item.getTitle());
        // The icon span covers range 0 to 1, so it draws in place of the title's first character;
        // the title needs at least one character for that range to exist.
        string.setSpan(new CustomImageSpan(getContext(), R.mipmap.ic_taobao), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nameView.setText(string);

        SpannableString spannableString = new SpannableString(ResUtils.getString(R.string.search_item_get, item.getIncome()));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.font_text_black_989));
        // Only the first two characters of the formatted text turn grey, so the span matches the
        // resource's leading label only while that label stays two characters long.
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        earnView.setText(spannableString);

        SpannableString sp = new SpannableString(ResUtils.getString(R.string.search_item_yz, item.getIncome_percent()));
        ForegroundColorSpan colorS = new ForegroundColorSpan(ResUtils.getColor(R.color.font_text_black_989));
        // The same pattern with a three-character label; if the search_item_yz text changes
        // length, this end index must change with it.
        sp.setSpan(colorS, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        commissionView.setText(sp);

        priceView.setText(PriceUtils.formatPrice(item.getGoods_price()));
        oldPriceView.setText(PriceUtils.formatPrice(item.getMarket_price()));
        // The strike-through flag is OR-ed onto the existing paint flags, so other flags are kept.
        // OR is idempotent, so adding it again on a recycled row changes nothing.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
