/*
 * SwipeRefreshLayout that stops intercepting a gesture once it proves mostly horizontal, leaving
 * it to a child that scrolls sideways. Vertical gestures keep the default pull-to-refresh
 * interception. A down event records the start point and clears the flag, each move measures
 * travel from that point, and an up or cancel clears the flag again.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 水平滑动时不拦截事件，交给子 View 处理
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    public final int mTouchSlop;
    public float startX;
    public float startY;
    //判断当前是否是横向滑动事件，解决事件冲突
    public boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels for this device; horizontal travel must exceed it before a gesture
        // counts as horizontal.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果mIsVpDragger为true，说明已判定为横向滑动，不拦截事件
                if (mIsVpDragger) {
                    // Once a gesture is judged horizontal, it stays with the child until the next
                    // down.
                    return false;
                }
                // 获取当前手指位置
                float endY = event.getY();
                float endX = event.getX();

                // getX差值
                float distanceX = Math.abs(endX - startX);
                // getY差值
                float distanceY = Math.abs(endY - startY);
                // 如果X轴位移大于最小位移量，且大于Y轴的位移,不拦截事件
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        // Down events and undecided moves still reach the parent logic, so pull-to-refresh keeps
        // working.
        return super.onInterceptTouchEvent(event);
    }
}
