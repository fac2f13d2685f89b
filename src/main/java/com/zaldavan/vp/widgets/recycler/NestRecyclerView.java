/*
 * RecyclerView that turns off nested scrolling in each constructor. As a result, it does not
 * dispatch nested scroll events to a parent that supports them, such as a NestedScrollView.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {

    public NestRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }
}
