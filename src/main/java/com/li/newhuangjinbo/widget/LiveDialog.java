/*
 * Shows a draggable floating video window added straight to the WindowManager by a dialog
 * subclass. The constructor inflates the layout, sizes the window to two fifths of the display on
 * each axis, adds it at the left edge and vertically centred, and wires a close button and a touch
 * listener that drags and snaps it. setPlayer must then be called to configure and start looping
 * playback of the stored path. Releasing the window while it rests at a side edge calls
 * returnLive, which acts on the source string; dismissDialog cancels pending recovery callbacks,
 * stops playback and removes the window.
 */
package com.li.newhuangjinbo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.ShopEvent;
import com.li.newhuangjinbo.util.Utils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.greenrobot.eventbus.EventBus;

public class LiveDialog extends BaseDialog implements PLOnVideoSizeChangedListener {

    private final WindowManager windowManager;
    private final View rootView;
    private final PLVideoTextureView mVideoView;
    private final ImageView floatClose;
    private final ProgressBar loading;
    private final ImageView playCover;
    private String mVideoPath = "";
    private final WindowManager.LayoutParams params;
    private final int mScreenWidth;
    private final int mScreenHeight;
    private int mIsLiveStreaming = 1;
    private Context context;
    /**
     * Only "live" and "micvideo" cause any action in returnLive; null, empty or other values make
     * a release at the edge do nothing.
     */
    private String source;
    /**
     * Display size used as the drag bounds, read separately from mScreenWidth and mScreenHeight,
     * which only size the window.
     */
    private final int width;
    private final int height;

    /**
     * Runs the delayed recovery runnables; dismissDialog removes them so none fires after the
     * window is gone.
     */
    Handler handler = new Handler();
    /**
     * Posted 3000 ms after a "micvideo" recovery; repeats recovery only if the app is still not in
     * the foreground, and swallows any exception.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!Utils.isForeground(context)) {
                    Utils.recovery(context);
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Posted 3000 ms after a "live" recovery and calls recovery a second time unconditionally.
     */
    Runnable runnableLive = new Runnable() {
        @Override
        public void run() {
            try {
                Utils.recovery(context);
            } catch (Exception e) {
            }
        }
    };

