// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.VideoViewManager): remembers the player that started last
// (one built with addToPlayerManager) so that screens can stop or release it and hand it the back key.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView current;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /** A newly started player stops the one that was playing before it. */
    void setCurrentVideoPlayer(IjkVideoView player) {
        if (current != null && current != player) {
            current.stopPlayback();
        }
        current = player;
    }

    public void releaseVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public void stopPlayback() {
        if (current != null) {
            current.stopPlayback();
        }
    }

    /** True when the current player took the back key (it was in full screen). */
    public boolean onBackPressed() {
        return current != null && current.onBackPressed();
    }
}
