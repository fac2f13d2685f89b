/*
 * Stand-in for Umeng share's com.umeng.socialize.utils.ShareBoardlistener (Umeng share is not
 * served here): told which platform was chosen on the share board.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
