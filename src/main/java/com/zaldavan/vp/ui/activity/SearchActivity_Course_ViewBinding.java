/*
 * Binds SearchActivity_Course's six view fields to the views with matching ids and clears them
 * again on unbind. These include the back and delete icons, the search field, the CustomFlowLayout
 * of history tags, the history panel and the result RecyclerView.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.CustomFlowLayout;

public class SearchActivity_Course_ViewBinding implements Unbinder {
  public SearchActivity_Course target;

  @UiThread
  public SearchActivity_Course_ViewBinding(SearchActivity_Course target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_Course_ViewBinding(SearchActivity_Course target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws an exception
    // naming the field, so the layout has to contain all six views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", CustomFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity_Course target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw; after this call the activity's
    // six view fields are null and must not be used.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.flTags = null;
    target.llHistory = null;
    target.rvList = null;
  }
}
