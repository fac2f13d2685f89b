/*
 * Linear layout manager that enables smooth scrollbar calculation and auto-measure in each of its
 * three constructors, so the RecyclerView can size itself to its items' content.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NestLinearLayoutManager extends LinearLayoutManager {
    public NestLinearLayoutManager(Context context) {
        super(context);
        // A smooth scrollbar sizes its thumb from visible pixels, which assumes items of similar
        // size.
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }

    public NestLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }

    public NestLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSmoothScrollbarEnabled(true);
        setAutoMeasureEnabled(true);
    }

}
