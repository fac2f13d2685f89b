/*
 * Launch screen that prepares a device id, asks for storage, phone state and location permissions,
 * then waits before opening the next screen. initView must create rxPermissions before initData
 * uses it. If all permissions are granted, a SplashCountDownTimer runs. When it finishes, login
 * opens if no mid is saved and the main screen opens otherwise, and the splash closes itself. A
 * denial shows a toast and closes the splash instead.
 */
package com.zaldavan.vp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.base.BaseActivity;

import app.view.SplashView;
import app.helper.DeviceIdUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    public RxPermissions rxPermissions;
    /**
     * Wait time in milliseconds, handed straight to the timer, with ticks every 1000 ms.
     */
    public int duration = 2000;
    public SplashCountDownTimer countDownTimer;
    public String deviceId;
    public String mid;

    @Override
    public void initArguments(Bundle bundle) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initData() {
        mid = AppApplication.getInstance().getString(C.Constant.SP_MID);
        deviceId = AppApplication.getInstance().getString(C.Constant.SP_DEVICE_ID);
        // With no stored device id, one is created by DeviceIdUtils and saved to preferences, and
        // later runs reuse it; either way the value is copied to the static
        // AppApplication.deviceId.
        if (TextUtils.isEmpty(deviceId)) {
            DeviceIdUtils deviceIdUtils = new DeviceIdUtils(this);
            deviceId = deviceIdUtils.getDeviceId().toString();
            AppApplication.getInstance().putString(C.Constant.SP_DEVICE_ID, deviceId);
        }
        AppApplication.deviceId = deviceId;
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted, so refusing any one finishes the splash without opening another
                        // screen.
                        if (!granted) {
                            showToast(getString(R.string.permission_storage_denied));
                            finish();
                            return;
                        }
                        countDownTimer = new SplashCountDownTimer(duration, 1000);
                        countDownTimer.start();
                    }
                });
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps onFinish from opening a screen after the splash has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    public class SplashCountDownTimer extends CountDownTimer {

        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // An empty or missing saved mid routes to login.
            if (TextUtils.isEmpty(mid)) {
                LoginActivity.start(context, false);
            } else {
                MainActivity.start(SplashActivity.this);
            }
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
