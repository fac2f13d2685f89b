/*
 * Looks up the seven views of MineBindAliActivity by id and assigns them to its public fields, and
 * on unbind sets them all back to null. Without a root view it searches the activity window's
 * decor view.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineBindAliActivity_ViewBinding implements Unbinder {
  public MineBindAliActivity target;

  @UiThread
  public MineBindAliActivity_ViewBinding(MineBindAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBindAliActivity_ViewBinding(MineBindAliActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a missing view fails
    // at bind time rather than at the first click.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    target.btnCommitModify = Utils.findRequiredViewAsType(source, R.id.btn_commit_modify, "field 'btnCommitModify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBindAliActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields are, and a second unbind
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.btnCommit = null;
    target.tvNick = null;
    target.tvAccount = null;
    target.llInfo = null;
    target.btnCommitModify = null;
  }
}
