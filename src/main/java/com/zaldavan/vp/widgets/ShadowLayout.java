package com.zaldavan.vp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A clickable card: a FrameLayout that draws a white rounded panel with a soft shadow behind its
 * content (the WeChat and phone entries of the customer-service screen).
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF panel = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 4 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, shadow / 2, 0x33000000);
        // The shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setClickable(true);
        int pad = (int) (shadow * 1.5f);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadow * 1.5f;
        panel.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(panel, radius, radius, paint);
        super.onDraw(canvas);
    }
}
