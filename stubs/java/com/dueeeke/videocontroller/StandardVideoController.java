// Stand-in for DKPlayer 2.x (com.dueeeke.videocontroller.StandardVideoController): the controls over an IjkVideoView:
// a cover image (the thumb), the title, a play/pause button and a full-screen button. The thumb shows while the
// video is not playing; its listener hears when it is shown and when it is dismissed.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class StandardVideoController extends FrameLayout {
    private final ImageView thumb;
    private final TextView title;
    private final TextView playButton;
    private IjkVideoView player;
    private ThumbIsShowListener thumbListener;

    public interface ThumbIsShowListener {
        void show();

        void dissmiss();

        void playFinish();
    }

    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        playButton = button(bar, "播放");
        button(bar, "全屏").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isFullScreen()) {
                    player.stopFullScreen();
                } else if (player != null) {
                    player.startFullScreen();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                } else if (player != null) {
                    player.resume();
                    if (!player.isPlaying()) {
                        player.start();
                    }
                }
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 12, 24, 12);
        bar.addView(button);
        return button;
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setThumbIsShowListener(ThumbIsShowListener listener) {
        thumbListener = listener;
    }

    /** Called by the player this controller is set on. */
    public void setMediaPlayer(IjkVideoView player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Called by the player when its state changes: the thumb shows only while it is idle (not started or stopped). */
    public void onPlayStateChanged(boolean playing, boolean idle) {
        playButton.setText(playing ? "暂停" : "播放");
        int visibility = idle ? VISIBLE : GONE;
        if (thumb.getVisibility() == visibility) {
            return;
        }
        thumb.setVisibility(visibility);
        if (thumbListener != null) {
            if (!idle) {
                thumbListener.dissmiss();
            } else {
                thumbListener.show();
            }
        }
    }
}
