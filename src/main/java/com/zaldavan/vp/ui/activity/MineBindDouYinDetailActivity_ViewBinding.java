/*
 * Connects seven views of the DouYin bind detail screen to the activity's fields, and later clears
 * them again. The constructor looks up each id under a root view and casts the view to the field's
 * type. unbind nulls the same fields and the back reference, so the activity no longer holds those
 * views.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.CustomShapeTextView;

public class MineBindDouYinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as already
   * cleared.
   */
  public MineBindDouYinDetailActivity activity;

  @UiThread
  public MineBindDouYinDetailActivity_ViewBinding(MineBindDouYinDetailActivity activity) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole window
    // hierarchy can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineBindDouYinDetailActivity_ViewBinding(MineBindDouYinDetailActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so layout changes fail here at bind time rather than later.
    activity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    activity.tvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'tvExamine'", CustomShapeTextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.btnChangeCommit = Utils.findRequiredViewAsType(source, R.id.btn_change_commit, "field 'btnChangeCommit'", Button.class);
    activity.btnSet = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btnSet'", CustomShapeTextView.class);
    activity.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    activity.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBindDouYinDetailActivity activity = this.activity;
    // A second unbind finds null here and throws instead of clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivHeader = null;
    activity.tvExamine = null;
    activity.tvName = null;
    activity.btnChangeCommit = null;
    activity.btnSet = null;
    activity.llSuccess = null;
    activity.tvLink = null;
  }
}
