/*
 * Finds the toolbar title, list, toolbar button and refresh layout by id in a given root view and
 * stores them in the fragment's fields, then sets those fields back to null on unbind.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class FragmentMoments_ViewBinding implements Unbinder {
  public FragmentMoments target;

  @UiThread
  public FragmentMoments_ViewBinding(FragmentMoments target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivToolbarOther = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_other, "field 'ivToolbarOther'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMoments target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvList = null;
    target.ivToolbarOther = null;
    target.swipeRefresh = null;
  }
}
