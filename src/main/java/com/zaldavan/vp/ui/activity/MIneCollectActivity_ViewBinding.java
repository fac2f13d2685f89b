/*
 * Binds the collect screen's list view into MIneCollectActivity.rvList and clears it again on
 * unbind. With no root view given, the one-argument constructor searches the activity window's
 * decor view.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MIneCollectActivity_ViewBinding implements Unbinder {
  public MIneCollectActivity target;

  @UiThread
  public MIneCollectActivity_ViewBinding(MIneCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MIneCollectActivity_ViewBinding(MIneCollectActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MIneCollectActivity target = this.target;
    // target is cleared by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
