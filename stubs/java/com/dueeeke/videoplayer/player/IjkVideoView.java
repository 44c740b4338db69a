// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.IjkVideoView): a video view that keeps its url, title,
// controller and play state (idle, playing, paused) and goes full screen over its activity. It decodes no media.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;
    private String url;
    private String title;
    private StandardVideoController controller;
    private PlayerConfig config;
    private int playState = IDLE;
    private StopFullScreenListener fullScreenListener;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public interface StopFullScreenListener {
        void stopFullScreen();

        void startFullScreen();
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setTitle(title);
        }
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setVideoController(StandardVideoController newController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = newController;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setTitle(title);
            controller.onPlayStateChanged(playState == PLAYING, playState == IDLE);
        }
    }

    public void setStopFullScreenListner(StopFullScreenListener listener) {
        fullScreenListener = listener;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state == PLAYING, state == IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == PLAYING;
    }

    /** Plays the url set last; with no url there is nothing to play. */
    public void start() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (config != null && config.addToPlayerManager) {
            VideoViewManager.instance().setCurrentVideoPlayer(this);
        }
        // Only the play state changes here. Unlike DKPlayer's IjkVideoView, this stub opens and
        // decodes no media, so the controller sees "playing" at once, with no preparing or
        // buffering step between.
        setPlayState(PLAYING);
    }

    public void pause() {
        if (playState == PLAYING) {
            setPlayState(PAUSED);
        }
    }

    public void resume() {
        if (playState == PAUSED) {
            setPlayState(PLAYING);
        }
    }

    public void stopPlayback() {
        if (isFullScreen()) {
            stopFullScreen();
        }
        setPlayState(IDLE);
    }

    /**
     * In this stub, release does no more than stopPlayback because there is no media player to
     * free, unlike DKPlayer, whose release also frees its player.
     */
    public void release() {
        stopPlayback();
    }

    public boolean isFullScreen() {
        return normalParent != null;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Moves the view from its place to cover the whole window. */
    public void startFullScreen() {
        Activity activity = activity();
        if (isFullScreen() || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (fullScreenListener != null) {
            fullScreenListener.startFullScreen();
        }
    }

    /** Puts the view back where it was before startFullScreen. */
    public void stopFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        if (fullScreenListener != null) {
            fullScreenListener.stopFullScreen();
        }
    }

    /** Leaves full screen and returns true when in it; otherwise returns false and the caller handles the key. */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
