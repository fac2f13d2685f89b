/*
 * RecyclerView that ignores its children's requests to stop it intercepting touches, so its own
 * interception stays active while a child is dragging.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestVerticalRV extends RecyclerView {

    public NestVerticalRV(Context context) {
        this(context,null);
    }

    public NestVerticalRV(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NestVerticalRV(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Since super is not called, the request is also not passed on to ancestor views.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        //忽略子 View 的禁止拦截请求
    }
}
