/*
 * A centered update dialog that shows the release text. Its download button requests storage
 * permissions through RxPermissions and, once they are granted, starts UpdateService with the
 * download url and source. The dialog registers on the default EventBus in its constructor and
 * unregisters in onDestroy. While it is registered, progress events update the button text and
 * dismiss the dialog at 100 percent, and download error events destroy it. The isDownloading flag
 * keeps repeated taps from starting the service again.
 */
package com.zaldavan.vp.widgets.dialog;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.event.AppUpdateEvent;
import com.zaldavan.vp.model.event.DownEvent;
import com.zaldavan.vp.service.UpdateService;
import com.lxj.xpopup.core.CenterPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.helper.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:升级对话框
 */
public class DialogUpdate extends CenterPopupView {

    public RxPermissions mRxPermissions;
    public TextView tvContent, tvDown;
    public TextView tvCancel;
    public String mContent;
    public String mUrl;
    public int mFromWhere;
    /**
     * Set to true only when the permissions are granted, and never reset here, so later taps on
     * the download button do nothing.
     */
    public boolean isDownloading;

    public DialogUpdate(@NonNull FragmentActivity activity, String content, String url, int downloadFrom) {
        super(activity);
        this.mContent = content;
        this.mUrl = url;
        mFromWhere = downloadFrom;
        // RxPermissions is built from a FragmentActivity, which is why the constructor takes an
        // activity instead of a plain Context.
        mRxPermissions = new RxPermissions(activity);
        // Registration happens at construction, so events are received as long as the dialog
        // exists. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvDown = findViewById(R.id.tv_down);
        tvContent.setText(mContent);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDownloading) {
                    // RxPermissions emits a single true only when every requested permission is
                    // granted.
                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {//开启下载
                                        // The flag is set before the service starts, so a second
                                        // tap never issues another request.
                                        isDownloading = true;
                                        Intent mIntent = new Intent(getContext(), UpdateService.class);
                                        // The service receives the url and source under the keys
                                        // "url" and "fromWhere".
                                        mIntent.putExtra("url", mUrl);
                                        mIntent.putExtra("fromWhere", mFromWhere);
                                        getContext().startService(mIntent);
                                    } else {//没有权限,需要手动开启
                                        ToastUtils.showAppToast(getContext().getString(R.string.permission_storage_denied));
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this handler on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AppUpdateEvent event) {
        // Only events whose fromWhere is 0 are handled. For example, progress 5 sets the button
        // text to show "5%" and hides Cancel, and progress 100 dismisses the dialog.
        if (event.getFromWhere() == 0) {
            tvDown.setText(getContext().getString(R.string.update_download_progress, event.getProgress() + "%"));
            if (event.getProgress() == 100) {
                dismiss();
            }
            // Cancel is hidden only when a progress value between 1 and 9 arrives. If the first
            // event reports 10 or more, Cancel stays visible.
            if (event.getProgress() > 0 && event.getProgress() < 10) {
                tvCancel.setVisibility(GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DownEvent event) {
        // On a download error the dialog is destroyed, not just dismissed.
        if (event.isError()) {
            destroy();
        }
    }
}
