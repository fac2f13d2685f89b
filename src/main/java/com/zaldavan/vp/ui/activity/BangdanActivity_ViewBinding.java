/*
 * Wires BangdanActivity's rv_list view into its RecyclerView field and clears it again on unbind;
 * each binding can be unbound only once.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class BangdanActivity_ViewBinding implements Unbinder {
  public BangdanActivity target;

  @UiThread
  public BangdanActivity_ViewBinding(BangdanActivity target) {
    // With no source view given, views are looked up from the activity's decor view, the root of
    // its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangdanActivity_ViewBinding(BangdanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if rv_list is absent or is not a
    // RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangdanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
