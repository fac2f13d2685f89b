/*
 * Adapts the banner library's image-loading callback to the app's shared loader. Each banner
 * page's path is taken as a URL string and loaded into the iv_banner image inside the page view
 * through displayWithLoading.
 */
package app.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.youth.banner.loader.ImageLoader;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerImageLoader extends ImageLoader {

    public int defaultRadius = ScreenUtils.dp2px(AppApplication.getContext(), 10);
    public RequestOptions optionsRound = RequestOptions.bitmapTransform(new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCornersTransformation(defaultRadius, 0, RoundedCornersTransformation.CornerType.ALL)
    )).placeholder(R.drawable.shape_loading_banner).error(R.drawable.shape_loading_banner);
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        {
            //具体的图片加载交给imageLoader
            String url = (String) path;
            // findViewById also matches the page view itself, so the page may be the ImageView or
            // a layout holding it; a path that is not a String fails the cast above.
            ImageView bannerImage = imageView.findViewById(R.id.iv_banner);
            app.helper.ImageLoader.getInstance().displayWithLoading(url, bannerImage);
        }
    }
}
