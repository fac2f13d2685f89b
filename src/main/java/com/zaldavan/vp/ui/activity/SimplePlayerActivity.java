/*
 * Player screen for one video URL passed in through intent extras. start passes url and title;
 * startWithCacheKey adds a cache key. When that key is present, initData asks
 * SimplePlayerPresenter to record the watch. initView wires the fullscreen and back buttons to an
 * OrientationUtils helper, and the lifecycle methods pause, resume and release the player along
 * with the activity.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.ui.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.mvp.RequiresPresenter;
import app.presenter.SimplePlayerPresenter;
import app.view.SimplePlayerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 单纯的放一个视频
 */
@RequiresPresenter(SimplePlayerPresenter.class)
public class SimplePlayerActivity extends BaseActivity<SimplePlayerPresenter> implements SimplePlayerView {

    @BindView(R.id.video_player)
    public StandardGSYVideoPlayer videoPlayer;

    /**
     * Created in initView and then read by the fullscreen button, onBackPressed and onDestroy, so
     * those depend on initView having run.
     */
    public OrientationUtils orientationUtils;
    public String url;
    public String title;
    public String cacheKey;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, SimplePlayerActivity.class);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY, url);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY2, title);
        context.startActivity(intent);
    }

    /**
     * 带缓存key
     */
    public static void startWithCacheKey(Context context, String url, String title, String cacheKey) {
        Intent intent = new Intent(context, SimplePlayerActivity.class);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY, url);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY2, title);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY3, cacheKey);
        context.startActivity(intent);
    }

    @Override
    public void initArguments(Bundle bundle) {
        setContentView(R.layout.activity_simple_player);
    }

    @Override
    public void initData() {
        // Extras are read with the same keys the two start methods write; a missing extra gives
        // null.
        url = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
        title = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY2);
        cacheKey = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY3);
        // Playback starts only with a non-empty url; without one the player stays idle, but the
        // watch record can still be sent.
        if (!TextUtils.isEmpty(url)) {
            videoPlayer.setUp(url, false, title);
            videoPlayer.startPlayLogic();
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            presenter.recordWatch(cacheKey);
        }
    }

    @Override
    public void initView() {
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen tap is handed to the orientation helper rather than to the
                // player's own handling.
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's back button goes through onBackPressed, so the screen-type check
                // there applies to it too.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the helper reports screen type 0, back triggers the fullscreen button's click
        // instead of closing the screen, and leaving takes another back press.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // The player's callbacks are cleared before the activity finishes, so none of them run on
        // a closing screen.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player that GSYVideoManager tracks, not only this one.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity pauses the video; onResume continues it.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
