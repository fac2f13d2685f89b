/*
 * A centred XPopup that collects a link as text. The caller's DialogOperationInterface comes in
 * through the constructor, and onCreate finds the entry field and both buttons. Confirm reports
 * the trimmed entry through that interface, and cancel closes the popup without calling back.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks for the Douyin link of a video order (dialog_commit_link): confirm closes the dialog and
 * hands the entered link to the caller.
 */
public class DialogCommitLink extends CenterPopupView {

    /**
     * Must be non-null: the confirm handler calls it without a check.
     */
    public DialogOperationInterface operation;
    public EditText etLink;
    public TextView tvCancel;
    public TextView tvConfirm;

    public interface DialogOperationInterface {
        void onDismiss(String link);
    }

    public DialogCommitLink(@NonNull Context context, DialogOperationInterface operation) {
        super(context);
        this.operation = operation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        etLink = findViewById(R.id.et_link);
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
                // The popup is told to close before the link is reported; an empty field reaches
                // the caller as an empty string, not null.
                dismiss();
                operation.onDismiss(etLink.getText().toString().trim());
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_commit_link;
    }
}
