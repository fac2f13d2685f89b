package app.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.easyandroid.banner.loader.ImageLoader;

public class RoundBannerImageLoader extends ImageLoader {
    public int defaultRadius = e.g.b.a0.f(AppApplication.getContext(), 10);

    public e.b.a.t.h_2 optionsRound = e.b.a.t.h_2.T0(new e.b.a.p.h_2<>(
            new e.b.a.p.r.d.l_2(),
            new h.a.a.a.j_2(defaultRadius, 0, h.a.a.a.j_2.b_2.ALL)
    )).x0(R.drawable.shape_loading_banner).y(R.drawable.shape_loading_banner);

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        {
            //具体的图片加载交给imageLoader
            String url = (String) path;
            ImageView decorView = (ImageView) imageView.findViewById(R.id.iv_banner);
            app.helper.ImageLoader.getInstance().displayWithOptions(url, decorView, optionsRound);
        }
    }
}
