/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the XPopup library is not served here).
 * The popup is a full-screen FrameLayout shown inside an android.app.Dialog: on the first show()
 * it inflates getImplLayoutId() into itself and calls onCreate() once; the area around the
 * content is the (optionally shaded) background, and touching it dismisses the popup when the
 * options allow it. dismiss() dismisses the dialog; destroy() also calls onDestroy() once, which
 * happens as well when the host activity is destroyed.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean destroyed;
    private View contentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                return true;
            }
        });
        LifecycleOwner owner = findLifecycleOwner(context);
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        destroy();
                    }
                }
            });
        }
    }

    private static LifecycleOwner findLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** The layout of the popup's content; 0 when the popup builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content has been added. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Where the content sits inside the full-screen popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Adds the content; the default inflates getImplLayoutId() into this view. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** Positions the content once it is added; the default uses getContentGravity(). */
    protected void placeContent(View content) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = getContentGravity();
        content.setLayoutParams(lp);
    }

    public BasePopupView show() {
        if (!created) {
            int before = getChildCount();
            addInnerContent();
            if (getChildCount() > before) {
                contentView = getChildAt(before);
                // Touches on the content itself must not count as touches outside.
                contentView.setClickable(true);
            }
            created = true;
            onCreate();
        }
        if (contentView != null) {
            placeContent(contentView);
        }
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        if (!destroyed) {
            destroyed = true;
            onDestroy();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }
}
