/*
 * Stand-in for Umeng share's com.umeng.socialize.ShareAction (Umeng share is not served here; it
 * needs the platforms' apps and the network). Plain stand-in: open(config) shows the share board
 * as a simple list dialog of the display list and reports the chosen platform to the board
 * listener; share() cannot reach any platform, so it reports the start and then the failure to
 * the UMShareListener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException("分享服务不可用: " + platform));
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].toSnsPlatformName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
                        }
                    }
                });
        if (config == null || config.isCancelButtonVisible()) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.show();
        boolean center = config != null && config.getShareboardPostion() == ShareBoardConfig.SHAREBOARD_POSITION_CENTER;
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }
}
