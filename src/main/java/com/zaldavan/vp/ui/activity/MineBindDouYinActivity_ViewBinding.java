/*
 * Assigns the link field, bind button and tip text of MineBindDouYinActivity from its layout and
 * nulls them on unbind. The one-argument constructor searches the window's decor view, and a
 * second unbind throws.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineBindDouYinActivity_ViewBinding implements Unbinder {
  public MineBindDouYinActivity target;

  @UiThread
  public MineBindDouYinActivity_ViewBinding(MineBindDouYinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBindDouYinActivity_ViewBinding(MineBindDouYinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, so the layout
    // must contain all three views.
    target.etDouyinAccount = Utils.findRequiredViewAsType(source, R.id.et_douyin_account, "field 'etDouyinAccount'", EditText.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBindDouYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDouyinAccount = null;
    target.btnBind = null;
    target.tvTip = null;
  }
}
