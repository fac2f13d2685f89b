/*
 * A bottom-sheet XPopup with three choices. onCreate finds the camera, gallery and cancel views;
 * camera and gallery close the sheet and then call the matching CallBack method, while cancel only
 * closes it.
 */
package com.zaldavan.vp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldavan.vp.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet to pick a picture: take one with the camera, choose one from the gallery, or cancel.
 */
public class DialogSelectHeader extends BottomPopupView {

    /**
     * Must not be null: both choice handlers call it without a check.
     */
    public CallBack mCallBack;
    public TextView tv_camera;
    public TextView tv_gallery;
    public TextView tv_cancel;

    public interface CallBack {
        void camera();

        void gallery();
    }

    public DialogSelectHeader(@NonNull Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_camera = findViewById(R.id.tv_camera);
        tv_gallery = findViewById(R.id.tv_gallery);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes first, so the sheet is already closing when the callback runs.
                dismiss();
                mCallBack.camera();
            }
        });
        tv_gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallBack.gallery();
            }
        });
        // Cancel reports nothing to the caller.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_header;
    }
}
