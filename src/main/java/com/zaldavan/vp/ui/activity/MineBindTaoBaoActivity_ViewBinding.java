/*
 * Connects the modify button, header image and account text of the TaoBao bind screen to its
 * fields. unbind clears them again and throws if it is called a second time.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class MineBindTaoBaoActivity_ViewBinding implements Unbinder {
  public MineBindTaoBaoActivity activity;

  @UiThread
  public MineBindTaoBaoActivity_ViewBinding(MineBindTaoBaoActivity activity) {
    // Looks views up from the window's decor view, so the whole window hierarchy is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineBindTaoBaoActivity_ViewBinding(MineBindTaoBaoActivity activity, View source) {
    this.activity = activity;

    // A missing id or a mismatched view type throws at construction, and the message names the
    // field.
    activity.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
    activity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    activity.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBindTaoBaoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the back reference before the fields makes a repeated unbind hit the
    // IllegalStateException above.
    this.activity = null;

    activity.btnModify = null;
    activity.ivHeader = null;
    activity.tvAccount = null;
  }
}
