/*
 * Connects thirteen fields of the customer-service screen to views found in the window hierarchy
 * and nulls them in unbind. Both methods list the same fields in the same order, so a new bound
 * view must be added to both. tv_wechat is not among them; the activity looks it up itself.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.FlowRadioGroup;
import com.zaldavan.vp.widgets.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class MineCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Back reference kept until unbind; null marks the binding as cleared.
   */
  public MineCustomerActivity activity;

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity activity) {
    // Searches from the decor view, so the toolbar views are found as well as the content views.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws with the field name in its message if the id is missing or the view
    // cannot be cast to the requested class.
    activity.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbarOther = Utils.findRequiredViewAsType(source, R.id.toolbar_other, "field 'toolbarOther'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.appbarRoot = Utils.findRequiredViewAsType(source, R.id.appbar_root, "field 'appbarRoot'", AppBarLayout.class);
    activity.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    activity.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ShadowLayout.class);
    activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ShadowLayout.class);
    activity.rbDisclaimer = Utils.findRequiredViewAsType(source, R.id.rb_disclaimer, "field 'rbDisclaimer'", RadioButton.class);
    activity.rbNewGuide = Utils.findRequiredViewAsType(source, R.id.rb_new_guide, "field 'rbNewGuide'", RadioButton.class);
    activity.rbPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.rb_privacy_agreement, "field 'rbPrivacyAgreement'", RadioButton.class);
    activity.rbUserAgreement = Utils.findRequiredViewAsType(source, R.id.rb_user_agreement, "field 'rbUserAgreement'", RadioButton.class);
    // The view with id rg must be a FlowRadioGroup or a subclass of it, or binding throws here.
    activity.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", FlowRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCustomerActivity activity = this.activity;
    // A repeated unbind finds the reference already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every field releases the views, so the activity holds none of them after unbind.
    activity.llBack = null;
    activity.toolbarTitle = null;
    activity.toolbarOther = null;
    activity.toolbar = null;
    activity.appbarRoot = null;
    activity.ivImg = null;
    activity.wx = null;
    activity.phone = null;
    activity.rbDisclaimer = null;
    activity.rbNewGuide = null;
    activity.rbPrivacyAgreement = null;
    activity.rbUserAgreement = null;
    activity.rg = null;
  }
}
