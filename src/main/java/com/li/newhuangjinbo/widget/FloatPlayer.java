/*
 * Shows a small draggable video window added straight to the WindowManager, above other windows.
 * Callers construct it, call init to size and add the window, then setPlayer to start looping
 * playback of the intent's "VideoPath". Touches on the inner content move the window by rewriting
 * the window params' x and y; a short tap calls returnLive. hide stops playback and asks
 * mTimerHandler to dim the window to 0.7 alpha, which only happens if a touch release earlier
 * armed mCanHide. destroy hides, removes the window and clears pending dim messages.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.li.newhuangjinbo.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class FloatPlayer extends FrameLayout implements View.OnTouchListener,
        PLOnInfoListener, PLOnVideoSizeChangedListener,
        PLOnCompletionListener , PLOnErrorListener {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean mDraging;
    private Context mContext;
    /**
     * When true, a configuration change moves x to the new screen width.
     */
    private boolean mIsRight;
    private int mScreenWidth;
    private int mScreenHeight;

    private ImageView playCover;

    public FloatPlayer(Context context) {
        super(context);

    }

    /**
     * Must run once after construction and before setPlayer or any touch, since it creates
     * mWindowManager, mWmParams and the video view those use.
     */
    public void init(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context
                .getSystemService(context.WINDOW_SERVICE);


        // get screen parms
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        // set WindowsManger param
        mWmParams = new WindowManager.LayoutParams();
        // From KITKAT on the window uses the toast type, otherwise the phone type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWmParams.format = PixelFormat.RGBA_8888;
        // 设置悬浮窗属性
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP; // setting gravity (left
        // ,top)
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        mWmParams.x = 0;
        mWmParams.y = mScreenHeight / 2;
        // Integer division runs first; example: width 1080 gives 1080 / 5 = 216, times 2 = 432 px.
        mWmParams.width = mScreenWidth / 5 * 2;
        mWmParams.height = mScreenHeight / 5 * 2;

        addView(createView(context));

        mWindowManager.addView(this, mWmParams);

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        int x = mWmParams.x;
        int y = mWmParams.y;
        // Both orientations apply the same rule: y is kept, and x stays unless mIsRight pins it to
        // the new screen width.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = y;
                } else {
                    mWmParams.x = x;
                    mWmParams.y = y;
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = y;
                } else {
                    mWmParams.x = x;
                    mWmParams.y = y;
                }
                break;
            default:
                break;
        }
        mWindowManager.updateViewLayout(this, mWmParams);
    }

    private View createView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's XML layout_ attributes are not applied;
        // addView gives it default FrameLayout params.
        View view = View.inflate(mContext, R.layout.frame_floatplayer, null);
        mVideoView = (PLVideoTextureView) view.findViewById(R.id.folatplayer_videoview);
        mClose = (ImageView) view.findViewById(R.id.floatplayer_close);
        loading = (ProgressBar) view.findViewById(R.id.load_proBar);
        playCover = (ImageView) view.findViewById(R.id.play_cover);
        mClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View flayer) {
                hide();
            }
        });
        // Touches are handled on the inflated content, not on this frame, so drag math uses
        // coordinates relative to that child.
        view.setOnTouchListener(this);
        // The empty click listener makes the content clickable, so it consumes ACTION_DOWN and
        // keeps receiving MOVE and UP even though onTouch returns false.
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Measured with UNSPECIFIED specs so the content reports its natural size before being
        // added.
        int w = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        return view;

    }

    public void setPlayer(Intent intent){
        // Does nothing until init has inflated the video view.
        if (mVideoView!=null){
            mVideoPath = intent.getStringExtra("VideoPath");
            // Passes 0 for mediacodec before the path is set, so options are in place when
            // playback starts.
            setOptions(0);
            mVideoView.setDisplayAspectRatio(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mVideoView.setVolume(1 , 1);
            mVideoView.setLooping(true);
            mVideoView.setBufferingIndicator(loading);
            mVideoView.setCoverView(playCover);
            mVideoView.setOnInfoListener(this);
            mVideoView.setOnVideoSizeChangedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);

            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
        }
    }

    private void setOptions(int codec) {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 40 * 1000);
        options.setInteger("cache-buffer-duration", 2000);
        options.setInteger("max-cache-buffer-duration", 4000);

        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger("mediacodec", codec);
        mVideoView.setAVOptions(options);
    }

    public void setopPlay(){
        if (mVideoView!=null){
            // Stops without hiding or removing the window; the video view stays set up.
            mVideoView.stopPlayback();
        }
    }

    public void returnLive(){
        if (source==null){

        }else if (source.equals("live")){


        }else if (source.equals("micvideo")){

        }
    }

    /**
     * Timestamps of the last press and release, compared in ACTION_UP to tell a tap from a hold.
     */
    private long downTime = 0;
    private long upTime = 0;

    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-based, so window placement stays correct while the window
        // itself moves.
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                // A press restores full opacity in case the handler had dimmed the window.
                mWmParams.alpha = 1.0f;
                mWindowManager.updateViewLayout(this, mWmParams);
                mDraging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                //  如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3 || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    mDraging = true;
                    // The window origin keeps the finger over the same point of the view; example:
                    // touch at x 40 inside the view, finger at screen x 500 gives window x 460.
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);
                    return false;
                }
                break;
            // A cancelled gesture arms dimming and resets the start offsets, as a release does,
            // but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                timerForHide();
                mWindowManager.updateViewLayout(this, mWmParams);
                mTouchStartY = mTouchStartX = 0;
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                float mUpStartX = event.getX();
                float mUpStartY = event.getY();
                // A tap is a release within 1000 ms and less than 3 px from the press on both
                // axes.
                if (upTime - downTime < 1000 && Math.abs(mTouchStartX - mUpStartX) < 3 && Math.abs(mTouchStartY - mUpStartY) < 3) {
                    returnLive();
                }
                timerForHide();
                mWindowManager.updateViewLayout(this, mWmParams);
                mTouchStartY = mTouchStartX = 0;
                break;
        }
        return false;
    }



    /**
     * 此Window 不存在时调用会产生异常
     */
    private void removeFloatView() {
        // Exceptions are caught so destroy can still finish when the window is already gone.
        try {
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        // GONE hides the content but the window stays added; the queued message then dims it only
        // if mCanHide is set.
        setVisibility(View.GONE);

        if (mVideoView!=null){
            mVideoView.stopPlayback();
        }

        Message message = mTimerHandler.obtainMessage();
        message.what = HANDLER_TYPE_HIDE_LOGO;
        mTimerHandler.sendMessage(message);
    }

    public void show() {
        // Acts only on a hidden view; while mShowLoader is still true it also restores opacity and
        // arms dimming, then clears the flag so later shows skip that.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);

            if (mShowLoader) {

                mWmParams.alpha = 1.0f;
                mWindowManager.updateViewLayout(this, mWmParams);
                timerForHide();
                mShowLoader = false;
            }
        }
    }

    /**
     * Armed by timerForHide and consumed by the first dim message, so each arming allows one dim.
     */
    private boolean mCanHide;
    private final int HANDLER_TYPE_HIDE_LOGO = 100;
    private final int HANDLER_TYPE_CANCEL_ANIM = 101;
    /**
     * Created with no Looper argument, so messages run on the thread that constructs this view.
     */
    final Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == HANDLER_TYPE_HIDE_LOGO) {
                if (mCanHide) {
                    mCanHide = false;
                    // Dimming only changes window alpha; the window stays in place and keeps
                    // receiving touches.
                    mWmParams.alpha = 0.7f;
                    mWindowManager.updateViewLayout(FloatPlayer.this,
                            mWmParams);
                }
            } else if (msg.what == HANDLER_TYPE_CANCEL_ANIM) {

                // Clears the same flag show clears, so a later show skips its alpha reset.
                mShowLoader = false;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts true so the first show after hide restores opacity and arms dimming.
     */
    private boolean mShowLoader = true;
    /**
     * Only sets a flag; the dimming itself waits for a HANDLER_TYPE_HIDE_LOGO message.
     */
    private void timerForHide() {
        mCanHide = true;
    }

    public void destroy() {
        // hide queues a dim message first; removing the window and then clearing queued messages
        // means that message may never run.
        hide();
        removeFloatView();
        try {
            mTimerHandler.removeMessages(HANDLER_TYPE_HIDE_LOGO);
        } catch (Exception ignored) {

        }

    }
    /**
     * Package-visible so callers in this package can reach the player directly; null until
     * createView runs.
     */
    PLVideoTextureView mVideoView;
    private ProgressBar loading;
    private String mVideoPath;
    private int mIsLiveStreaming = 1;
    ImageView mClose;
    private void openFeedback() {


    }

    private void openUserCenter(){

    }

    private String source;
    /**
     * Stored for returnLive, which compares it with "live" and "micvideo".
     */
    public void setSource(String source){
        this.source = source;
    }

    /*横向视频旋转270度显示*/
    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Landscape frames are rotated by 270; other frames reset the orientation to 0.
        if (width > height) {
            mVideoView.setDisplayOrientation(270);
        } else {
            mVideoView.setDisplayOrientation(0);
        }
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    //播放完成回调
    @Override
    public void onCompletion() {

    }


    @Override
    public boolean onError(int i) {
        return false;
    }
}
