/*
 * Stand-in for BannerViewPager 3.1.x's com.zhpan.bannerview.BannerViewPager (the library is not
 * served here): a FrameLayout holding a ViewPager2 over a BaseBannerAdapter, a row of indicator
 * marks at the bottom, rounded corners, and a loop that moves to the next page every few
 * seconds (from the last page back to the first) while it runs. Page positions are the data
 * positions.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Pages the adapter's data in a ViewPager2 and advances it with a Runnable that reposts itself on
 * the main Handler. create() needs setAdapter first and does not start that loop; it starts only
 * from startLoop or refreshData, and only with more than one page. Detaching stops the loop and
 * nothing here restarts it on reattach, unlike the library, which resumes it in
 * onAttachedToWindow.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Indicator styles, as the library's IndicatorStyle numbers them (4 is ROUND_RECT). */
    private static final int CIRCLE = 0;
    private static final int DASH = 2;

    private static final int INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private int mIndicatorStyle = CIRCLE;
    private boolean isLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getItemCount());
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(onPageClickListener);
        }
        return this;
    }

    public void create() {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mAdapter.setPageClickListener(mOnPageClickListener);
        mViewPager.setAdapter(mAdapter);
        buildIndicator();
    }

    public void refreshData(List<T> list) {
        if (mAdapter == null) {
            return;
        }
        stopLoop();
        mAdapter.setData(list);
        mViewPager.setCurrentItem(0, false);
        buildIndicator();
        startLoop();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    public void startLoop() {
        if (!isLooping && mAdapter != null && mAdapter.getItemCount() > 1) {
            isLooping = true;
            mHandler.postDelayed(mLoopRunnable, INTERVAL);
        }
    }

    public void stopLoop() {
        if (isLooping) {
            isLooping = false;
            mHandler.removeCallbacks(mLoopRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View mark = new View(getContext());
            int width = mIndicatorStyle == CIRCLE ? dp(6) : dp(10);
            int height = mIndicatorStyle == DASH ? dp(2) : dp(6);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(mark, lp);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mIndicatorStyle == DASH ? 0 : dp(3));
            shape.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
