/*
 * Stand-in for Umeng share's com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share is not
 * served here): where the share board opens and whether it has a cancel button.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;

    int position = SHAREBOARD_POSITION_BOTTOM;
    boolean cancelButtonVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public int getShareboardPostion() {
        return position;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
