/*
 * Finds SimplePlayerActivity's player view by R.id.video_player, checks that it is a
 * StandardGSYVideoPlayer and stores it in videoPlayer; unbind clears that field and the stored
 * activity, and a second unbind throws.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimplePlayerActivity_ViewBinding implements Unbinder {
  public SimplePlayerActivity target;

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target) {
    // Without a source view, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
