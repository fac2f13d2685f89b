/*
 * Binds only MineRechargeActivity's rvList by id and clears it on unbind; the header views are
 * found in the activity itself.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineRechargeActivity_ViewBinding implements Unbinder {
  public MineRechargeActivity target;

  @UiThread
  public MineRechargeActivity_ViewBinding(MineRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRechargeActivity_ViewBinding(MineRechargeActivity target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRechargeActivity target = this.target;
    // A repeated unbind throws, because target is already null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
