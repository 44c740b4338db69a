/*
 * Drives a segmented short-video recorder. The camera preview runs through a TuSDK filter engine
 * that adds beauty, filter and sticker effects. setData sets the duration limit, then init builds
 * the camera, microphone, encoder and record settings and prepares a PLShortVideoRecorder on the
 * preview. It also starts a ticker thread that advances an on-screen clock. The record button
 * calls startOrStopCap, which begins or ends one section and records its length on a stack, a list
 * and the progress bar. Recorder callbacks mostly hop to the UI thread. Concatenation reports back
 * through the PLVideoSaveListener methods, and success opens the edit screen with the file path
 * and the music choice. onDestroy stops the ticker and releases the recorder.
 */
package com.li.newhuangjinbo.shortvideo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.live.adapter.FilterListAdapter;
import com.li.newhuangjinbo.live.mvp.model.RTCMsgEvent;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryEvent;
import com.li.newhuangjinbo.micvedio.music.MusicSelectActivity;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniu.tusdk.StickerListAdapter;
import com.li.newhuangjinbo.qiniu.utils.RecordSettings;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.qiniu.view.CustomProgressDialog;
import com.li.newhuangjinbo.qiniu.view.FocusIndicator;
import com.li.newhuangjinbo.qiniu.view.SectionProgressBar;
import com.li.newhuangjinbo.qiniu.view.tusdk.filter.ConfigViewSeekBar;
import com.li.newhuangjinbo.shortvideo.presenter.ShortVideoPresenter;
import com.li.newhuangjinbo.shortvideo.presenter.view.IShortVideoView;
import com.li.newhuangjinbo.util.DialogUtils;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.widget.AnimationDrawable;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.impl.view.widget.TuSeekBar;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

public class ShortVideoFragment extends BaseFragment<ShortVideoPresenter> implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener, IShortVideoView {

    private static final String TAG = "VideoRecordActivity";
    private PLShortVideoRecorder mShortVideoRecorder;
    private CustomProgressDialog mProcessingDialog;
    /**
     * Speed multiplier picked from RecordSettings.RECORD_SPEED_ARRAY. The recorder's maximum
     * duration, the progress bar's first point and the concat length check are all scaled by it.
     */
    private double mRecordSpeed;

    private boolean mFlashEnabled;
    /**
     * Wall-clock milliseconds at which the current section began. startOrStopCap uses it to
     * compute the section's length, and the concat check uses it to count a section that is still
     * running.
     */
    private long mSectionBeginTSMs;

    /**
     * Top-left margin for the focus indicator, computed at tap time so the indicator is centred on
     * the tap. onManualFocusStart applies it.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;

    @BindView(R.id.short_switch_flash)
    TextView mSwitchFlashBtn;
    @BindView(R.id.short_switch_camera)
    View mSwitchCameraBtn;
    @BindView(R.id.short_record)
    SectionProgressBar mRecordBtn;
    @BindView(R.id.short_delete)
    View mDeleteBtn;
    @BindView(R.id.short_concat)
    View mConcatBtn;

    @BindView(R.id.short_normal_speed_text)
    TextView mSpeedTextView;

    @BindView(R.id.short_focus_indicator)
    FocusIndicator mFocusIndicator;
    /**
     * Kept as a field so that a speed change can rewrite the maximum duration after prepare.
     */
    PLRecordSetting mRecordSetting;
    private GestureDetector mGestureDetector;
    /**
     * True from a successful beginSection until the matching endSection. startOrStopCap branches
     * on it, and onPause closes the open section when it is set.
     */
    private boolean mSectionBegan;
    /**
     * Becomes true only in onReady and is cleared again on a flagged resume. While it is false the
     * record button shows a wait message instead of recording.
     */
    private boolean isVideoReady;
    private final static boolean USE_TUSDK = true;
    /***********
     * 滤镜、贴纸、美颜添加**********************************
     */
    private FilterListAdapter filterListAdapter;
    private StickerListAdapter stickerListAdapter;

    @BindView(R.id.short_lsq_filter_content)
    RelativeLayout mFilterLayout;

    @BindView(R.id.short_lsq_beauty_content)
    LinearLayout mBeautyLayout;

    @BindView(R.id.short_lsq_sticker_list_view)
    RecyclerView mStickerBottomView;

    @BindView(R.id.short_lsq_filter_list_view)
    RecyclerView mFilterListView;

    @BindView(R.id.short_lsq_filter_group_bottom_view)
    View mFilterBottomView;

    @BindView(R.id.lsq_dermabrasion_bar)
    ConfigViewSeekBar mSmoothingBarLayout;

    @BindView(R.id.lsq_big_eyes_bar)
    ConfigViewSeekBar mEyeSizeBarLayout;

    @BindView(R.id.lsq_thin_face_bar)
    ConfigViewSeekBar mChinSizeBarLayout;

    @BindView(R.id.lsq_thin_white_bar)
    ConfigViewSeekBar mThinWhiteBarLayout;

    @BindView(R.id.adjust_brightness)
    SeekBar mAdjustBrightnessSeekBar;

    /**
     * Created in onSurfaceCreated on the GL thread and set to null by destroyFilterEngine, so it
     * exists only while the preview surface exists.
     */
    private TuSDKFilterEngine mFilterEngine;
    /**
     * The filter wrap most recently reported by onFilterChanged. applyFilter writes beauty
     * parameters into it, and while it is null those parameters are not applied.
     */
    private FilterWrap mSelesOutInput;

    /**
     * 贴纸
     **/
    StickerGroup mShowStickerGroup;
    /**
     * Section count and total recorded milliseconds as last reported by the recorder through
     * onSectionCountChanged. The delete, close, back-key, concat and delay checks read them.
     */
    int mCount;
    long mTotalTime;
    @BindView(R.id.short_video_more_lay)
    View shortVideoMoreLay;
    @BindView(R.id.short_video_yc_img)
    ImageView shortVideoYcImg;
    SimpleDateFormat format = new SimpleDateFormat("mm:ss:SS");
    @BindView(R.id.chronometer)
    TextView chronometer;
    /**
     * Delayed-start toggle. The next start runs a countdown animation first and then clears the
     * flag, so it applies to one section only.
     */
    boolean isYc;
    @BindView(R.id.short_switch_my)
    ImageView shortSwitchMy;
    @BindView(R.id.short_switch_lj)
    ImageView shortSwitchLj;
    @BindView(R.id.short_switch_gd)
    ImageView shortSwitchGd;
    @BindView(R.id.short_ll_speed)
    View shortLlSpeed;
    @BindView(R.id.short_switch_bs)
    TextView shortSwitchBs;
    @BindView(R.id.short_record_btns_lay)
    View shortRecordBtnsLay;
    @BindView(R.id.short_switch_yc)
    TextView shortSwitchYc;
    @BindView(R.id.short_yy)
    View shortYy;
    @BindView(R.id.short_bottom_control_panel)
    ViewGroup mBottomControlPanel;
    @BindView(R.id.tv_setPreview)
    TextView tvSetPreview;
    /**
     * musicId and state default to 1 and 2. Arguments can replace them, and a music pick in this
     * screen overrides both in start before they go to the edit screen.
     */
    private long musicId = 1;
    private int state = 2;
    /**
     * Tags the music picker request and is matched against MusicHistoryEvent codes in
     * onMusicEvent.
     */
    private final int musicCode = 1;
    /**
     * Zero until music is picked here. A positive value makes start send it as musicId with state
     * 0.
     */
    private long selectMusicId;
    Handler handler;
    /**
     * totalTime is the clock shown on screen in milliseconds and is advanced by the ticker.
     * initialTime and recordTime are elapsedRealtime readings used to measure each section for
     * recordTimeList.
     */
    private Thread tickerThread;
    long totalTime;
    long initialTime;
    private long recordTime;
    boolean isStart = false;

