/*
 * Fills the five view fields of a Forget2Activity from its layout when constructed, and nulls them
 * again in unbind, so the activity holds no view references after unbinding. The one-argument
 * constructor uses the window's decor view as the search root.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class Forget2Activity_ViewBinding implements Unbinder {
  public Forget2Activity target;

  @UiThread
  public Forget2Activity_ViewBinding(Forget2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forget2Activity_ViewBinding(Forget2Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, naming the field in the message.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Forget2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnConfirm = null;
    target.tvGoLogin = null;
    target.llBack = null;
  }
}
