/*
 * Connects the three view fields of MineFansNeedActivity to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it only
 * finds the views once the activity's layout has been set. Each lookup throws, naming the field,
 * if the id is absent or the view has another type.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MineFansNeedActivity_ViewBinding implements Unbinder {
  private MineFansNeedActivity target;

  @UiThread
  public MineFansNeedActivity_ViewBinding(MineFansNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansNeedActivity_ViewBinding(MineFansNeedActivity target, View source) {
    this.target = target;

    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansNeedActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPublish = null;
    target.tb = null;
    target.vp = null;
  }
}
