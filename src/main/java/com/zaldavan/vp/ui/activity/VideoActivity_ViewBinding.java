/*
 * Fills the videoPlayer field of a SimplePlayerActivity after checking that the view found is a
 * StandardGSYVideoPlayer, failing with the field name if it is absent. unbind nulls that field and
 * the stored activity, and a second unbind throws IllegalStateException.
 */
package com.zaldavan.vp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds the player view of SimplePlayerActivity by its videoPlayer id.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  public SimplePlayerActivity target;

  @UiThread
  public VideoActivity_ViewBinding(SimplePlayerActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(SimplePlayerActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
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
