/*
 * Binds RegisterCodeActivity's invite-code field, Next button and login link to the views with
 * matching ids, and sets them to null on unbind.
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

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  public RegisterCodeActivity target;

  @UiThread
  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent from the layout or its view is not the
    // expected type.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails the check above and throws.
    this.target = null;

    target.etInviteCode = null;
    target.btnNext = null;
    target.tvGoLogin = null;
  }
}