    /**
     * Clamps first, because removing a section's time in onClickDelete can take the clock below
     * zero.
     */
    private void showTime() {
        if (totalTime < 0) {
            totalTime = 0;
        }
        // Formats the clock as minutes, seconds and hundredths. For 65430 ms: 65430/60000 = 1,
        // 65430/1000 = 65 and 65 % 60 = 5, 430/10 = 43, giving "01:05:43".
        chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d", totalTime / 60000, (totalTime / 1000) % 60, (totalTime % 1000) / 10));
    }

    /**
     * Entry point for the fragment's setup. It registers for bus events, fixes the duration limit,
     * builds the recorder and starts the clock thread, in that order.
     */
    @Override
    protected void setData() {
        showTime();
        // Registered here and unregistered in onDestroy. It delivers RTCMsgEvent and
        // MusicHistoryEvent to the @Subscribe methods on the main thread.
        EventBus.getDefault().register(this);
        int vip_count = goldliving.getInt("vip_count", 0);
        // Maps the stored level to a maximum duration: 0 gives 16000 ms, 1 gives 26000, 2 gives
        // 66000, and any other value gives 5000. It writes a static field and must run before
        // init, which reads it for setMaxRecordDuration.
        RecordSettings.DEFAULT_MAX_RECORD_DURATION = vip_count == 0 ? 16 * 1000 : vip_count == 1 ? 26 * 1000 : vip_count == 2 ? 66 * 1000 : 5 * 1000;
        init();
        // Bound to the main looper so that the ticker's posted showTime calls touch the TextView
        // on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Ticker: every 10 ms of sleep adds 10 ms to totalTime while a section is running, and the
        // text is updated on the main looper. The loop ends when the thread is interrupted in
        // onDestroy.
        tickerThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                if (isStart) {
                    totalTime += 10;
                    handler.post(() -> showTime());
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the while
                    // condition would not see the interrupt; returning here is what ends the
                    // thread.
                    return;
                }
            }

        });
        tickerThread.start();
    }

    @Override
    protected void addListeners() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video;
    }

    /**
     * Builds the TuSDK panels first, then the recorder with its listeners, music, camera,
     * microphone, encoder and record settings, then calls prepare. The frame filter and the touch
     * handling are attached last.
     */
    private void init() {
        if (USE_TUSDK) {
            initTuSDK();
        }

        GLSurfaceView preview = (GLSurfaceView) thisView.findViewById(R.id.short_preview);

        mProcessingDialog = new CustomProgressDialog(mContext);
        // Cancelling the progress dialog asks the recorder to abort a running concatSections.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoRecorder.cancelConcat();
            }
        });

        /**
         * 步骤1：创建 PLShortVideoRecorder 类实例
         */
        mShortVideoRecorder = new PLShortVideoRecorder();

        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);

        //拿到音乐后路径

        if (getArguments() != null && getArguments().containsKey("musicid")) {
            musicId = getArguments().getLong("musicid", 0);
            state = getArguments().getInt("type", 0);
        }
        // A non-empty music path from the arguments becomes the recorder's background music file
        // before prepare.
        if (getArguments() != null && getArguments().containsKey("music")) {
            String path =  getArguments().getString("music");
            if (!StringUtils.isEmpty(path)){
                mShortVideoRecorder.setMusicFile(path);
            }
        }

        // Index 2 is the same entry the normal-speed button selects in onViewClicked, so the
        // screen starts at that speed.
        mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];

        /**
         * 步骤2：设置预览界面，相机参数（SDK 对相机的参数进行了封装）
         */
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(chooseCameraFacingId());
        cameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[1]);
        cameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[3]);

        /**
         * 步骤3：设置音频相关参数
         */
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);

        /**
         * 步骤4：设置视频相关的参数
         */
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(mContext);
        // 2 * 1024 * 1024 = 2097152 bits per second.
        videoEncodeSetting.setEncodingBitrate(2 * 1024 * 1024);
        videoEncodeSetting.setPreferredEncodingSize(576, 1024);
        videoEncodeSetting.setHWCodecEnabled(false);
        videoEncodeSetting.setEncodingFps(20);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.CONSTANT_QUALITY_PRIORITY);
        videoEncodeSetting.setProfileMode(PLVideoEncodeSetting.ProfileMode.HIGH);

        /**
         * 步骤5：设置音频相关的编码参数
         */
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(2);

        /**
         * 步骤6：视频录制基本配置，如设置最大录制时长，最小录制时长，视频存储文件夹等
         */
        mRecordSetting = new PLRecordSetting();
        // The limit is scaled by the speed multiplier; for example, a 16000 ms limit at a
        // multiplier of 0.5 gives 8000 ms.
        mRecordSetting.setMaxRecordDuration((long) (RecordSettings.DEFAULT_MAX_RECORD_DURATION * mRecordSpeed));
        mRecordSetting.setVideoCacheDir(TCEditerUtil.VIDEO_STORAGE_DIR);
        mRecordSetting.setVideoFilepath(TCEditerUtil.RECORD_FILE_PATH);
        mRecordSetting.setDisplayMode(PLDisplayMode.FULL);

        // Every settings object must be complete before this call; the recorder later signals
        // readiness through onReady. The sixth argument is passed as null.
        mShortVideoRecorder.prepare(preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, null, mRecordSetting);
        // Marks the minimum-length point on the progress bar, scaled by speed in the same way as
        // the concat length check.
        mRecordBtn.setFirstPointTime((long) (RecordSettings.DEFAULT_MIN_RECORD_DURATION * mRecordSpeed));
        // Starts the section count and total at zero, so delete and close treat the screen as
        // empty.
        onSectionCountChanged(0, 0);
        /**
         * 步骤7：设置倍速
         */
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        // Uses the already-scaled maximum so that the bar's full length matches the recorder's
        // limit.
        mRecordBtn.setTotalTime(mContext, mRecordSetting.getMaxRecordDuration());

        // These callbacks run on the recorder's GL thread. The filter engine is created and
        // destroyed with the surface, and onDrawFrame returns the engine's processed texture in
        // place of the camera texture.
        mShortVideoRecorder.setVideoFilterListener(
                new PLVideoFilterListener() {
                    @Override
                    public void onSurfaceCreated() {
                        prepareFilterEngine();

                        mFilterEngine.onSurfaceCreated();
                        // Reapplies the remembered filter code so that a recreated surface keeps
                        // the filter chosen before.
                        changeVideoFilterCode(filterCode);

                    }

                    @Override
                    public void onSurfaceChanged(int width, int height) {
                        mFilterEngine.onSurfaceChanged(width, height);
                    }

                    @Override
                    public void onSurfaceDestroy() {
                        destroyFilterEngine();
                    }

                    @Override
                    public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                        return mFilterEngine.processFrame(texId, width, height);
                    }
                }
        );

        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Centres the indicator on the tap. A tap at (300, 500) with a 100x100 indicator
                // gives margins of 250 and 450.
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });


        // Every touch event on the preview goes to the gesture detector for tap-to-focus, and also
        // closes the more panel, the effects panel and the speed row.
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                /**
                 *   隐藏 更多 或者  美颜  或者  滤镜
                 */
                shortVideoMoreLay.setVisibility(View.GONE);
                switchTutuPanel(false);//点击隐藏
                updateImg(view, false);
                shortLlSpeed.setVisibility(View.GONE);

                return true;
            }
        });
    }

    /**
     * Only logs the exposure range; the compensation is then set to -1 whatever range is reported.
     */
    private void refreshSeekBar() {
        int maxEV = mShortVideoRecorder.getMaxExposureCompensation();
        int minEV = mShortVideoRecorder.getMinExposureCompensation();

        Log.e(TAG, "max/min exposure compensation: " + maxEV + "/" + minEV + " brightness adjust available: " + (maxEV != 0 || minEV != 0));
        mShortVideoRecorder.setExposureCompensation(-1);
    }

    /**
     * Passing false disables the camera, record, delete and concat controls before an end or
     * delete. onRecordStopped and onSectionDecreased pass true once the recorder has finished.
     */
    private void updateRecordingBtns(boolean isRecording) {
        mSwitchCameraBtn.setEnabled(isRecording);
        mRecordBtn.setEnabled(isRecording);
        mDeleteBtn.setEnabled(isRecording);
        mConcatBtn.setEnabled(isRecording);
    }

    /**
     * An undefined orientation selects the Up orientations (mirrored for the front camera); any
     * defined orientation selects the Left/Right variants. Input and output are set together.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            if (mFrontCamera) {
                if (USE_TUSDK) {
                    mFilterEngine.setInputImageOrientation(ImageOrientation.UpMirrored);
                    mFilterEngine.setOutputImageOrientation(ImageOrientation.UpMirrored);
                }
            } else {
                if (USE_TUSDK) {
                    mFilterEngine.setInputImageOrientation(ImageOrientation.Up);
                    mFilterEngine.setOutputImageOrientation(ImageOrientation.Up);
                }
            }
        } else {
            if (mFrontCamera) {
                if (USE_TUSDK) {
                    mFilterEngine.setInputImageOrientation(ImageOrientation.LeftMirrored);
                    mFilterEngine.setOutputImageOrientation(ImageOrientation.LeftMirrored);
                }
            } else {
                if (USE_TUSDK) {
                    mFilterEngine.setInputImageOrientation(ImageOrientation.Right);
                    mFilterEngine.setOutputImageOrientation(ImageOrientation.Left);
                }
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Static switch that onResume consumes. Only when it is true does onResume resume the
     * recorder; it then resets itself and isVideoReady, so recording waits for the next onReady.
     */
    public static boolean isResume = false;

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when the view binding has not happened yet, such as before the layout
        // exists.
        if (mRecordBtn == null) {
            return;
        }
        if (isResume) {
            isResume = false;
            isVideoReady = false;
            mShortVideoRecorder.resume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Closes any running section first so that it is finished and counted before the recorder
        // pauses.
        if (mSectionBegan) {
            startOrStopCap();
        }
        mShortVideoRecorder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown mirrors setData. Interrupting the ticker ends its loop, and clearing the
        // handler drops queued showTime posts so that none run against a destroyed view.
        EventBus.getDefault().unregister(this);
        if (tickerThread != null) {
            tickerThread.interrupt();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mShortVideoRecorder.destroy();
    }

    @Override
    public ShortVideoPresenter getPresenter() {
        return new ShortVideoPresenter(this, mContext);
    }

    /**
     * Only ever cleared by startOrStopCap.
     */
    List<String> arrayList = new ArrayList<>();

    /**
     * Removes the newest section's elapsed time from the on-screen clock, then asks the recorder
     * to delete the section. On success the buttons come back through onSectionDecreased; on
     * failure they are re-enabled here.
     */
    public void onClickDelete(View v) {
        updateRecordingBtns(false);
        if (recordTimeList.size() != 0) {
            long time = recordTimeList.get(recordTimeList.size() - 1);
            totalTime -= time;
            showTime();
            recordTimeList.remove(recordTimeList.size() - 1);
        }
        boolean result = mShortVideoRecorder.deleteLastSection();
        if (!result) {
            ToastUtils.s(mContext, "回删视频段失败");
            updateRecordingBtns(true);
        }
    }


    /**
     * Shows the progress dialog if needed and starts concatenation. Progress, failure, cancel and
     * success come back to this fragment's PLVideoSaveListener methods.
     */
    public void onClickConcat() {
        if (!mProcessingDialog.isShowing()) {
            mProcessingDialog.show();
        }

        /**
         * 步骤2：开始拼接操作
         * 所有调用 concatSections api 进行视频拼接的时候，需要传入一个 PLVideoSaveListener 回调接口进行拼接结果的回调，可以多次拼接。
         */
        mShortVideoRecorder.concatSections(this);
    }

    /**
     * When a section is running, the flag makes startOrStopCap end it without swapping the record
     * icon or showing delete. After the switch, onReady sees the flag and starts a new section, so
     * recording carries on across the switch.
     */
    public void onClickSwitchCamera(View v) {
        /**
         * 录制视频切换摄像头
         */
        if (mRecordBtn.getCurrentState() == SectionProgressBar.State.START) {
            isClickSwichCamera = true;
            startOrStopCap();
        }
        mFrontCamera = !mFrontCamera;
        mShortVideoRecorder.switchCamera();
        mFocusIndicator.focusCancel();

        updateFlashView(false);
    }

    private boolean mFrontCamera = true;

    /**
     * Flips the flash state in the recorder and in the button's activated and highlighted look.
     */
    public void onClickSwitchFlash(View v) {
        mFlashEnabled = !mFlashEnabled;
        /**
         * 步骤 2：开启/关闭闪光灯
         */
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mSwitchFlashBtn.setActivated(mFlashEnabled);
        updateFlashView(mFlashEnabled);
    }

    /**
     * 更新闪光灯颜色
     */
    private void updateFlashView(boolean isFlash) {
        // true shows the highlighted text colour and lit icon; false shows white text and the
        // plain icon.
        if (isFlash) {
            mSwitchFlashBtn.setTextColor(getResources().getColor(R.color.text_color_14));
            mSwitchFlashBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.clickflashlight), null, null);
        } else {
            mSwitchFlashBtn.setTextColor(getResources().getColor(R.color.white));
            mSwitchFlashBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.sgd), null, null);
        }
    }

    @Override
    public void onReady() {
        // The recorder calls this off the UI thread, so all view work is posted. Effects and
        // stored beauty values are re-applied, the flash is reset to off, and the screen is marked
        // ready to record.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                replayMediaEffect();
                setPreviewData(mSmoothingProgress, mEyeSizeProgress, mChinSizeProgress, mThinWhiteProgress);

                mSwitchFlashBtn.setVisibility(mShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                mFlashEnabled = false;
                mSwitchFlashBtn.setActivated(mFlashEnabled);

                isVideoReady = true;
                refreshSeekBar();
                // Completes the camera-switch sequence started in onClickSwitchCamera by opening a
                // new section on the new camera.
                if (isClickSwichCamera) {
                    isClickSwichCamera = false;

                    startOrStopCap();
                }
            }
        });
    }

    /**
     * 重放media特效
     */
    private void replayMediaEffect() {
        // runOnDrawEnd queues the work after the current frame, so the sticker group and the
        // filter code are applied inside the engine's drawing context.
        if (mFilterEngine == null) return;
        mFilterEngine.runOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                if (mShowStickerGroup != null) mFilterEngine.showGroupSticker(mShowStickerGroup);
                if (!TextUtils.isEmpty(filterCode)) mFilterEngine.switchFilter(filterCode);
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        // Errors arrive off the UI thread; the code is shown as a toast through ToastUtils.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toastErrorCode(mContext, errorCode);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(mContext, "该视频段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        Log.i(TAG, "record start time: " + System.currentTimeMillis());
    }


    /**
     * Only logs; the section count and total are updated on increase and decrease instead.
     */
    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        Log.e(TAG, "sectionDurationMs:" + sectionDurationMs + " videoDurationMs: " + videoDurationMs + " sectionCount:" + sectionCount);
    }

    @Override
    public void onRecordStopped() {
        Log.i(TAG, "record stop time: " + System.currentTimeMillis());
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecordingBtns(true);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        Log.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        // Passes the recorder's count and total to mCount and mTotalTime, which drive the delete,
        // close and concat checks.
        onSectionCountChanged(sectionCount, totalDuration);
    }

    /**
     * Keeps the progress bar breakpoints and mDurationRecordStack in step with the recorder: each
     * decrease removes the newest breakpoint and pops the cumulative duration that startOrStopCap
     * pushed for it.
     */
    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        Log.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        onSectionCountChanged(sectionCount, totalDuration);
        mRecordBtn.removeLastBreakPoint();
        mDurationRecordStack.pop();

        updateRecordingBtns(true);
    }

    @Override
    public void onRecordCompleted() {
        // Reached when the recorder hits its maximum duration. mSectionBegan is still true, so
        // startOrStopCap takes its ending branch before concatenation starts.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mProcessingDialog.isShowing()) {
                    mProcessingDialog.show();
                }
                startOrStopCap();
                onClickConcat();
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts the 0–1 fraction to a whole percent; 0.374 becomes 37.
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();

                ToastUtils.s(mContext, "拼接视频段失败: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Called after the dialog's cancel leads the recorder to abort concatenation.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        Log.i(TAG, "concat sections success filePath: " + filePath);

        // Both branches open the edit screen with the saved file and the marker "1".
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsEditVideo) {
                    start(getActivity(), filePath, "1");
                } else {
                    start(getActivity(), filePath, "1");
                }
            }
        });
    }

    /**
     * A music pick made in this screen overrides the values from the arguments. With selectMusicId
     * 42, the edit screen gets state 0 and musicid 42; otherwise it gets the argument values or
     * the defaults 1 and 2.
     */
    public void start(Activity act, String fileName, String phonePicture) {
        if (selectMusicId > 0) {
            state = 0;
            musicId = selectMusicId;
        }
        Intent intent = new Intent(act, ShortVideoEditActivity.class);
        intent.putExtra("MP4_PATH", fileName);
        intent.putExtra("PhonePicture", phonePicture);//拍照标识
        intent.putExtra("state", state);
        intent.putExtra("musicid", musicId);
        intent.putExtra("type", 1);
        act.startActivity(intent);
        mProcessingDialog.dismiss();
    }

    /**
     * Stores the recorder's section figures for the button checks; it updates no views.
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        mCount = count;
        mTotalTime = totalTime;
    }

    /**
     * Prefers a third camera facing if the device reports one, then the front camera, then the
     * back camera.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * Callers set mRecordSpeed before calling this. It moves the highlight from the previous speed
     * label to the tapped one, then pushes the new speed to the record setting, the recorder and
     * the progress bar, using the same formulas as init.
     */
    public void onSpeedClicked(View speedItem) {
        if (mSpeedTextView != null) mSpeedTextView.setTextColor(getResources().getColor(R.color.speedTextNormal));
        TextView speed = (TextView) speedItem;
        speed.setTextColor(getResources().getColor(R.color.colorAccent));
        mSpeedTextView = speed;

        mRecordSetting.setMaxRecordDuration((long) (RecordSettings.DEFAULT_MAX_RECORD_DURATION * mRecordSpeed));
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        mRecordBtn.setFirstPointTime((long) (RecordSettings.DEFAULT_MIN_RECORD_DURATION * mRecordSpeed));
        mRecordBtn.setTotalTime(mContext, mRecordSetting.getMaxRecordDuration());
    }

    /**
     * On success, the margins saved at tap time place the indicator. The layout params are cast to
     * FrameLayout's, so the indicator must sit in a FrameLayout.
     */
    @Override
    public void onManualFocusStart(boolean result) {
        if (result) {
            Log.i(TAG, "manual focus begin success");

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            params.leftMargin = mFocusIndicatorX;
            params.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(params);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            Log.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean result) {
        // Ends the indicator with its success or failure state according to the recorder's result.
        Log.i(TAG, "manual focus end result: " + result);
        if (result) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }
    /***********************************
     * TuSDK 滤镜、美颜、贴纸
     ***********************************/

    /**
     * 初始化TuSDK SDK
     */
    private void initTuSDK() {
        // Setting the flag here makes the first onFilterChanged apply the default beauty values
        // once.
        mIsFirstEntry = true;
        initFilterListView();
        initStickerListView();
        initBottomView();
    }


    /**
     * Runs on the GL thread from onSurfaceCreated. The engine takes the camera facing from
     * mFrontCamera at that moment, and the delegate set here delivers onFilterChanged.
     */
    private void prepareFilterEngine() {
        // 步骤1:创建滤镜引擎参数引擎实例
        mFilterEngine = new TuSDKFilterEngine(mContext, false);
        // 步骤2:注册滤镜引擎参数委托
        mFilterEngine.setDelegate(mFilterDelegate);
        // 步骤3:开启滤镜引擎中标识当前输入图像方向参数。
        mFilterEngine.setOutputOriginalImageOrientation(true);
        // 步骤4:设置前置摄像头标识
        mFilterEngine.setCameraFacing(mFrontCamera ? CameraConfigs.CameraFacing.Front : CameraConfigs.CameraFacing.Back);
        // 步骤5:设置滤镜引擎的界面显示方向
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mFilterEngine.setInterfaceOrientation(InterfaceOrientation.Portrait);
        } else {
            mFilterEngine.setInterfaceOrientation(InterfaceOrientation.LandscapeRight);
        }
        //步骤6: 设置输入图像方向
        mFilterEngine.setInputImageOrientation(ImageOrientation.DownMirrored);
        // 步骤7:开启实时贴纸功能
        mFilterEngine.setEnableLiveSticker(true);
    }

    /**
     * 设置预览默认美颜美型
     */
    private void setPreviewData(float smoothing, float eyeSize, float chinSize, float whiteSize) {
        // 默认美颜
        applyFilter(mSmoothingBarLayout, "smoothing", smoothing);
        // 大眼
        applyFilter(mEyeSizeBarLayout, "eyeSize", eyeSize);
        // 瘦脸
        applyFilter(mChinSizeBarLayout, "chinSize", chinSize);
        // 美白
        applyFilter(mThinWhiteBarLayout, "whitening", whiteSize);

        // Once the four values are submitted, the sliders are synced to the filter's current
        // parameters.
        showBeautySeekBar();
    }

    /**
     * 底部控制面板的滤镜UI
     */
    public void initBottomView() {
        // Returns early when the layout lacks the bar or its title. All four sliders share one
        // delegate, which tells them apart by identity.
        if (mSmoothingBarLayout == null || mSmoothingBarLayout.getTitleView() == null) return;
        // 初始化磨皮Seekbar配置栏
        mSmoothingBarLayout.getTitleView().setText(R.string.lsq_dermabrasion);
        mSmoothingBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        // 初始化大眼Seekbar配置栏
        mEyeSizeBarLayout.getTitleView().setText(R.string.lsq_big_eyes);
        mEyeSizeBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        // 初始化瘦脸Seekbar配置栏
        mChinSizeBarLayout.getTitleView().setText(R.string.lsq_thin_face);
        mChinSizeBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);

        // 初始化美白
        mThinWhiteBarLayout.getTitleView().setText(R.string.lsq_thin_white);
        mThinWhiteBarLayout.getSeekbar().setDelegate(mTuSeekBarDelegate);
    }

    /**
     * -1 means "not yet captured" in onFilterChanged. mixied starts at -1, so the first filter's
     * value is captured; the other four start at defaults and are pushed into every new filter.
     */
    private float mMixiedProgress = -1;
    private float mSmoothingProgress = 0.1f;
    private float mEyeSizeProgress = 0.1f;
    private float mChinSizeProgress = 0.2f;
    private float mThinWhiteProgress = 0.6f;

    /**
     * progress is a fraction: 0.55 shows "55%". Each call also sets "mixied" to 0.55 and submits
     * all parameters at once; nothing happens until a filter wrap has been reported.
     */
    private void applyFilter(ConfigViewSeekBar seekBar, String key, float progress) {
        // 每次调整美颜参数后都需要重新提交滤镜参数才能生效
        if (seekBar == null || mSelesOutInput == null) return;
        int realProgress = (int) (progress * 100);
        seekBar.getConfigValueView().setText(realProgress + "%");
        SelesParameters parameter = mSelesOutInput.getFilterParameter();
        parameter.setFilterArg(key, progress);
        parameter.setFilterArg("mixied", 0.55f);
        mSelesOutInput.submitFilterParameter();
    }

    /**
     * 显示底部贴纸图层
     */
    public void showStickerLayout() {
        // Makes the list visible, moves it down by its own height, then slides it back to 0 over
        // 200 ms.
        updateStickerViewStaff(true);
        ViewCompat.setTranslationY(mStickerBottomView, mStickerBottomView.getHeight());
        ViewCompat.animate(mStickerBottomView)
                .translationY(0)
                .setDuration(200)
                .setListener(mViewPropertyAnimatorListener);
    }

    /**
     * 更新贴纸View显示状态
     */
    private void updateStickerViewStaff(boolean isShow) {
        mStickerBottomView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化 贴纸列表
     */
    protected void initStickerListView() {
        // The list starts hidden in a five-column grid. The presenter loads the groups, and they
        // arrive in setStickerGroupData.
        mStickerBottomView.setVisibility(View.GONE);
        stickerListAdapter = new StickerListAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        mStickerBottomView.setLayoutManager(layoutManager);
        mStickerBottomView.setAdapter(stickerListAdapter);
        stickerListAdapter.setOnItemClickListener(new StickerListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(StickerGroup data, StickerListAdapter.StickerHolder holder, int position) {
                onStickerGroupSelected(data, holder, position);
            }
        });

        mPresenter.getStickerGroupData();
    }

    /**
     * 贴纸组被选中 处理
     *
     * @param group
     * @param holder
     * @param position
     */
    protected void onStickerGroupSelected(StickerGroup group, StickerListAdapter.StickerHolder holder, int position) {
        // 如果选中是为空 取消当前 贴纸组
        if (position == 0) {
            // Position 0 is the "none" entry: every live sticker is cleared and nothing is
            // replayed in onReady.
            mFilterEngine.removeAllLiveSticker();
            mShowStickerGroup = null;
        }
        // 如果当前贴纸组已经下载 显示选中的贴纸组
        else if (stickerListAdapter.isDownloaded(group)) {
            // Only downloaded groups are shown; tapping a group that is not downloaded changes
            // nothing here.
            mShowStickerGroup = StickerLocalPackage.shared().getStickerGroup(group.groupId);
            mFilterEngine.showGroupSticker(mShowStickerGroup);
        }
    }

    /**
     * 初始化 滤镜列表
     */
    protected void initFilterListView() {
        // A single-row grid laid out horizontally, so the filters scroll sideways.
        GridLayoutManager layout = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mFilterListView.setLayoutManager(layout);
        filterListAdapter = new FilterListAdapter(mContext);
        mFilterListView.setAdapter(filterListAdapter);
    }

    /**
     * 贴纸、滤镜面板动画监听
     */
    private ViewPropertyAnimatorListener mViewPropertyAnimatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {

        }

        // Detaching the listener keeps later animate() calls on these views from reusing it, and
        // clearing the animations lets them be released.
        @Override
        public void onAnimationEnd(View view) {
            // 取消listener 动画自动回收
            ViewCompat.animate(mStickerBottomView).setListener(null);
            ViewCompat.animate(mFilterBottomView).setListener(null);

            mStickerBottomView.clearAnimation();
            mFilterBottomView.clearAnimation();

        }

        @Override
        public void onAnimationCancel(View view) {

        }
    };
    /**
     * TuSDK 美颜，美型默认数据回调
     */
    private TuSDKFilterEngine.TuSDKFilterEngineDelegate mFilterDelegate = new TuSDKFilterEngine.TuSDKFilterEngineDelegate() {
        // For each known key, a stored value is pushed into the new filter, or the filter's own
        // value is captured when the stored value is -1. For example, with smoothing stored at
        // 0.3, switching filters sets the new filter's smoothing to 0.3.
        @Override
        public void onFilterChanged(FilterWrap filterWrap) {
            if (filterWrap == null) return;
            // 获取 滤镜参数
            SelesParameters parameter = filterWrap.getFilterParameter();
            // 同步到UI的各个度虚拟调节杆中
            for (SelesParameters.FilterArg arg : parameter.getArgs()) {

                // 如果磨皮不为空 应用之前记录的磨皮程度
                if (arg.equalsKey("smoothing") && mSmoothingProgress != -1) {
                    // 设置 上次提交的 磨皮信息
                    arg.setPrecentValue(mSmoothingProgress);
                } else if (arg.equalsKey("smoothing") && mSmoothingProgress == -1) {
                    // 初始化 磨皮信息
                    mSmoothingProgress = arg.getPrecentValue();
                }
                // 如果混合不为空 应用之前记录的混合程度
                else if (arg.equalsKey("mixied") && mMixiedProgress != -1) {
                    // 设置 上次提交的 混合信息
                    arg.setPrecentValue(mMixiedProgress);
                } else if (arg.equalsKey("mixied") && mMixiedProgress == -1) {
                    // 初始化 混合信息
                    mMixiedProgress = arg.getPrecentValue();
                }
                // 如果 大眼数据 不为空则 应用之前的记录的大眼数据
                else if (arg.equalsKey("eyeSize") && mEyeSizeProgress != -1) {
                    // 应用数据
                    arg.setPrecentValue(mEyeSizeProgress);
                }
                // 如果 瘦脸数据 不为空则 应用之前的记录的瘦脸数据
                else if (arg.equalsKey("chinSize") && mChinSizeProgress != -1) {
                    // 应用数据
                    arg.setPrecentValue(mChinSizeProgress);
                }
                // 如果 大眼数据 为空 则记录当前的大眼数据
                else if (arg.equalsKey("eyeSize") && mEyeSizeProgress == -1) {
                    // eyeSize and chinSize start at non -1 defaults, so this capture branch runs
                    // only if those fields are set to -1 elsewhere.
                    mEyeSizeProgress = arg.getPrecentValue();
                }
                // 如果 瘦脸数据 为空 则记录当前的瘦脸数据
                else if (arg.equalsKey("chinSize") && mChinSizeProgress == -1) {
                    mChinSizeProgress = arg.getPrecentValue();
                } else if (arg.equalsKey("whitening") && mThinWhiteProgress != -1) {
                    // 设置 上次提交的 美白信息
                    arg.setPrecentValue(mThinWhiteProgress);
                } else if (arg.equalsKey("whitening") && mThinWhiteProgress == -1) {
                    // 初始化 美白信息
                    mThinWhiteProgress = arg.getPrecentValue();
                }

            }

            // 提交参数到 滤镜
            filterWrap.setFilterParameter(parameter);
            // 记录当前滤镜
            mSelesOutInput = filterWrap;
            // 第一次进入 设置默认值
            if (mIsFirstEntry) {
                // Runs once after initTuSDK, applying 0.1, 0.1, 0.2 and 0.6 to smoothing, eye
                // size, chin size and whitening.
                mIsFirstEntry = false;
                setPreviewData(0.1f, 0.1f, 0.2f, 0.6f);
            }
        }

        @Override
        public void onPictureDataCompleted(IntBuffer data, TuSdkSize dataSize) {

        }

        @Override
        public void onPreviewScreenShot(Bitmap bitmap) {

        }
    };


    /**
     * 美颜，美型 Seekbar 变化监听
     */
    private TuSeekBar.TuSeekBarDelegate mTuSeekBarDelegate = new TuSeekBar.TuSeekBarDelegate() {
        // Identifies the slider by reference, stores its fraction so later filters and onReady
        // reuse it, and applies it right away.
        @Override
        public void onTuSeekBarChanged(TuSeekBar seekbar, float progress) {
            if (seekbar == mSmoothingBarLayout.getSeekbar()) {
                mSmoothingProgress = progress;
                applyFilter(mSmoothingBarLayout, "smoothing", progress);
            } else if (seekbar == mEyeSizeBarLayout.getSeekbar()) {
                mEyeSizeProgress = progress;
                applyFilter(mEyeSizeBarLayout, "eyeSize", progress);
            } else if (seekbar == mChinSizeBarLayout.getSeekbar()) {
                mChinSizeProgress = progress;
                applyFilter(mChinSizeBarLayout, "chinSize", progress);
            } else if (seekbar == mThinWhiteBarLayout.getSeekbar()) {
                mThinWhiteProgress = progress;
                applyFilter(mThinWhiteBarLayout, "whitening", progress);
            }
        }
    };

    /**
     * Current filter code. It is remembered so that surface recreation and replayMediaEffect can
     * switch back to it.
     */
    private String filterCode = "nature_1";

    /**
     * 切换滤镜
     *
     * @param code
     */
    protected void changeVideoFilterCode(String code) {
        // When the engine does not exist, it returns without storing the code, so the previous
        // filterCode stays.
        if (mFilterEngine == null) {
            return;
        }
        filterCode = code;
        mFilterEngine.switchFilter(filterCode);
    }

    /**
     * 显示美型和滤镜面板
     */
    private void showBeautySeekBar() {
        // On first entry the current filter is switched in again before the sliders are read.
        if (mIsFirstEntry) {
            changeVideoFilterCode(filterCode);
        }
        if (mBeautyLayout == null || mFilterLayout == null) return;
        // When there is no filter, no parameters or an empty argument list, every slider is
        // disabled and shows the no-drag handle.
        if (mSelesOutInput == null) {
            setEnableAllSeekBar(false);
            return;
        }
        SelesParameters parameter = mSelesOutInput.getFilterParameter();
        if (parameter == null) {
            setEnableAllSeekBar(false);
            return;
        }
        List<SelesParameters.FilterArg> args = parameter.getArgs();
        if (args == null || args.size() == 0) {
            setEnableAllSeekBar(false);
            return;
        }
        // Only the sliders whose key the current filter exposes are enabled and moved to its
        // value; the rest keep their earlier state.
        for (SelesParameters.FilterArg arg : args) {
            if (arg.equalsKey("smoothing")) {
                setEnableSeekBar(mSmoothingBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey("eyeSize")) {
                setEnableSeekBar(mEyeSizeBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey("chinSize")) {
                setEnableSeekBar(mChinSizeBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            } else if (arg.equalsKey("whitening")) {
                setEnableSeekBar(mThinWhiteBarLayout, true, arg.getPrecentValue(), R.drawable.tusdk_view_widget_seekbar_drag);
            }
        }
    }

    /**
     * 设置所有调节变量为默认值
     *
     * @param enable
     */
    private void setEnableAllSeekBar(boolean enable) {
        // Resets each slider to 0 with the no-drag handle and the given enabled state.
        setEnableSeekBar(mSmoothingBarLayout, enable, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mEyeSizeBarLayout, enable, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mChinSizeBarLayout, enable, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
        setEnableSeekBar(mThinWhiteBarLayout, enable, 0, R.drawable.tusdk_view_widget_seekbar_none_drag);
    }

    /**
     * A missing bar is skipped. Otherwise the progress, enabled state and handle background are
     * set together.
     */
    private void setEnableSeekBar(ConfigViewSeekBar seekBar, boolean enable, float progress, int resId) {
        if (seekBar == null) return;
        seekBar.setProgress(progress);
        seekBar.getSeekbar().setEnabled(enable);
        seekBar.getSeekbar().getDragView().setBackgroundResource(resId);
    }

    /**
     * Nulling the field after destroy lets the null checks in replayMediaEffect and
     * changeVideoFilterCode skip the engine.
     */
    private void destroyFilterEngine() {
        if (mFilterEngine != null) {
            mFilterEngine.onSurfaceDestroy();
            mFilterEngine.destroy();
            mFilterEngine = null;
        }
    }

    private boolean mIsFirstEntry = true;
    private boolean mIsEditVideo = false;
    /**
     * Set by onClickSwitchCamera and consumed in onReady, where it triggers a restart of the
     * section after the switch.
     */
    boolean isClickSwichCamera;
    /**
     * Holds cumulative end times; the top entry is the total length of all sections ended so far.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();

    public void startOrStopCap() {
        Log.e("pili-shortvideo", "startOrStopCap---in");
        // Ending branch: disables the controls, ends the section, records its cumulative end on
        // the stack and the bar, stops the clock ticker and adds the section's elapsed time to
        // recordTimeList.
        if (mSectionBegan) {
            updateRecordingBtns(false);
            if (!isClickSwichCamera) {
                mRecordBtn.setImageResource(R.drawable.bficon);
                mDeleteBtn.setVisibility(View.VISIBLE);
            }
            mShortVideoRecorder.endSection();
            // Adds this section's wall-clock length to the previous cumulative end. Sections of
            // 3000 ms and then 2000 ms push 3000 and then 5000.
            long curDuration = System.currentTimeMillis() - mSectionBeginTSMs + (mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek());
            mDurationRecordStack.push(curDuration);

            mRecordBtn.addBreakPointTime(curDuration);
            mRecordBtn.setCurrentState(SectionProgressBar.State.PAUSE);
            // Measured with elapsedRealtime, so clock changes do not affect it; onClickDelete
            // subtracts this value from totalTime.
            recordTime = SystemClock.elapsedRealtime() - initialTime;
            isStart = false;
            recordTimeList.add(recordTime);
            arrayList.clear();
            mSectionBegan = false;
        } else {
            // With the delay on, the countdown plays first and the method returns. isYcRun keeps
            // isVideoing true during the countdown.
            if (isYc) {
                isYcRun = true;
                shortVideoYcImg.setImageResource(R.drawable.djs3);
                shortVideoYcImg.setVisibility(View.VISIBLE);
                AnimationDrawable.animateRawManuallyFromXML(R.drawable.anima_shortvideo_countdown, shortVideoYcImg, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // The countdown is over: the delay is cleared, so calling again goes
                        // straight to beginSection.
                        shortVideoYcImg.setVisibility(View.GONE);
                        isYc = false;
                        isYcRun = false;
                        startOrStopCap();
                    }
                });
                return;
            }
            // On failure, a toast is shown and no state changes, so the next press tries again.
            if (mShortVideoRecorder.beginSection()) {
                mRecordBtn.setImageResource(R.drawable.zt);
                mDeleteBtn.setVisibility(View.INVISIBLE);
                mSectionBeginTSMs = System.currentTimeMillis();
                mSectionBegan = true;
                mRecordBtn.setCurrentState(SectionProgressBar.State.START);
                initialTime = SystemClock.elapsedRealtime();
                isStart = true;
            } else {

                ToastUtils.s(mContext, "无法开始视频段录制");
            }

        }
    }

    /**
     * Turns "H:MM:SS" (7 characters) or "MM:SS" (5 characters) into a count of seconds as a
     * string; "1:02:03" gives 3723 and "02:30" gives 150. Any other length gives "0".
     */
    public static String getChronometerSeconds(Chronometer ch) {
        String time = ch.getText().toString();
        int total = 0;
        if (time.length() == 7) {
            String[] split = time.split(":");
            total = Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60
                    + Integer.parseInt(split[2]);
        } else if (time.length() == 5) {
            String[] split = time.split(":");
            total = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        }
        return String.valueOf(total);
    }

    //*****************************点击更多**********************
    @OnClick({R.id.short_record, R.id.short_delete, R.id.short_switch_flash
            , R.id.short_normal_speed_text, R.id.short_switch_gb, R.id.short_switch_bs
            , R.id.short_switch_my, R.id.short_switch_fz, R.id.short_switch_gd, R.id.short_switch_lj
            , R.id.short_super_fast_speed_text, R.id.short_concat, R.id.short_switch_yc
            , R.id.short_slow_speed_text, R.id.short_fast_speed_text, R.id.short_super_slow_speed_text
            , R.id.short_switch_camera, R.id.short_tz, R.id.short_yy, R.id.tv_setPreview, R.id.short_close_btn})
    public void onViewClicked(View view) {
        // Debounces every button in this handler: a tap within 500 ms of the last accepted tap is
        // ignored. For example, taps at 1000 and 1300 ms count only the first.
        if (System.currentTimeMillis() - delayTime < 500) {
            return;
        }
        delayTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.tv_setPreview:
                setPreviewData(0.1f, 0.1f, 0.2f, 0.6f);
                break;
            case R.id.short_concat:
                // Counts a running section too; 2000 ms recorded plus 1500 ms running gives 3500,
                // which is compared with the minimum scaled by speed.
                long mCurrentSectionDuration = mRecordBtn.getCurrentState() == SectionProgressBar.State.START ?
                        System.currentTimeMillis() - mSectionBeginTSMs : 0;
                if ((mTotalTime + mCurrentSectionDuration) >= RecordSettings.DEFAULT_MIN_RECORD_DURATION * mRecordSpeed) {
                    //开始合成视频，先结束当前录制段
                    if (mRecordBtn.getCurrentState() == SectionProgressBar.State.START) {
                        // Ends the running section first so that it is part of the concatenation.
                        startOrStopCap();
                    }
                    onClickConcat();
                } else {
                    t("视频太短！");
                }

                break;
            case R.id.short_super_fast_speed_text:
                // Indexes 0 to 4 map from the super-slow button to the super-fast button.
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[4];
                onSpeedClicked(view);
                break;
            case R.id.short_fast_speed_text:
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[3];
                onSpeedClicked(view);
                break;
            case R.id.short_normal_speed_text:
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];
                onSpeedClicked(view);
                break;
            case R.id.short_slow_speed_text:
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[1];
                onSpeedClicked(view);
                break;
            case R.id.short_super_slow_speed_text:
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[0];
                onSpeedClicked(view);
                break;
            case R.id.short_record:
                // Until onReady has run, the tap only shows a wait message and asks the recorder
                // to resume.
                if (isVideoReady) {
                    startOrStopCap();
                    mConcatBtn.setVisibility(View.VISIBLE);
                    shortYy.setVisibility(View.GONE);
                    shortVideoMoreLay.setVisibility(View.GONE);
                    shortLlSpeed.setVisibility(View.GONE);
                    updateBsView(false);
                    updateImg(view, false);// 点击更多
                    updateYcView(false);
                } else {
                    ToastUtils.s(mContext, "初始化中，请稍等重试！");
                    mShortVideoRecorder.resume();
                }
                break;
            case R.id.short_delete:// 删除上一段
                // Deleting is blocked while recording and when no section exists; otherwise a
                // confirmation dialog does the deletion.
                if (getVidoStatus() == SectionProgressBar.State.START) {
                    t("录制中，请先暂停录制");
                    return;
                }
                if (mCount < 1) {
                    t("已经是最后一段了");
                    return;
                }
                DialogUtils.showDialog(mContext, "确定删除上一段视频？", "取消", "确定",
                        new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void confirm() {
                                onClickDelete(view);
                                // With no sections left, concat is hidden and the music button
                                // comes back.
                                if (mCount < 1) {
                                    mConcatBtn.setVisibility(View.GONE);
                                    shortYy.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void colse() {

                            }
                        });

                break;
            case R.id.short_switch_flash://开关灯
                onClickSwitchFlash(view);
                break;
            case R.id.short_switch_camera://摄像头切换
                onClickSwitchCamera(view);
                break;
            case R.id.short_switch_fz://摄像头切换
                switchTutuPanel(false);
                onClickSwitchCamera(view);
                break;
            case R.id.short_switch_gb://关闭
                // Finishes directly only when idle with no sections; otherwise the exit
                // confirmation is shown.
                if (getVidoStatus() != SectionProgressBar.State.START && mCount <= 0) {
                    getActivity().finish();
                } else {
                    bkTip();
                }
                break;
            case R.id.short_close_btn://关闭tutu
                switchTutuPanel(false);
                updateImg(view, false); //美颜、滤镜
                break;
            case R.id.short_switch_gd://更多
                switchTutuPanel(false);
                shortVideoMoreLay.setVisibility(shortVideoMoreLay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The speed row is always hidden here, so its button is always reset to the plain
                // look.
                shortLlSpeed.setVisibility(View.GONE);// 隐藏速度
                updateBsView(shortLlSpeed.getVisibility() == View.VISIBLE);// 倍速背景
                updateImg(view, shortVideoMoreLay.getVisibility() == View.VISIBLE); //更多
                updateYcView(isYc);
                break;
            case R.id.short_switch_bs://倍速控制
                if (getVidoStatus() == SectionProgressBar.State.START) {
                    return;
                }
                // The speed is fixed once anything has been recorded, matching the progress bar
                // that was scaled at the start.
                if (mRecordBtn.isRecorded()) {
                    ToastUtils.s(mContext, "已经拍摄视频，无法再设置拍摄倍数！");
                    return;
                }
                shortLlSpeed.setVisibility(shortLlSpeed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                updateBsView(shortLlSpeed.getVisibility() == View.VISIBLE);

                break;
            case R.id.short_switch_my://美颜
                showBottomView(1);
                // The effects panel toggles on isShowTuTu, not on which content is showing, so a
                // second tap on any effects button closes the panel.
                switchTutuPanel(!isShowTuTu);
                updateImg(view, isShowTuTu); // 是否需要高亮
                shortVideoMoreLay.setVisibility(View.GONE);// 隐藏更多面板
                shortLlSpeed.setVisibility(View.GONE);// 隐藏速度
                break;
            case R.id.short_switch_lj://滤镜
                showBottomView(2);// 加载滤镜面板
                switchTutuPanel(!isShowTuTu);
                updateImg(view, isShowTuTu);
                shortVideoMoreLay.setVisibility(View.GONE);// 隐藏更多面板
                shortLlSpeed.setVisibility(View.GONE);// 隐藏速度
                break;
            case R.id.short_tz:
                showBottomView(3);// 加载贴纸
                switchTutuPanel(!isShowTuTu);
                shortVideoMoreLay.setVisibility(View.GONE);// 隐藏更多面板
                shortLlSpeed.setVisibility(View.GONE);// 隐藏速度
                break;
            case R.id.short_switch_yc://延迟拍摄开关
                if (getVidoStatus() == SectionProgressBar.State.START) {
                    return;
                }
                // Turning on the delay is refused once the recorded total has reached the maximum.
                if (mTotalTime >= mRecordSetting.getMaxRecordDuration()) {
                    t("已达到最大时长，不能再拍摄！");
                    return;
                }
                isYc = !isYc;
                updateYcView(isYc);
                break;
            case R.id.short_yy:
                // The picked music can come back through onActivityResult or through a
                // MusicHistoryEvent tagged with musicCode; both set the recorder's music file and
                // selectMusicId.
                Intent intent = new Intent(mContext, MusicSelectActivity.class);
                intent.putExtra("code", musicCode);
                startActivityForResult(intent, MUSIC_OK);
                break;
        }
    }

    /**
     * "是否退出拍摄" dialog: only the callback tied to close finishes the activity; confirm does
     * nothing.
     */
    public void  bkTip() {
        DialogUtils.showDialog(mContext, "是否退出拍摄", "退出", "留下", new DialogUtils.DialogOnClickListener() {
            @Override
            public void confirm() {

            }

            @Override
            public void colse() {
                getActivity().finish();
            }
        });
    }

    /**
     * 更新更多面板点击后
     *
     */
    public void updateImg(View v, boolean isShow) {
        // Resets all three icons and then lights only the tapped one, and only when isShow is true
        // and the view is one of those three.
        shortSwitchMy.setImageResource(R.drawable.my);
        shortSwitchLj.setImageResource(R.drawable.lj);
        shortSwitchGd.setImageResource(R.drawable.s_gd);
        if (isShow) {
            switch (v.getId()) {
                case R.id.short_switch_gd:
                    ((ImageView) v).setImageResource(R.drawable.clickmore);
                    break;
                case R.id.short_switch_my:
                    ((ImageView) v).setImageResource(R.drawable.clickskincare);
                    break;
                case R.id.short_switch_lj:
                    ((ImageView) v).setImageResource(R.drawable.clickfilter);
                    break;
                default:
                    break;
            }
        }
    }

    boolean isShowTuTu;

    /**
     * TuTu 面板控制
     *
     */
    private void switchTutuPanel(boolean isShow) {
        // The effects panel and the bottom control panel are never visible together.
        isShowTuTu = isShow;
        if (isShowTuTu) {
            mBottomControlPanel.setVisibility(View.GONE);
            mFilterBottomView.setVisibility(View.VISIBLE);
        } else {
            mBottomControlPanel.setVisibility(View.VISIBLE);
            mFilterBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示底部面板 TuTu SDK
     *
     * @param tag 1:美颜 2:滤镜 3:贴纸
     */
    public void showBottomView(int tag) {
        // Hides all three contents and then shows the chosen one; 1 is beauty, which first syncs
        // the sliders, 2 is filter and 3 is sticker.
        mBeautyLayout.setVisibility(View.GONE);
        mFilterLayout.setVisibility(View.GONE);
        mStickerBottomView.setVisibility(View.GONE);
        switch (tag) {
            case 1:
                showBeautySeekBar();
                mBeautyLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mFilterLayout.setVisibility(View.VISIBLE);

                break;
            case 3:
                showStickerLayout();
                mStickerBottomView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public boolean onKey() {
        // Returns true when the back key is handled here. When idle with no sections it is handled
        // only while the processing dialog shows; otherwise the exit tip is shown.
        if (getVidoStatus() != SectionProgressBar.State.START && mCount <= 0) {
            return mProcessingDialog != null && mProcessingDialog.isShowing();
        }
        bkTip();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRTCEvent(RTCMsgEvent rtcMsgEvent) {
        int state = rtcMsgEvent.getState();
        // For events in state 16, the event's user id field is taken as the filter code.
        if (state == 16) {
            changeVideoFilterCode(rtcMsgEvent.getUserId());
        }
    }

    /**
     * Request code for the music picker, matched in onActivityResult.
     */
    private int MUSIC_OK = 1000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicHistoryEvent musicHistoryEvent) {
        if (musicHistoryEvent.getCode() == musicCode) {
            String path = musicHistoryEvent.getMessage();
            selectMusicId = musicHistoryEvent.getId();
            mShortVideoRecorder.setMusicFile(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any result whose data has a path sets the music.
        if (requestCode == MUSIC_OK && data != null && data.hasExtra("path")) {
            String path = data.getStringExtra("path");
            selectMusicId = data.getLongExtra("id", 0);
            mShortVideoRecorder.setMusicFile(path);
        }
    }

    private SectionProgressBar.State getVidoStatus() {
        return mRecordBtn.getCurrentState();
    }

    private boolean isYcRun;

    /**
     * true while a section records or the delay countdown is running.
     */
    public boolean isVideoing() {
        return getVidoStatus() == SectionProgressBar.State.START || isYcRun;
    }

    /**
     * 更新倍速按钮状态
     *
     * @param isShow
     */
    private void updateBsView(boolean isShow) {
        // true shows the highlighted text colour and the active speed icon; false shows white text
        // and the plain icon.
        if (isShow) {
            shortSwitchBs.setTextColor(getResources().getColor(R.color.text_color_14));
            shortSwitchBs.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.clickchangespeed), null, null);
        } else {
            shortSwitchBs.setTextColor(getResources().getColor(R.color.white));
            shortSwitchBs.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bs), null, null);
        }
    }

    private void updateYcView(boolean isShow) {
        // Shows the delayed-start button as on or off in the same way as the speed button.
        if (isShow) {
            shortSwitchYc.setTextColor(getResources().getColor(R.color.text_color_14));
            shortSwitchYc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.clicktimelapse), null, null);
        } else {
            shortSwitchYc.setTextColor(getResources().getColor(R.color.white));
            shortSwitchYc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.yc), null, null);
        }
    }

    // 设置贴纸数据
    @Override
    public void setStickerGroupData(List<StickerGroup> stickerGroups) {
        // Presenter callback that fills the sticker grid requested in initStickerListView.
        stickerListAdapter.setStickerList(stickerGroups);
    }

    /**
     * Elapsed length of each section in order, kept alongside mDurationRecordStack; onClickDelete
     * removes the last entry and takes it off the clock.
     */
    List<Long> recordTimeList = new ArrayList<>();
    /**
     * Time of the last click accepted by onViewClicked; it starts at 0, so the first click always
     * passes.
     */
    long delayTime = 0;
}
