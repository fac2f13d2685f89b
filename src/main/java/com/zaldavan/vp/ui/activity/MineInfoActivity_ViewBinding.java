/*
 * Connects the seven view fields of MineInfoActivity to the views with matching ids, including the
 * circular avatar image, and nulls them on unbind. The one-argument constructor searches under the
 * window's decor view, so the layout must already be set when it runs. A missing id or a view of
 * the wrong type makes the lookup throw with the field's name. unbind clears its own target before
 * the fields, so a second call throws instead of repeating the work.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The decor view holds the whole window, so this finds any view the activity's layout put
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    target.rlUserImg = Utils.findRequiredViewAsType(source, R.id.rl_user_img, "field 'rlUserImg'", LinearLayout.class);
    target.rlUserNick = Utils.findRequiredViewAsType(source, R.id.rl_user_nick, "field 'rlUserNick'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    // ivSelect and rlUserAccount are required here as well, so the layout must contain them even
    // if the activity never uses them.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.rlUserAccount = Utils.findRequiredViewAsType(source, R.id.rl_user_account, "field 'rlUserAccount'", RelativeLayout.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.rlUserImg = null;
    target.rlUserNick = null;
    target.ivHeader = null;
    target.ivSelect = null;
    target.tvUserAccount = null;
    target.rlUserAccount = null;
    target.tvUserNick = null;
  }
}
