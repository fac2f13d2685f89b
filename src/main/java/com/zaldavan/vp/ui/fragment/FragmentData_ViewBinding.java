/*
 * ButterKnife view binding for FragmentData: the constructor fills the tab bar and the pager from
 * the given root view, and unbind clears both fields and forgets the target.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentData_ViewBinding implements Unbinder {
  public FragmentData target;

  @UiThread
  public FragmentData_ViewBinding(FragmentData target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type, so the layout must
    // contain tb and vp.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentData target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.vp = null;
  }
}
