/*
 * Looks up each of SearchActivity_Home's six @BindView views by id and stores them in its public
 * fields, then clears those fields on unbind. Each lookup through Utils.findRequiredViewAsType
 * checks that the view exists and has the expected class, failing with the quoted field name
 * otherwise.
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

public class SearchActivity_Home_ViewBinding implements Unbinder {
  public SearchActivity_Home target;

  @UiThread
  public SearchActivity_Home_ViewBinding(SearchActivity_Home target) {
    // With no source view given, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_Home_ViewBinding(SearchActivity_Home target, View source) {
    this.target = target;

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
    SearchActivity_Home target = this.target;
    // unbind works once: a second call finds target null and throws. The target is cleared before
    // the fields, so the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.flTags = null;
    target.llHistory = null;
    target.rvList = null;
  }
}
