/*
 * Wraps Glide behind one shared instance so screens can load URLs, local files and drawable
 * resources into ImageViews in a fixed set of looks. Option sets that never change are built once
 * in the constructor, while rounded options go through a one-entry cache keyed by radius. The
 * scaled variants size the view from the loaded drawable in a request listener before Glide shows
 * it. The alias methods at the end forward to these display methods or repeat their requests.
 */
package app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;

public class ImageLoader {

    /**
     * Built once per instance and shared by every request that applies them; both avatar sets show
     * the default avatar while loading and on error.
     */
    public RequestOptions circleAvatarOptions, avatarOptions, loadingOptions;
    public int smallRadius;
    public int tinyRadius;

    public ImageLoader() {
        circleAvatarOptions = new RequestOptions().placeholder(R.mipmap.default_avator).centerCrop().error(R.mipmap.default_avator).circleCrop().dontAnimate();

        avatarOptions = new RequestOptions().placeholder(R.mipmap.default_avator).centerCrop().error(R.mipmap.default_avator).dontAnimate();

        loadingOptions = new RequestOptions().placeholder(R.drawable.shape_loading).error(R.drawable.shape_loading).centerCrop().dontAnimate();

        // Pixel radii from ScreenUtils.dp2px for 7 and 3; displayRound and displaySmallRound use
        // them through getRoundOptions.
        smallRadius = ScreenUtils.dp2px(AppApplication.getContext(), 7);

        tinyRadius = ScreenUtils.dp2px(AppApplication.getContext(), 3);
    }

    /**
     * One-entry cache for getRoundOptions: the last rounded options built and the radius they were
     * built for.
     */
    public RequestOptions cachedRoundOptions;
    public int cachedRadius;

