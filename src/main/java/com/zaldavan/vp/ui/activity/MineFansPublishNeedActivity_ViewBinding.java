/*
 * Connects the six view fields of MineFansPublishNeedActivity to the views with matching ids and
 * nulls them on unbind. The one-argument constructor looks the views up under the window's decor
 * view, so the activity's layout must already be set. Each lookup throws with the field's name if
 * the id is missing or the view is of another type. unbind drops its target first, so it works
 * once and throws on any later call.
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

public class MineFansPublishNeedActivity_ViewBinding implements Unbinder {
  private MineFansPublishNeedActivity target;

  @UiThread
  public MineFansPublishNeedActivity_ViewBinding(MineFansPublishNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansPublishNeedActivity_ViewBinding(MineFansPublishNeedActivity target, View source) {
    this.target = target;

    target.etDouyinAccount = Utils.findRequiredViewAsType(source, R.id.et_douyin_account, "field 'etDouyinAccount'", EditText.class);
    target.etDouyinLink = Utils.findRequiredViewAsType(source, R.id.et_douyin_link, "field 'etDouyinLink'", EditText.class);
    target.etFansNum = Utils.findRequiredViewAsType(source, R.id.et_fans_num, "field 'etFansNum'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The field names in the message strings only appear in the exception text when a lookup
    // fails.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansPublishNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDouyinAccount = null;
    target.etDouyinLink = null;
    target.etFansNum = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.tvTip = null;
  }
}
