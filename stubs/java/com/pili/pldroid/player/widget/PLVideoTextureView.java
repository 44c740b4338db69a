// Stand-in for PLDroidPlayer's PLVideoTextureView: a player view with no decoder. It keeps the path, options and
// display settings, opens the path on start() and reports connected and prepared (or an open error for an empty
// path or a missing local file) on the main looper. Nothing is decoded: no frame is drawn (the cover view stays
// shown), no size is reported and playback never completes.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.File;

public class PLVideoTextureView extends FrameLayout {
    private AVOptions options;
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int aspectRatio;
    private int displayOrientation;
    private int openCount;
    private View bufferingIndicator;
    private View coverView;
    private IMediaController mediaController;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnErrorListener onErrorListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The options are only stored and never read. Settings such as timeouts or decoding mode
     * therefore have no effect, unlike the library, which applies them when it opens the stream.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    /** Opens the path the first time (and after stopPlayback), else resumes. */
    public void start() {
        playing = true;
        if (!prepared) {
            open();
        }
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        openCount++;
        playing = false;
        prepared = false;
        show(bufferingIndicator, false);
    }

    public boolean isPlaying() {
        return playing && prepared;
    }

    private void open() {
        final int open = ++openCount;
        show(bufferingIndicator, true);
        show(coverView, true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (open != openCount) {
                    return;
                }
                show(bufferingIndicator, false);
                if (!canOpen(path)) {
                    playing = false;
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                    }
                    return;
                }
                prepared = true;
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_CONNECTED, 0);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(0);
                }
            }
        });
    }

    private static boolean canOpen(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Uri uri = Uri.parse(path);
        // Any path with a scheme other than file counts as openable, so a network URL prepares
        // without any connection. The library reports an error when such a stream cannot be
        // reached.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getScheme() == null ? path : uri.getPath()).exists();
        }
        return true;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Volume, looping, aspect ratio and orientation are only stored. With nothing decoded, none of
     * them changes the sound or picture as they do in the library.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        show(view, false);
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setDisplayOrientation(int degree) {
        displayOrientation = degree;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setAnchorView(this);
            controller.setEnabled(prepared);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
            return true;
        }
        return mediaController != null || super.onTouchEvent(event);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }
}
