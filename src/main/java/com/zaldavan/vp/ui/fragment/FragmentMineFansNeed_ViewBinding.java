/*
 * Binds FragmentMineFansNeed's RecyclerView from the inflated view and clears it again on unbind.
 * The target is held until unbind, so a second unbind throws because the target is already null.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class FragmentMineFansNeed_ViewBinding implements Unbinder {
    public FragmentMineFansNeed target;

    @UiThread
    public FragmentMineFansNeed_ViewBinding(FragmentMineFansNeed target,
                                            View source) {
        this.target = target;

        // ButterKnife's required lookup throws if rv_list is missing from the view or is not a
        // RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMineFansNeed target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
    }
}
