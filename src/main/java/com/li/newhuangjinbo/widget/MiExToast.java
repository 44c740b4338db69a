/*
 * Inflates the floating player layout once in the constructor and keeps it together with its
 * window parameters. show() adds the layout to the WindowManager, setPlayer() starts the stream
 * separately, and hide() stops playback and removes the window. The showing flag keeps adds and
 * removes paired. A non-zero duration posts hide() after show().
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.Utils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * The small floating player shown over other apps when a live or a video is left: a window at the
 * top right that plays the stream; tapping it brings the app back, its close button hides it.
 */
public class MiExToast {
    private final Context context;
    private final String videoPath;
    private final String source;
    private final WindowManager windowManager;
    private final View rootView;
    private final PLVideoTextureView videoView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private int duration;
    private boolean showing;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MiExToast(Context context, String videoPath, String source) {
        this.context = context;
        this.videoPath = videoPath;
        this.source = source;
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootView = View.inflate(context, R.layout.frame_floatplayer, null);
        videoView = rootView.findViewById(R.id.folatplayer_videoview);
        videoView.setBufferingIndicator((ProgressBar) rootView.findViewById(R.id.load_proBar));
        videoView.setCoverView((ImageView) rootView.findViewById(R.id.play_cover));
        rootView.findViewById(R.id.floatplayer_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.recovery(MiExToast.this.context);
            }
        });
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        params.type = Utils.getSystemBuild();
        // Not focusable, so key input stays with what lies below; not touch modal, so touches
        // outside the player reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // Two fifths of the screen each way, with integer division first: a 1080 px width gives
        // 1080 / 5 = 216, times 2 = 432 px.
        params.width = width / 5 * 2;
        params.height = height / 5 * 2;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
    }

    /** 0 keeps the player up until hide(); otherwise it hides after that many ms. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        // Prevents a second addView of the same view while it is already in the window.
        if (showing) {
            return;
        }
        windowManager.addView(rootView, params);
        showing = true;
        if (duration > 0) {
            // The delayed hide is posted on the root view, and hide() removes it, so an early hide
            // leaves no pending one.
            rootView.postDelayed(hideRunnable, duration);
        }
    }

    public void setPlayer() {
        AVOptions options = new AVOptions();
        // 20 * 1000 passes 20000 to the player under the key "timeout".
        options.setInteger("timeout", 20 * 1000);
        options.setInteger("mediacodec", 0);
        videoView.setAVOptions(options);
        // Only a "live" source plays once; any other source, null included, loops.
        videoView.setLooping(!"live".equals(source));
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    public void hide() {
        rootView.removeCallbacks(hideRunnable);
        // Playback stops even when the window is not showing.
        videoView.stopPlayback();
        if (showing) {
            windowManager.removeViewImmediate(rootView);
            showing = false;
        }
    }
}
