/*
 * Binds the six views of CommentsPublishActivity into its public fields and sets them to null on
 * unbind, which throws if called twice on the same binding.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.CustomFlowLayout;

public class CommentsPublishActivity_ViewBinding implements Unbinder {
  public CommentsPublishActivity target;

  @UiThread
  public CommentsPublishActivity_ViewBinding(CommentsPublishActivity target) {
    // Uses the window's decor view as the root in which all six ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsPublishActivity_ViewBinding(CommentsPublishActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field. Fields assigned before a failing lookup keep their values.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", CustomFlowLayout.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above instead of clearing the
    // fields again.
    this.target = null;

    target.llVideo = null;
    target.llImg = null;
    target.flContent = null;
    target.btSend = null;
    target.rbType = null;
    target.tvContent = null;
  }
}
