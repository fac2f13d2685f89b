/*
 * Shows the user's cached invite code and lets them copy it, save an image of the invite content
 * area, or close the screen. Saving first requests storage read and write permissions through
 * RxPermissions. When granted, it draws llContent onto a white bitmap and passes it to ImageSaver
 * with the activity's context. The two static helpers let the anonymous permission callback reach
 * the context field and the private drawing method.
 */
package com.zaldavan.vp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.helper.ImageSaver;
import app.helper.ToastUtils;
import app.helper.ResUtils;
import app.helper.ClipboardUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class MineInviteActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.ll_refresh)
    public LinearLayout llRefresh;
    @BindView(R.id.ll_copy)
    public LinearLayout llCopy;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Read once from the cache in initViews; both the displayed code and the copied text come from
     * this field.
     */
    public String inviteCode;
    public RxPermissions rxPermissions;


    public static void start(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, MineInviteActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        initLayout(R.layout.activity_mine_invite, R.string.mine_invite_str, BACK_VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Created in initViews, so it exists before any click can reach the save case.
        rxPermissions = new RxPermissions(this);
        inviteCode =  AppApplication.getCache().getString(C.Constant.SP_INVITE_CODE);
        tvCode.setText(inviteCode);
        llRefresh.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        llSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_refresh:
                break;

            case R.id.ll_copy:
                try {
                    // Any exception from the copy is caught, so the user gets a failure toast
                    // instead of a crash.
                    ClipboardUtils.copy(context, inviteCode);
                    ToastUtils.showAppToast("复制成功");
                } catch (Exception e) {
                    ToastUtils.showAppToast("复制失败");
                }
                break;

            case R.id.ll_save:
                // The Boolean is true only when every requested permission is granted. The answer
                // comes in a callback, so the capture happens inside it.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The capture uses llContent's size at the moment the permission answer
                        // arrives.
                        if (granted) {
                            //保存图片
                            Bitmap bitmap = captureView(MineInviteActivity.this, llContent);
                            ImageSaver.saveImage(getHostContext(MineInviteActivity.this), bitmap);
                        } else {
                            ToastUtils.showAppToast(ResUtils.getString(R.string.permission_storage_denied));
                        }
                    }
                });
                break;

            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    /**
     * Returns the activity's context field for use inside the anonymous consumer.
     */
    public static Context getHostContext(MineInviteActivity activity) {
        return activity.context;
    }

    public static Bitmap captureView(MineInviteActivity activity, View view) {
        return activity.drawToBitmap(view);
    }

    /**
     * The bitmap is exactly the view's width by height. createBitmap throws for a zero width or
     * height, so the view must already be laid out.
     */
    private Bitmap drawToBitmap(View view) {
        Bitmap screenshot = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(screenshot);
        // The bitmap is filled with white first, so transparent parts of the view come out white
        // in the saved image.
        canvas.drawColor(Color.WHITE);
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        // Re-applies the view's current bounds before drawing; the position and size stay the
        // same.
        view.layout(left, top, right, bottom);
        // Draws the view and its children from the canvas origin; for example, a 600x400 view
        // fills the whole 600x400 bitmap.
        view.draw(canvas);
        return screenshot;
    }
}
