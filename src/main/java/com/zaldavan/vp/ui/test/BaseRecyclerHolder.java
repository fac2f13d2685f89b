/*
 * Wraps one inflated row view and offers chainable setters that each find a child view by id, cast
 * it to the widget type they need and set one property. Every setter goes through getView, which
 * stores each id's view in a SparseArray after the first findViewById, so later binds of a
 * recycled row skip the tree search. The root view's tag points back to this holder, so code that
 * has only the view can reach it.
 */
package com.zaldavan.vp.ui.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache filled lazily by getView; it lives as long as the holder, whose view tree
     * does not change.
     */
    public SparseArray<View> views;

    public View itemRootView;

    public Context context;

    public BaseRecyclerHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    public BaseRecyclerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.itemRootView = itemView;
        views = new SparseArray<>();
        itemRootView.setTag(this);
    }
    public static BaseRecyclerHolder of(Context context, View itemView) {
        return new BaseRecyclerHolder(itemView, context);
    }
    /**
     * Inflates with attachToRoot false, so the parent supplies layout params while RecyclerView
     * adds the view itself.
     */
    public static BaseRecyclerHolder create(Context context, ViewGroup parent, int layoutId) {
        return BaseRecyclerHolder.of(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
    public static BaseRecyclerHolder fromView(View itemView) {
        return BaseRecyclerHolder.of(itemView.getContext(), itemView);
    }

    public View getItemView() {
        return itemRootView;
    }


    /**
     * 使用 Linkify.ALL 为 TextView 添加链接（电话号码、Web URL、电子邮箱地址、地址 Pattern）
     */

    public BaseRecyclerHolder linkify(int viewId) {
        // The cast throws ClassCastException if the id does not name a TextView.
        Linkify.addLinks((TextView) getView(viewId), Linkify.ALL);
        return this;
    }

    @SuppressLint("NewApi")
    public BaseRecyclerHolder setAlpha(int viewId, float value) {
        // From API 11 alpha is set directly; before that, a zero-length animation with fillAfter
        // keeps the view drawn at that alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseRecyclerHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * The cast is unchecked, so a wrong T compiles and only fails with ClassCastException where
     * the caller assigns the result, as in the typed setters below.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, so the next call searches the tree again.
        if (view == null) {
            view = itemRootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public BaseRecyclerHolder setBackgroundResource(int viewId, int resid) {
        View view = getView(viewId);
        view.setBackgroundResource(resid);
        return this;
    }

    public BaseRecyclerHolder setChecked(int viewId, boolean checked) {
        // Accepts any widget that implements Checkable, such as CheckBox or Switch.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }


    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setMax(int viewId, int max) {
        ProgressBar progBar = getView(viewId);
        progBar.setMax(max);
        return this;
    }

    public BaseRecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseRecyclerHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseRecyclerHolder setProgress(int viewId, int progress) {
        ProgressBar progBar = getView(viewId);
        progBar.setProgress(progress);
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max: with max
     * 100, setting progress 150 and then max 200 would leave progress at 100.
     */
    public BaseRecyclerHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar progBar = getView(viewId);
        progBar.setMax(max);
        progBar.setProgress(progress);
        return this;
    }

    /**
     * key must be a resource id, as View.setTag(int, Object) requires.
     */
    public BaseRecyclerHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public BaseRecyclerHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseRecyclerHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 为若干 textView 设置字体，并开启亚像素文字渲染
     * Typeface Typeface.defaultFromStyle(Typeface.NORMAL)
     */
    public BaseRecyclerHolder setTypeface(Typeface typeface, int... textViewIds) {
        // With no ids given, the loop does nothing and the call only returns this.
        for (int id : textViewIds) {
            TextView tv = getView(id);
            tv.setTypeface(typeface);
            // The OR keeps the existing paint flags and adds the subpixel flag.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        return this;
    }


    public BaseRecyclerHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hiding uses GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


}
