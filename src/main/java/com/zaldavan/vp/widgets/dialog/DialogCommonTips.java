/*
 * A centred XPopup with a fixed tip text and cancel and confirm buttons. The confirm action is
 * optional and is set after construction through setCancelOrderOperation; cancel only closes the
 * popup.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tip shown after a video is claimed (dialog_common_tips): asks whether to go to "my videos";
 * cancel closes it, confirm hands over to the caller's operation.
 */
public class DialogCommonTips extends CenterPopupView {

    /**
     * Stays null until setCancelOrderOperation is called.
     */
    public DialogOperationInterface operation;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvConfirm;

    public interface DialogOperationInterface {
        void onDismiss();
    }

    public DialogCommonTips(@NonNull Context context) {
        super(context);
    }

    /**
     * Call before the user taps confirm; passing null turns confirm back into plain closing.
     */
    public void setCancelOrderOperation(DialogOperationInterface operation) {
        this.operation = operation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        // The text comes from a string resource, not from the caller.
        tvContent.setText(R.string.video_claim_tips);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an operation set, confirm does not dismiss here, so the popup stays open
                // unless the operation closes it; without one, confirm acts like cancel.
                if (operation != null) {
                    operation.onDismiss();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_tips;
    }
}
