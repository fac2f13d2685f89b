/*
 * Binds the about screen's views to the activity's fields and later releases them. The
 * two-argument constructor looks up each view by id under a root view and casts it to the field's
 * type. The one-argument constructor uses the window's decor view as that root. unbind may run
 * only once, because a second call throws.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineSetCoreAboutActivity_ViewBinding implements Unbinder {
  public MineSetCoreAboutActivity target;

  @UiThread
  public MineSetCoreAboutActivity_ViewBinding(MineSetCoreAboutActivity target) {
    // The decor view holds the activity's content, so setContentView must have run before this
    // constructor or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetCoreAboutActivity_ViewBinding(MineSetCoreAboutActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another class, so every id listed here must exist in the inflated layout.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetCoreAboutActivity target = this.target;
    // Setting target to null before clearing the fields makes any repeated unbind fail here
    // instead of passing silently. Clearing the fields then stops the activity holding views after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.rlVersion = null;
    target.tvUpdate = null;
    target.rlUpdate = null;
    target.rlClear = null;
    target.ivLogo = null;
    target.tvName = null;
  }
}
