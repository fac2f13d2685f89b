/*
 * Connects MineInfoModifyNickActivity's toolbarOther and etNick fields to their views by id when
 * constructed. unbind drops the activity reference and sets both fields back to null.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineInfoModifyNickActivity_ViewBinding implements Unbinder {
  public MineInfoModifyNickActivity target;

  @UiThread
  public MineInfoModifyNickActivity_ViewBinding(MineInfoModifyNickActivity target) {
    // With no explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoModifyNickActivity_ViewBinding(MineInfoModifyNickActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error.
    target.toolbarOther = Utils.findRequiredViewAsType(source, R.id.toolbar_other, "field 'toolbarOther'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoModifyNickActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarOther = null;
    target.etNick = null;
  }
}
