/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions is not served here).
 * request(...) asks Android for the permissions when subscribed: it emits true at once when all
 * are already granted; otherwise a headless fragment (RxPermissionsFragment) added to the
 * activity (or to the fragment's child fragments) requests them, and the answer is emitted as
 * true only if every permission was granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(TAG).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String trigger) {
                if (isGranted(permissions)) {
                    return Observable.just(true);
                }
                return getFragment().request(permissions);
            }
        });
    }

    private boolean isGranted(String... permissions) {
        Context context = mActivity != null ? mActivity : mFragment.requireContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
