/*
 * Binds the video list screen's tab bar and recycler view to the activity's fields and releases
 * them again. Each view is found by id under a root view that defaults to the window's decor view,
 * and is cast to its field's type. unbind clears both fields and throws on a second call.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.flyco.tablayout.CommonTabLayout;

public class MineVideoActivity_ViewBinding implements Unbinder {
  public MineVideoActivity target;

  @UiThread
  public MineVideoActivity_ViewBinding(MineVideoActivity target) {
    // The layout must already be set, because the lookups search the decor view's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVideoActivity_ViewBinding(MineVideoActivity target, View source) {
    this.target = target;

    // Throws with the field name if either id is missing or has the wrong view class.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", CommonTabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoActivity target = this.target;
    // Nulling target first makes any repeated unbind throw here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvList = null;
  }
}
