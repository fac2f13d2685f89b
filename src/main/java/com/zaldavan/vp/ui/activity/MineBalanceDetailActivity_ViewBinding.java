/*
 * Fills the three view fields of MineBalanceDetailActivity from its layout and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, and unbind throws if it
 * is called a second time.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineBalanceDetailActivity_ViewBinding implements Unbinder {
  public MineBalanceDetailActivity target;

  @UiThread
  public MineBalanceDetailActivity_ViewBinding(MineBalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBalanceDetailActivity_ViewBinding(MineBalanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type, so the activity's layout must contain all three views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;
  }
}
