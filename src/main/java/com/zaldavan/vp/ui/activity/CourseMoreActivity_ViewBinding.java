/*
 * Looks up the list view of a CourseMoreActivity by id and stores it in the activity's rvList
 * field, then sets that field back to null in unbind. The one-argument constructor searches the
 * activity's whole window.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;

public class CourseMoreActivity_ViewBinding implements Unbinder {
  public CourseMoreActivity target;

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMoreActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
