/*
 * ButterKnife view binding for FragmentDataList: the constructor fills rvList from the given root
 * view, and unbind clears it and forgets the target.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class FragmentDataList_ViewBinding implements Unbinder {
  public FragmentDataList target;

  @UiThread
  public FragmentDataList_ViewBinding(FragmentDataList target, View source) {
    this.target = target;

    // Throws when rv_list is missing from the layout or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDataList target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
