/*
 * RecyclerView that never intercepts touch events from its children, because onInterceptTouchEvent
 * always returns false. Taps and drags reach child views first, and the list scrolls only from
 * events that no child consumed.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestHRV extends RecyclerView {

    public NestHRV(@NonNull Context context) {
        super(context);
    }

    public NestHRV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestHRV(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
