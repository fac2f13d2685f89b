/*
 * Binds the views in MineVipActivity's layout to its public fields and later clears them. Each
 * field is looked up by its id in a source view and cast to the field's type; unbind then nulls
 * the same fields and the stored target.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.AutoFitTextView;
import com.zaldavan.vp.widgets.CustomShapeTextView;
import com.zaldavan.vp.widgets.recycler.NestRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineVipActivity_ViewBinding implements Unbinder {
  public MineVipActivity target;

  @UiThread
  public MineVipActivity_ViewBinding(MineVipActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipActivity_ViewBinding(MineVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.rvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'rvVipPrivilege'", NestRecyclerView.class);
    target.rvVipDeclare = Utils.findRequiredViewAsType(source, R.id.rv_vip_declare, "field 'rvVipDeclare'", NestRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnGoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_go_recharge, "field 'btnGoRecharge'", CustomShapeTextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvNewNum = Utils.findRequiredViewAsType(source, R.id.tv_new_num, "field 'tvNewNum'", AutoFitTextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVipActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.rvVipPrivilege = null;
    target.rvVipDeclare = null;
    target.scrollView = null;
    target.btnGoRecharge = null;
    target.btnRecharge = null;
    target.ivHeader = null;
    target.tvNick = null;
    target.tvVideoNum = null;
    target.tvNewNum = null;
    target.tvProtocol = null;
  }
}
