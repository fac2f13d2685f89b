package app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;

import e.b.a.p.a_2;

import h.a.a.a.b_2;

public class ImageLoader {

    public e.b.a.t.h_2 circleAvatarOptions, avatarOptions, loadingOptions;
    public int smallRadius;
    public int tinyRadius;

    public ImageLoader() {
        circleAvatarOptions = (e.b.a.t.h_2) new e.b.a.t.h_2().x0(R.mipmap.default_avator).d().y(R.mipmap.default_avator).k().t();

        avatarOptions = new e.b.a.t.h_2().x0(R.mipmap.default_avator).d().y(R.mipmap.default_avator).t();

        loadingOptions = new e.b.a.t.h_2().x0(R.drawable.shape_loading).y(R.drawable.shape_loading).d().t();

        smallRadius = e.g.b.a0.f(AppApplication.getContext(), 7);

        tinyRadius = e.g.b.a0.f(AppApplication.getContext(), 3);
    }

    public e.b.a.t.h_2 cachedRoundOptions;

    public e.b.a.t.h_2 getRoundOptions(int radius) {
        if (null == cachedRoundOptions) {
            cachedRoundOptions = e.b.a.t.h_2.T0(new e.b.a.p.h_2<>(
                    new e.b.a.p.r.d.l_2(),
                    new h.a.a.a.j_2(radius, 0, h.a.a.a.j_2.b_2.ALL)
            )).x0(R.drawable.shape_loading_round).y(R.drawable.shape_loading_round);
        }
        return cachedRoundOptions;
    }

    public static class InstanceHolder {

        public final static ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.getInstance();
    }


    public void displayBlurImage(String url, ImageView targetView) {
        e.b.a.t.h_2 options = e.b.a.t.h_2.T0(new b_2(23));
        e.b.a.b_2.D(targetView.getContext()).r(url).a(options).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displayWithLoading(String url, ImageView targetView) {
        e.b.a.t.h_2 options = new e.b.a.t.h_2().y(R.drawable.shape_loading)
                .z0(e.b.a.h_2.HIGH);

        e.b.a.b_2.D(targetView.getContext()).r(url).a(options).j1(targetView);
    }

    public void displayAvatar(String url, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(avatarOptions).j1(targetView);
    }

    public void displayCircleAvatar(String url, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(circleAvatarOptions).j1(targetView);
    }

    public void displayLoadingImage(String url, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(loadingOptions).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displayImageWithOptions(String url, ImageView targetView, e.b.a.t.h_2 options) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(options).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displayResourceImage(int resourceId, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).n(resourceId).a(getRoundOptions(smallRadius)).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displayRound(String url, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(getRoundOptions(smallRadius)).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displayWithOptions(String url, ImageView targetView, e.b.a.t.h_2 options) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(options).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    public void displaySmallRound(String url, ImageView targetView) {
        e.b.a.b_2.D(targetView.getContext()).r(url).a(getRoundOptions(tinyRadius)).E1(e.b.a.p.r.f.c_2.n()).j1(targetView);
    }

    /**
     * Display resource image
     *
     * @param resId    the resId of image
     * @param viewSize the imageView's width
     * @param view     image view
     */
    public void displayResourceScaledWidth(int resId, final int viewSize, final ImageView view) {
        e.b.a.t.h_2 options = new e.b.a.t.h_2().y(R.drawable.shape_loading)
                .z0(e.b.a.h_2.HIGH);
        final ImageView imageView = view;
        e.b.a.b_2.D(view.getContext()).n(resId).l1(new e.b.a.t.g_2<Drawable>() {
            @Override
            public boolean b(@Nullable e.b.a.p.p.q exception, Object model, e.b.a.t.l.p<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean e(Drawable drawable, Object o, e.b.a.t.l.p<Drawable> target, a_2 dataSource, boolean b) {
                int width = viewSize;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(drawable);
                return false;
            }
        }).a(options).j1(view);
    }

    /**
     * Display image with its height scaled to the given width, keeping the aspect ratio
     *
     * @param url    url to picture
     * @param height width the image height is scaled to
     * @param view   image view
     */

    public void displayScaledHeight(final String url, final int height, final ImageView view) {
        e.b.a.t.h_2 options = new e.b.a.t.h_2().y(R.drawable.shape_loading)
                .z0(e.b.a.h_2.HIGH);
        final ImageView imageView = view;
        e.b.a.b_2.D(view.getContext()).r(url).l1(new e.b.a.t.g_2<Drawable>() {
            @Override
            public boolean b(@Nullable e.b.a.p.p.q exception, Object model, e.b.a.t.l.p<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean e(Drawable drawable, Object o, e.b.a.t.l.p<Drawable> target, a_2 dataSource, boolean b) {
                int width = height;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(drawable);
                return false;
            }
        }).a(options).j1(view);
    }

    public void displayRoundScaled(final String url, final int height, final ImageView view, final int radius) {
        e.b.a.t.h_2 options = e.b.a.t.h_2.T0(
                new e.b.a.p.h_2<>(
                        new h.a.a.a.j_2(radius, 0, h.a.a.a.j_2.b_2.ALL)
                )).y(R.drawable.shape_loading).z0(e.b.a.h_2.HIGH);

        final ImageView imageView = view;
        e.b.a.b_2.D(view.getContext()).r(url).l1(new e.b.a.t.g_2<Drawable>() {
            @Override
            public boolean b(@Nullable e.b.a.p.p.q exception, Object model, e.b.a.t.l.p<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean e(Drawable drawable, Object o, e.b.a.t.l.p<Drawable> target, a_2 dataSource, boolean b) {
                int width = height;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(drawable);
                return false;
            }
        }).a(options).j1(view);
    }

    public void pauseRequests(Context context) {
        e.b.a.b_2.D(context).R();
    }

    public void resumeRequests(Context context) {
        e.b.a.b_2.D(context).T();
    }

}
