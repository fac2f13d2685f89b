/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (the player
 * and its native engine are not served here). A plain view, no decoding: a black FrameLayout with
 * a title TextView and a back ImageView at the top and a fullscreen ImageView at the bottom
 * right, built in code. It keeps the URL and title given to setUp (getUrl() reads the URL back)
 * and a state that follows start, pause, resume and release (getCurrentState()).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, pad);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setPadding(pad, 0, pad, 0);
        mTitleTextView.setVisibility(GONE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        addView(mFullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        mUrl = url;
        // The cache flag is only stored; the real player caches the stream while it plays when
        // this is true.
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * No media is opened here: the state goes straight to playing, whereas the real player first
     * passes through its preparing state and starts decoding the URL.
     */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.track(this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /**
     * Only the state is reset; the real release also stops playback and frees the native player.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /** The URL given to setUp. */
    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
