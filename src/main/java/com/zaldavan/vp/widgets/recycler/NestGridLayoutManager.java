/*
 * Grid layout manager whose three constructors each turn on smooth scrollbar calculation and
 * auto-measure. With auto-measure on, a RecyclerView using it can size itself from its items, for
 * example when set to wrap_content.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 开启平滑滚动条和自动测量的 GridLayoutManager
 */
public class NestGridLayoutManager extends GridLayoutManager {
    public NestGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Each constructor repeats these two calls, so any new constructor must add them as well.
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }

    public NestGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }

    public NestGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }
}
