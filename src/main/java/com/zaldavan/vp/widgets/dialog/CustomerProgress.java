/*
 * A plain Dialog that keeps the constructor's message and writes it into the layout's message view
 * once onCreate inflates the layout.
 */
package com.zaldavan.vp.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldavan.vp.R;

/**
 * The loading dialog: a spinner and a message.
 */
public class CustomerProgress extends Dialog {
    public final String message;

    public CustomerProgress(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, or findViewById cannot find the message view.
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
