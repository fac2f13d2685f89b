/*
 * Binds rv_list in MineWithDrawActivity's layout to its rvList field and clears it on unbind; the
 * one-argument constructor searches the activity's decor view.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineWithDrawActivity_ViewBinding implements Unbinder {
  public MineWithDrawActivity target;

  @UiThread
  public MineWithDrawActivity_ViewBinding(MineWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithDrawActivity_ViewBinding(MineWithDrawActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWithDrawActivity target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
