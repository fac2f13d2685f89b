/*
 * Connects `FragmentMineVideo`'s `rvList` field to the `R.id.rv_list` view in the inflated layout,
 * and sets it back to null on `unbind`.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class FragmentMineVideo_ViewBinding implements Unbinder {
  public FragmentMineVideo target;

  @UiThread
  public FragmentMineVideo_ViewBinding(FragmentMineVideo target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMineVideo target = this.target;
    // A second `unbind` call throws, because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
