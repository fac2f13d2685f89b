/*
 * Binds the settings menu's three row views to the activity's fields and releases them again. The
 * constructors locate each view by id under a root view, which defaults to the window's decor
 * view. unbind clears the fields and throws if called a second time.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineSetCoreActivity_ViewBinding implements Unbinder {
  public MineSetCoreActivity target;

  @UiThread
  public MineSetCoreActivity_ViewBinding(MineSetCoreActivity target) {
    // The decor view contains the content view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetCoreActivity_ViewBinding(MineSetCoreActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is not a
    // RelativeLayout.
    target.rlModifyPwd = Utils.findRequiredViewAsType(source, R.id.rl_modify_pwd, "field 'rlModifyPwd'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlLoginOut = Utils.findRequiredViewAsType(source, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetCoreActivity target = this.target;
    // Nulling target first makes a second unbind throw here rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlModifyPwd = null;
    target.rlAbout = null;
    target.rlLoginOut = null;
  }
}