    public RequestOptions getRoundOptions(int radius) {
        // Rebuilt whenever the radius changes, so calls that alternate between smallRadius and
        // tinyRadius rebuild every time, while repeated calls with one radius reuse the same
        // object.
        if (null == cachedRoundOptions || cachedRadius != radius) {
            cachedRadius = radius;
            // Center-crop runs before corner rounding, so the corners are cut on the cropped
            // bitmap rather than on the full source.
            cachedRoundOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )).placeholder(R.drawable.shape_loading_round).error(R.drawable.shape_loading_round);
        }
        return cachedRoundOptions;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once
     * under its class-initialization lock.
     */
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
        // BlurTransformation gets radius 23, and the blurred result fades in with a cross-fade.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(23));
        Glide.with(targetView.getContext()).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displayWithLoading(String url, ImageView targetView) {
        // No placeholder is set here; a failed load shows shape_loading, and the high priority
        // lets Glide start this request before normal ones.
        RequestOptions options = new RequestOptions().error(R.drawable.shape_loading)
                .priority(Priority.HIGH);

        Glide.with(targetView.getContext()).load(url).apply(options).into(targetView);
    }

    public void displayAvatar(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(avatarOptions).into(targetView);
    }

    public void displayCircleAvatar(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(circleAvatarOptions).into(targetView);
    }

    public void displayLoadingImage(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(loadingOptions).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displayImageWithOptions(String url, ImageView targetView, RequestOptions options) {
        Glide.with(targetView.getContext()).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displayResourceImage(int resourceId, ImageView targetView) {
        // Loads a drawable resource id with the same small-radius rounded options as displayRound.
        Glide.with(targetView.getContext()).load(resourceId).apply(getRoundOptions(smallRadius)).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displayRound(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(getRoundOptions(smallRadius)).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displayWithOptions(String url, ImageView targetView, RequestOptions options) {
        Glide.with(targetView.getContext()).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    public void displaySmallRound(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(getRoundOptions(tinyRadius)).transition(DrawableTransitionOptions.withCrossFade()).into(targetView);
    }

    /**
     * Display resource image
     *
     * @param resId    the resId of image
     * @param viewSize the imageView's width
     * @param view     image view
     */
    public void displayResourceScaledWidth(int resId, final int viewSize, final ImageView view) {
        // Works like displayScaledHeight, but sets the view's width to viewSize as well as its
        // height.
        RequestOptions options = new RequestOptions().error(R.drawable.shape_loading)
                .priority(Priority.HIGH);
        Glide.with(view.getContext()).load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on to show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Height keeps the drawable's aspect ratio: viewSize 300 with an 800 by 600
                // drawable gives ratio 0.75 and height 225, and the int cast drops any fraction.
                int width = viewSize;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                // FIT_XY stretches the drawable to the new bounds, which match its ratio except
                // for the truncated pixel.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageDrawable(drawable);
                // Returning false still lets Glide's target set the same drawable, so it ends up
                // set twice.
                return false;
            }
        }).apply(options).into(view);
    }

    /**
     * Display image with its height scaled to the given width, keeping the aspect ratio
     *
     * @param url    url to picture
     * @param viewWidth width the image height is scaled to
     * @param view   image view
     */

    public void displayScaledHeight(final String url, final int viewWidth, final ImageView view) {
        RequestOptions options = new RequestOptions().error(R.drawable.shape_loading)
                .priority(Priority.HIGH);
        Glide.with(view.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only the height changes and the width comes from the layout; viewWidth is used
                // only to compute the height, so 360 for a 1200 by 900 image gives 270.
                int width = viewWidth;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageDrawable(drawable);
                return false;
            }
        }).apply(options).into(view);
    }

    public void displayRoundScaled(final String url, final int viewWidth, final ImageView view, final int radius) {
        // Corners are rounded without a crop, so the whole image keeps its shape; the listener
        // then sizes the view from the rounded drawable.
        RequestOptions options = RequestOptions.bitmapTransform(
                new MultiTransformation<>(
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                )).error(R.drawable.shape_loading).priority(Priority.HIGH);

        Glide.with(view.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int width = viewWidth;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float ratio = intrinsicHeight / (float) intrinsicWidth;
                // This uses the same truncating ratio as displayScaledHeight: viewWidth 500 with a
                // 1000 by 333 drawable gives ratio 0.333 and height 166.
                int height = (int) (width * ratio);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageDrawable(drawable);
                return false;
            }
        }).apply(options).into(view);
    }

    /**
     * Pauses or resumes every Glide request tied to this context's request manager.
     */
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Methods below are the names the screens call; each one reuses the matching display method above.
     */
    public void display(String url, ImageView targetView) {
        // Same look as displayAvatar: default avatar placeholder, center crop and no animation.
        displayAvatar(url, targetView);
    }

    public void displayImage(String url, int placeholder, ImageView targetView) {
        // The given drawable id serves as both placeholder and error image, and these options are
        // built anew on each call.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).centerCrop().dontAnimate();
        Glide.with(targetView.getContext()).load(url).apply(options).into(targetView);
    }

    public void load(String url, ImageView targetView) {
        // Same request as loadImage(String, ImageView): loadingOptions with no cross-fade, unlike
        // displayLoadingImage.
        Glide.with(targetView.getContext()).load(url).apply(loadingOptions).into(targetView);
    }

    public void loadLocal(String path, ImageView targetView) {
        // The path is wrapped in a File, so it must not be null, because new File throws on null.
        Glide.with(targetView.getContext()).load(new File(path)).apply(loadingOptions).into(targetView);
    }

    public void loadResource(int resourceId, ImageView targetView) {
        Glide.with(targetView.getContext()).load(resourceId).apply(loadingOptions).into(targetView);
    }

    public void loadCourseImage(String url, ImageView targetView) {
        // Course images get the small-radius rounded look of displayRound.
        displayRound(url, targetView);
    }

    public void loadImage(String url, ImageView targetView) {
        Glide.with(targetView.getContext()).load(url).apply(loadingOptions).into(targetView);
    }

    public void loadImage(String url, int width, ImageView targetView) {
        // Here the width only sets the height, as in displayScaledHeight.
        displayScaledHeight(url, width, targetView);
    }

    public void loadRoundImage(String url, int width, ImageView targetView, int radius) {
        displayRoundScaled(url, width, targetView, radius);
    }

    public void loadOrderImage(String url, ImageView targetView) {
        // Order images get the tiny-radius rounded look.
        displaySmallRound(url, targetView);
    }

    public void loadWithOptions(String url, ImageView targetView, RequestOptions options) {
        displayWithOptions(url, targetView, options);
    }

}