    public LiveDialog(Activity context, String videoPath,String source) {
        super(context, R.style.CustomLiveDialog);
        this.context = context;
        this.mVideoPath = videoPath;
        this.source=source;

        windowManager = (WindowManager) GoldLivingApp.getAppInstance().getSystemService(Context.WINDOW_SERVICE);
        rootView = View.inflate(context, R.layout.frame_floatplayer, null);
        mVideoView = (PLVideoTextureView) rootView.findViewById(R.id.folatplayer_videoview);
        floatClose = (ImageView) rootView.findViewById(R.id.floatplayer_close);
        loading = (ProgressBar) rootView.findViewById(R.id.load_proBar);
        playCover = (ImageView) rootView.findViewById(R.id.play_cover);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        // Replaces the TYPE_TOAST type passed to the constructor.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // Touches outside the window go to the windows beneath, and the window never takes key
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 布局大小
        params.width = mScreenWidth / 5 * 2;
        // Integer division: a 1080 x 1920 display gives 1080 / 5 * 2 = 432 by 1920 / 5 * 2 = 768.
        params.height = mScreenHeight / 5 * 2;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // 背景
        params.format = PixelFormat.TRANSPARENT;
        //设置位置
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        // Centres vertically: 1920 / 2 - 768 / 2 = 576; x keeps its default of 0, the left edge.
        params.y = height / 2 - params.height / 2;

        // The window appears here, during construction, before setPlayer starts any video.
        windowManager.addView(rootView, params);

        //关闭
        floatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });


        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Last raw pointer position, so each move applies only the delta since the previous
            // event.
            private int x;
            private int y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release strictly between the edges snaps to the nearer one: with width
                        // 1080 and window 432 the range is 0 to 648 and the midpoint 324, so x =
                        // 400 goes to 648 and x = 200 to 0.
                        if (params.x > 0 && params.x < width - params.width) {
                            if (params.x > (width - params.width) / 2) {
                                params.x = width - params.width;
                            } else {
                                params.x = 0;
                            }
                            windowManager.updateViewLayout(v, params);
                        }  else if (params.x == 0 || params.x==width - params.width) {
                            returnLive();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int movedX = (int) (event.getRawX() - x);
                        int movedY = (int) (event.getRawY() - y);
                        // Clamps so the window stays fully on the display, e.g. x 600 moved by
                        // +100 becomes min(648, 700) = 648.
                        params.x = Math.min(width - params.width, Math.max(0, movedX + params.x));
                        params.y = Math.min(height - params.height, Math.max(0, movedY + params.y));
                        windowManager.updateViewLayout(v, params);
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void returnLive(){
        // When the app is foreground or the top activity, opens the activity for the action
        // string; otherwise recovers and retries recovery after 3000 ms. Exceptions are swallowed.
        if (!TextUtils.isEmpty(source)&&source.equals("live")){
            try {
                if (Utils.isForeground(context)) {
                    Intent intent = new Intent("com.li.newhuangjinbo");
                    context.startActivity(intent);
                } else if (Utils.isTopAct(context)) {
                    Intent intent = new Intent("com.li.newhuangjinbo");
                    context.startActivity(intent);
                } else {
                    Utils.recovery(context);
                    handler.postDelayed(runnableLive, 3000);
                }
            } catch (Exception e) {
            }
        }else if (!TextUtils.isEmpty(source)&&source.equals("micvideo")){
            // Notifies EventBus subscribers first, then recovers the app only if it is in the
            // background.
            EventBus.getDefault().post(new ShopEvent());
            try {
                if (!Utils.isForeground(context)) {
                    Utils.recovery(context);
                    handler.postDelayed(runnable, 3000);
                }
            } catch (Exception e) {
            }
        }

    }
    public void performClick() {

    }
    public void setPlayer() {
        if (mVideoView != null) {
            // Options are applied before setVideoPath so they take effect for this stream.
            setOptions(0);
            mVideoView.setBufferingIndicator(loading);
            mVideoView.setCoverView(playCover);
            mVideoView.setDisplayAspectRatio(1);
            mVideoView.setVolume(1.0f, 1.0f);
            mVideoView.setLooping(true);
            mVideoView.setOnVideoSizeChangedListener(this);
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
        }
    }

    /**
     * The codec value is passed straight through as "mediacodec"; setPlayer passes 0.
     */
    private void setOptions(int codec) {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 20 * 1000);//连接超时时间
        options.setInteger("cache-buffer-duration", 2000);//缓存时长
        options.setInteger("max-cache-buffer-duration", 4000);//最大缓存时长

        options.setInteger("mediacodec", codec);

        mVideoView.setAVOptions(options);
    }

    public void dismissDialog() {
        // Cancel pending recoveries first so none reopens the app after dismissal.
        handler.removeCallbacks(runnableLive);
        handler.removeCallbacks(runnable);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        try {
            // WindowManager throws IllegalArgumentException if the view is not attached, as on a
            // second dismiss; super.dismiss is then skipped.
            windowManager.removeViewImmediate(rootView);
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Wider-than-tall frames are turned 270 degrees to fit the portrait window; other frames are
        // shown unturned.
        if (width > height) {
            mVideoView.setDisplayOrientation(270);
        } else {
            mVideoView.setDisplayOrientation(0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, the optional callback is told to close its activity; with none
        // set, only the base behaviour runs.
        if (closeActivity!=null){
            closeActivity.closeAct();
        }
    }

   private CloseActivity closeActivity;

    public void setCloseActivity(CloseActivity closeActivity) {
        this.closeActivity = closeActivity;
    }

    public interface CloseActivity{
        void closeAct();
    }

}
