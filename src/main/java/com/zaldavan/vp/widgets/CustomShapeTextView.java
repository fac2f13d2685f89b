package com.zaldavan.vp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView used for the app's button-like labels; its shape comes from its background.
 */
public class CustomShapeTextView extends TextView {

    public CustomShapeTextView(Context context) {
        super(context);
    }

    public CustomShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
