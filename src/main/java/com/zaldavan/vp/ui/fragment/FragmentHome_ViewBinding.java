/*
 * Binds each view field of FragmentHome to the view with its id in the inflated layout, casting it
 * to the field's type. A view that is missing or of the wrong type makes binding fail at once.
 * unbind clears the same fields and forgets the fragment, and it can run only once per binding.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.recycler.NestRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 首页视图绑定
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which marks the binding as already cleared.
   */
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", NestRecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // A second unbind throws instead of clearing a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no view references; its onPause and onResume
    // checks on banner depend on this null.
    target.refreshLayout = null;
    target.coordinator = null;
    target.appBarLayout = null;
    target.tvSearch = null;
    target.vBg = null;
    target.tvKefu = null;
    target.banner = null;
    target.marqueeView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.rvCate = null;
    target.llFilter = null;
    target.rvList = null;
    target.statusBar = null;
  }
}
