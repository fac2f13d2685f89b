/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (the player is not served
 * here): keeps the players that were started so releaseAllVideos() can release them.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    /** Called by a player when it starts. */
    public static void track(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }
}
