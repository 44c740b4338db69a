/*
 * Shows a recorded MP4, named by the MP4_PATH extra, in a PLShortVideoEditor preview and lets the
 * user edit it before publishing. Edits include built-in filters, a trim range, a background music
 * mix with its own range and volume, draggable sticker and text overlays, and press-and-hold scene
 * effects kept by TuSDKManager and drawn as marks on a ColorfulProgress timeline. Through
 * IShortVideoEditView the presenter hands back thumbnails in setPreviewList and, after a save, a
 * cover frame in setFisrtFrame, which opens ShortVideoPublishActivity. Playback state lives in
 * mShortVideoEditorStatus; preview frames pass through mVideoPlayFilterListener and saved frames
 * through mVideoSaveFilterListener. isSaving stops preview effect processing while a save runs.
 */
package com.li.newhuangjinbo.shortvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.util.WindowUtil;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryEvent;
import com.li.newhuangjinbo.micvedio.bgm.TCBGMInfo;
import com.li.newhuangjinbo.micvedio.music.MusicSelectActivity;
import com.li.newhuangjinbo.micvedio.shotvedioview.RangeSlider;
import com.li.newhuangjinbo.micvedio.shotvedioview.TCReversalSeekBar;
import com.li.newhuangjinbo.micvedio.widget.videotimeline.ColorfulProgress;
import com.li.newhuangjinbo.micvedio.widget.videotimeline.RangeSliderViewContainer;
import com.li.newhuangjinbo.micvedio.widget.videotimeline.VideoProgressController;
import com.li.newhuangjinbo.micvedio.widget.videotimeline.VideoProgressView;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniu.tusdk.TuSDKManager;
import com.li.newhuangjinbo.qiniu.utils.RecordSettings;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.qiniu.view.CustomProgressDialog;
import com.li.newhuangjinbo.qiniu.view.SectionProgressBarL;
import com.li.newhuangjinbo.qiniu.view.StrokedTextView;
import com.li.newhuangjinbo.shortvideo.adapter.ShortEditFilterListAdapter;
import com.li.newhuangjinbo.shortvideo.adapter.ShortEditTxAdapter;
import com.li.newhuangjinbo.shortvideo.adapter.ShortVideoEditWzAdapter;
import com.li.newhuangjinbo.shortvideo.adapter.StickerStaticListAdapter;
import com.li.newhuangjinbo.shortvideo.model.WzEffectBean;
import com.li.newhuangjinbo.shortvideo.presenter.ShortVideoEditPresenter;
import com.li.newhuangjinbo.shortvideo.presenter.view.IShortVideoEditView;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.widget.MyPLImageView;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lasque.tusdk.video.editor.TuSDKMediaSceneEffectData;
import org.lasque.tusdk.video.editor.TuSDKTimeRange;

public class ShortVideoEditActivity extends AppCompatActivity implements PLVideoSaveListener, IShortVideoEditView {
    /**
     * Log tag for the save timing and error lines below.
     */
    private static final String TAG = ShortVideoEditActivity.class.getSimpleName();
    /**
     * Holds the most recently created instance: set in onCreate and cleared in onDestroy only if
     * it still points to that same instance, so an older instance being destroyed never clears a
     * newer one.
     */
    static ShortVideoEditActivity  activity;

    /**
     * Closes the editor from outside without an instance reference; does nothing when no instance
     * is live or it is already finishing.
     */
    public static void finishAct(){  //这边使用static修饰变量
        if(activity!=null && !activity.isFinishing()){
            activity.finish();
        }
    }

    /**
     * Overlay that currently shows the selection border; showTextViewBorder and
     * showImageViewBorder both call hideViewBorder first, so at most one of these two fields is
     * non-null at a time.
     */
    private PLTextView mCurTextView;
    private PLImageView mCurImageView;

    private PLWatermarkSetting mWatermarkSetting;


    /**
     * Committed trim range in milliseconds. Begin starts at 0 and end at the full duration; both
     * change only when the Jc OK button copies the temp values. They drive the save range, the
     * loop seek in onDrawFrame and the duration sent to the publish screen.
     */
    private long mSelectedBeginMs;
    private long mSelectedEndMs;

    ShortEditFilterListAdapter filterListAdapter;
    /**
     * Volatile because it is set in onSaveVideoCanceled but read inside onDrawFrame, which runs
     * off the UI thread (it posts its UI work back with runOnUiThread).
     */
    private volatile boolean mCancelSave;
    private ShortEditTxAdapter mTuEffectListAdapter;
    private PLShortVideoEditor mShortVideoEditor;
    /**
     * True between pressMotion starting a colored mark and upMotion ending it; while true,
     * onDrawFrame keeps feeding the playback position to the timeline.
     */
    private boolean mStartMark;
    private ColorfulProgress mColorfulProgress;
    private TuSDKManager mTuSDKManager;
    private VideoProgressController mVideoProgressController;
    private VideoProgressController mVideoProgressControllerJc;
    private CustomProgressDialog mProcessingDialog;

    /**
     * Mirrors the editor's playback state so startPlayback can choose between a fresh start and a
     * resume, and the Tx play button can tell whether to pause.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Set by onActionDown when a non-empty effect code starts a scene effect; the touch-up path
     * then closes the effect's time range even when the press was shorter than the press delay.
     */
    private boolean mSceneMagicEditing = false;
    private String mMp4path;
    /**
     * True while the Tx panel is open. It turns off the trim-range looping in onDrawFrame, makes
     * onPause close the panel, and makes onCompletion pin the timeline to the end.
     */
    private boolean mIsEffectShow = false;
    /**
     * Placeholder of 5000 ms until initShortVideoEditor replaces it with the editor's real
     * duration; initEffects and setPreviewList run later, so they see the real value.
     */
    private long mDuration=5*1000;
    /**
     * Screen size in pixels from onCreate; used for timeline widths, preview resize animations and
     * sticker placement.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Last chosen built-in filter name, reapplied in onResume so the filter survives pause and
     * resume.
     */
    private String mSelectedFilter;
    /**
     * Request code for MusicSelectActivity, matched in onActivityResult.
     */
    private int MUSIC_OK=1000;

    public Context mContext;
    /**
     * Publish button; updateNextBut shows it only while the bottom bar is visible.
     */
    @BindView(R.id.short_video_edit_publish)
    View shortVideoEditPublish;
    @BindView(R.id.video_edit_jc_max)
    TextView videoEditJcMax;
    @BindView(R.id.video_edit_jc_start)
    TextView videoEditJcStart;
    @BindView(R.id.video_edit_jc_end)
    TextView videoEditJcEnd;
    @BindView(R.id.video_edit_jc_progress_view)
    VideoProgressView videoEditJcProgressView;
    @BindView(R.id.effect_progressbar)
    SectionProgressBarL mSectionProgressBar;
    @BindView(R.id.preview)
    GLSurfaceView mPreviewView;
    @BindView(R.id.pause_playback)
    ImageButton mPausePalybackButton;
    @BindView(R.id.editer_video_progress_view)
    VideoProgressView editerVideoProgressView;
    @BindView(R.id.short_video_edit_filter_lay)
    View shorVideoEditFilterLay;
    @BindView(R.id.short_video_edit_yy_lay)
    View shortVideoEditYyLay;
    @BindView(R.id.short_video_edit_sticker_lay)
    View shortVideoEditStickerLay;
    @BindView(R.id.short_video_edit_jc_lay)
    RelativeLayout shortVideoEditJcLay;
    @BindView(R.id.short_video_edit_tx_lay)
    View shortVideoEditTxLay;
    @BindView(R.id.bgm_ll_main_panel)
    View bgmLlMainPanel;
    @BindView(R.id.bgm_rl_bgm_info)
    View mRlMusicInfo;
    @BindView(R.id.bgm_tv_music_name)
    TextView mTvMusicName;
    @BindView(R.id.bgm_range_slider)
    RangeSlider mRangeSlider;
    @BindView(R.id.bgm_sb_voice)
    TCReversalSeekBar mTCReversalSeekBar;
    @BindView(R.id.ll_add_music_all)
    View llAddMusicAll;

    @BindView(R.id.short_video_edit_bottom_lay)
    View shortVideoEditBottomLay;
    @BindView(R.id.short_video_edit_tx_grid)
    RecyclerView mFiltersTxList;
    @BindView(R.id.short_video_edit_tx_play)
    ImageView shortVideoEditTxPlay;
    @BindView(R.id.lsq_sticker_list_view)
    RecyclerView lsqStickerListView;
    /**
     * Created in initStickerListView; a tap copies the tapped item's image into a new overlay.
     */
    StickerStaticListAdapter stickerListAdapter;
    @BindView(R.id.short_video_edit_filter_grid)
    RecyclerView shortVideoEditFilterGrid;
    @BindView(R.id.short_video_edit_yy_update_lay)
    View shortVideoEditYyUpdateLay;
    @BindView(R.id.short_vidoe_wz_text)
    TextView shortVideoWzText;
    @BindView(R.id.short_video_wz_lay)
    View shortVideoWzLay;
    @BindView(R.id.short_video_wz_ry)
    RecyclerView shortVideoWzRy;
    /**
     * Text overlay that the color swatches and the Wz close button act on; it is replaced by each
     * new Wz click and by a single tap on a text overlay.
     */
    StrokedTextView strokedTextView;
    private ShortVideoEditWzAdapter wzAdapter;


    /**
     * Local playback states: Idle means playback must be started with the filter listener, Paused
     * means it can be resumed.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    /**
     * 启动器
     * @param activity 从哪个Activity启动
     */
    public void start(Activity activity,String mMp4path) {
        // The path goes under MP4_PATH, which initShortVideoEditor reads back.
        Intent intent = new Intent(activity, ShortVideoEditActivity.class);
        intent.putExtra(MP4_PATH,mMp4path);
        activity.startActivity(intent);
    }

    /**
     * Extra key for the source video path; the same key carries the saved output path to the
     * publish screen.
     */
    public static final String MP4_PATH="MP4_PATH";
    /**
     * 创建Presenter
     */
    public ShortVideoEditPresenter creatPresenter() {
        // The presenter gets this activity both as its Context and as its IShortVideoEditView, and
        // reports back through setPreviewList and setFisrtFrame.
        return new ShortVideoEditPresenter(this, this);
    }
    public ShortVideoEditPresenter mPresenter;


    /**
     * Called by the presenter with the cover frame path after a successful save. It forwards
     * state, music id, trimmed duration, cover path and cover file name to the publish screen,
     * then resets and closes the progress dialog. For example, with a trim range of 2000 to 12000
     * ms the "duration" extra is 10000.
     */
    @Override
    public void setFisrtFrame(String path) {
        LogUtil.e(TAG, "save after: setFisrtFrame time:" + System.currentTimeMillis());
        // Music picked on this screen (addAudio sets a positive id) overrides the state and music
        // id that came in with the intent; after bgm_tv_delete sets the id to 0, the incoming
        // values pass through unchanged.
        if(selectMusicId>0){
            state=0;
            musicId=selectMusicId;
        }
        Intent intent = new Intent(this, ShortVideoPublishActivity.class);
        intent.putExtra(MP4_PATH, mMp4path);
        intent.putExtra("state", state);
        intent.putExtra("musicid", musicId);
        intent.putExtra("duration", mSelectedEndMs-mSelectedBeginMs);
        intent.putExtra("coverpath", ""+path);
        // Only the file name with a leading slash: a cover at /x/y/c.jpg gives "/c.jpg".
        intent.putExtra("videocover", "/" + new java.io.File(path).getName());
        this.startActivity(intent);
        // Progress goes back to 0 so the next save's dialog does not start at the previous
        // percentage.
        mProcessingDialog.setProgress(0);
        mProcessingDialog.dismiss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoldLivingApp.getAppInstance().registerActivity(this);
        // No title, fullscreen and screen kept on during editing; SOFT_INPUT_ADJUST_NOTHING keeps
        // the keyboard from resizing the preview when the text dialog opens.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mContext=this;
        setContentView(R.layout.activity_short_video_edit);
        ButterKnife.bind(this);
        activity=this;
        EventBus.getDefault().register(this);
        mPresenter=creatPresenter();

        // Without these extras the state and musicId fields keep their default of 0.
        if (getIntent().hasExtra("state")) {
            state = getIntent().getIntExtra("state", 0);
        }
        if (getIntent().hasExtra("musicid")) {
            musicId = getIntent().getLongExtra("musicid", 0L);
        }
        // Size in pixels of the default display, read once; later layout math does not track
        // rotation.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        // initPreviewView and initProcessingDialog only attach listeners, but the processing
        // dialog must exist before any save, and the editor must exist before the effect and
        // filter setup that follows.
        initPreviewView();
        initProcessingDialog();
        initShortVideoEditor();
        initEffects();
        initFiltersList();
        initStickerListView(); //初始化静态贴纸列表View
        addTextEffect();

        // The slider reports its pins as percentages from 0 to 100 of the music length in
        // mYYDuration. Example: length 30000 ms, pins at 20 and 80 give a mix range of 6000 to
        // 24000 ms.
        mRangeSlider.setRangeChangeListener(new RangeSlider.OnRangeChangeListener() {
            @Override
            public void onKeyUp(int index, int leftPinValue, int rightPinValue) {
                // Multiplying before dividing keeps long precision; dividing first would truncate
                // 20/100 to 0.
                long msStartTime = mYYDuration * leftPinValue / 100;
                long msEndTime = mYYDuration * rightPinValue / 100;
                onSetBGMStartTime(msStartTime, msEndTime);
            }

            @Override
            public void onKeyDown(int index) {

            }
        });


        // Every move of the reversed seek bar rebalances the two audio volumes through
        // onBGMVolumeChange.
        mTCReversalSeekBar.setOnSeekProgressListener(new TCReversalSeekBar.OnSeekProgressListener() {
            @Override
            public void onSeekProgress(float progress) {
                onBGMVolumeChange(progress);
            }

            @Override
            public void onSeekDown() {

            }

            @Override
            public void onSeekUp() {

            }
        });
        //获取预览缩略图
        mPresenter.getPreview(mMp4path,screenWidth);
    }

    /**
     * Receives the thumbnails and builds two timelines over the same bitmaps. The main one is
     * screen width minus 50dp and hosts the colored effect marks; the Jc one is full width and
     * hosts the trim range slider. Both use mDuration, so this must run after
     * initShortVideoEditor. mVideoProgressController is null until this runs, and the effect and
     * undo handlers use it.
     */
    @Override
    public void setPreviewList(List<Bitmap> thumbnailList) {
        editerVideoProgressView.setViewWidth(screenWidth-WindowUtil.dp2px(mContext,50));
        videoEditJcProgressView.setViewWidth(screenWidth);
        mVideoProgressControllerJc = new VideoProgressController(mDuration);
        mVideoProgressControllerJc.setVideoProgressView(videoEditJcProgressView);
        mVideoProgressControllerJc.setVideoProgressSeekListener(mVideoJcProgressSeekListener);
        mVideoProgressControllerJc.setVideoProgressDisplayWidth(screenWidth);
        mVideoProgressController = new VideoProgressController(mDuration);
        mVideoProgressController.setVideoProgressView(editerVideoProgressView);
        mVideoProgressController.setVideoProgressSeekListener(mVideoProgressSeekListener);
        mVideoProgressController.setVideoProgressDisplayWidth(screenWidth-WindowUtil.dp2px(mContext,50));
        editerVideoProgressView.setThumbnailData(thumbnailList);
        videoEditJcProgressView.setThumbnailData(thumbnailList);
        // The mark bar uses the controller's thumbnail display width so that mark positions line
        // up with the thumbnails under them.
        mColorfulProgress = new ColorfulProgress(this);
        mColorfulProgress.setWidthHeight(mVideoProgressController.getThumbnailPicListDisplayWidth(),
                getResources().getDimensionPixelOffset(R.dimen.video_progress_height));

        // add main colorful progress
        mVideoProgressController.addColorfulProgress(mColorfulProgress);

        ColorfulProgress jcprogress = new ColorfulProgress(this);
        jcprogress.setWidthHeight(mVideoProgressControllerJc.getThumbnailPicListDisplayWidth(),
                getResources().getDimensionPixelOffset(R.dimen.video_progress_height));
        mVideoProgressControllerJc.addColorfulProgress(jcprogress);

        // add range slider
        RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(mContext);
        // The trim slider starts covering the whole clip: start 0, end mDuration, maximum
        // mDuration.
        rangeSliderViewContainer.init(mVideoProgressControllerJc, 0, mDuration, mDuration);
        rangeSliderViewContainer.setDurationChangeListener(mOnDurationChangeListener);
        mVideoProgressControllerJc.addRangeSliderView(rangeSliderViewContainer);

    }

    /**
     * Trim slider callback. It seeks the preview only when the start pin moved, so dragging just
     * the end pin leaves the picture where it is. Values go to the temp fields and are committed
     * only by the Jc OK button. Labels use whole seconds by integer division: 12500 ms shows as
     * 12s.
     */
    private RangeSliderViewContainer.OnDurationChangeListener mOnDurationChangeListener = new RangeSliderViewContainer.OnDurationChangeListener() {
        @Override
        public void onDurationChange(long startTime, long endTime) {
            if (mSelectedBeginMsTemp != startTime) {
                mShortVideoEditor.seekTo((int) startTime);
            }
            mSelectedBeginMsTemp = startTime;
            mSelectedEndMsTemp = endTime;
            videoEditJcMax.setText("时长:"+(endTime - startTime) / 1000 + "s");
            videoEditJcStart.setText("开始:"+(startTime) / 1000 + "s");
            videoEditJcEnd.setText("结束:"+(endTime) / 1000 + "s");

        }
    };
    /**
     * Seeks on the Jc timeline change nothing; only the range slider moves the preview.
     */
    private VideoProgressController.VideoProgressSeekListener mVideoJcProgressSeekListener = new VideoProgressController.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long currentTimeMs) {

        }

        @Override
        public void onVideoProgressSeekFinish(long currentTimeMs) {

        }
    };

    /**
     * Dragging the main timeline pauses and seeks the preview; txPreviewTime keeps the last
     * position so reopening the Tx panel returns to it.
     */
    private VideoProgressController.VideoProgressSeekListener mVideoProgressSeekListener = new VideoProgressController.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long currentTimeMs) {
            txPreviewTime = currentTimeMs;
            previewAtTime(currentTimeMs);
        }

        @Override
        public void onVideoProgressSeekFinish(long currentTimeMs) {
            previewAtTime(currentTimeMs);
        }
    };
    /**
     * Last known main timeline position in ms, written by the seek listener and by onDrawFrame,
     * and read when the Tx panel opens.
     */
    long txPreviewTime;

    /**
     * Pauses before seeking so running playback does not carry the picture away from the requested
     * frame.
     */
    public void previewAtTime(long pos) {
        pausePlayback();
        mShortVideoEditor.seekTo((int) pos);
    }

    /**
     * The two volumes always add up to 1: progress 0.3 gives 0.7 and 0.3, progress 0 gives 1 and
     * 0.
     */
    private void onBGMVolumeChange(float progress) {
        mShortVideoEditor.setAudioMixVolume(1 - progress, progress);
    }

    /**
     * Range inside the music file, in ms, as worked out by the range slider listener.
     */
    private void onSetBGMStartTime(long msStartTime, long msEndTime) {
        mShortVideoEditor.setAudioMixFileRange(msStartTime, msEndTime);
    }

    /**
     * Two-row grid that scrolls horizontally; a tap passes the item's ImageView to addImageView,
     * which copies its bitmap.
     */
    protected void initStickerListView() {
        stickerListAdapter = new StickerStaticListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        lsqStickerListView.setLayoutManager(gridLayoutManager);
        lsqStickerListView.setAdapter(stickerListAdapter);
        stickerListAdapter.setOnItemClickListener(new StickerStaticListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int model, StickerStaticListAdapter.StickerHolder holder, int layoutPosition) {
                addImageView(holder.lsq_item_image);
            }
        });
    }

    /**
     * From Idle it starts playback with mVideoPlayFilterListener, so frames go through the preview
     * effect engine; from Paused it resumes. When already Playing only the icon changes.
     */
    private void startPlayback() {
        shortVideoEditTxPlay.setImageResource(R.drawable.zt1);
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(mVideoPlayFilterListener);
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;

        }
    }

    /**
     * Going back to Idle makes the next startPlayback call startPlayback on the editor again, with
     * the filter listener, instead of resuming.
     */
    private void stopPlayback() {
        shortVideoEditTxPlay.setImageResource(R.drawable.start);
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * Returns early when already Paused, so repeated calls are harmless. From Idle it still calls
     * pausePlayback and marks Paused, so the next startPlayback takes the resume branch.
     */
    private void pausePlayback() {
        shortVideoEditTxPlay.setImageResource(R.drawable.start);
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            return;
        }

        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    /**
     * Sets up the scene effect manager, the section bar that marks effect breakpoints (its total
     * time is the real clip duration by now), and the horizontal effect list whose touch events go
     * to mOnEffectTouchListener.
     */
    private void initEffects() {
        mTuSDKManager = new TuSDKManager(getBaseContext());
        mSectionProgressBar.setTotalTime(this, mDuration);
        mSectionProgressBar.setFirstPointTime(0);
        mTuEffectListAdapter = new ShortEditTxAdapter(this);
        mTuEffectListAdapter.setEffectOnTouchListener(mOnEffectTouchListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFiltersTxList.setLayoutManager(layoutManager);
        mFiltersTxList.setAdapter(mTuEffectListAdapter);
    }


    /**
     * One instance per overlay view. The gesture detector handles single tap (edit text) and
     * double tap (remove). The raw touch stream drags the view, or rotates and scales it when the
     * press starts in the bottom-right handle area.
     */
    private class ViewTouchListener implements View.OnTouchListener {

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap that ended a drag is ignored; otherwise a text overlay opens the input
                // dialog and becomes the color target.
                if (isViewMoved) {
                    return true;
                }
                if (mView instanceof StrokedTextView) {
                    createTextDialog((StrokedTextView) mView);
                    strokedTextView = (StrokedTextView) mView;
                }

                return true;
            }

            // Removes the overlay from the editor and drops the selection reference; the view's
            // border state is not restored because the view is gone.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mView instanceof StrokedTextView) {
                    mShortVideoEditor.removeTextView((StrokedTextView) mView);
                    if (mCurTextView != null) {
                        mCurTextView = null;
                    }
                } else if (mView instanceof PLImageView) {
                    mShortVideoEditor.removeImageView((PLImageView) mView);
                    if (mCurImageView != null) {
                        mCurImageView = null;
                    }
                }
                return true;
            }
        };
        final GestureDetector gestureDetector = new GestureDetector(
                ShortVideoEditActivity.this, simpleOnGestureListener);

        private View mView;
        private float lastTouchRawX;
        private float lastTouchRawY;
        private boolean scale;
        private boolean isViewMoved;

        public ViewTouchListener(View view) {
            mView = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Events the detector reports as handled stop here and do not move the view.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            int actionMasked = event.getAction();

            float rawX = event.getRawX();
            float rawY = event.getRawY();
            float x = event.getX();
            float y = event.getY();

            if (actionMasked == MotionEvent.ACTION_DOWN) {
                // The handle area is the right quarter and bottom half of the view, using int
                // division: for 200 by 100 px that is x from 150 to 200 and y from 50 to 100.
                boolean r = x >= v.getWidth() * 3 / 4 && x <= v.getWidth();
                boolean b = y >= v.getHeight() * 2 / 4 && y <= v.getHeight();

                scale = r && b;

                // Touching an overlay selects it, which moves the border onto it.
                if (v instanceof PLTextView) {
                    showTextViewBorder((PLTextView) v);
                } else if (v instanceof PLImageView) {
                    showImageViewBorder((PLImageView) v);
                }

            }

            if (actionMasked == MotionEvent.ACTION_MOVE) {
                // Deltas are measured from the previous event's raw position, which the end of
                // every call stores, including ACTION_DOWN.
                float xDelta = rawX - lastTouchRawX;
                float yDelta = rawY - lastTouchRawY;

                if (scale) {
                    float centerX = v.getX() + v.getWidth() / 2f;
                    float centerY = v.getY() + v.getHeight() / 2f;
                    // Angle from the view center to the finger in degrees, minus 45. A finger
                    // straight down and to the right of the center (dx equal to dy, 45 degrees
                    // with y pointing down) gives rotation 0.
                    float rotation = (float) (Math.atan2(rawY - centerY, rawX - centerX) * 180 / Math.PI) - 45;
                    v.setRotation(rotation);
                    // Deltas are flipped when the finger is left of or above the center, so moving
                    // away from the center always grows the view and moving toward it shrinks it.
                    xDelta =  rawX >= centerX ? xDelta : -xDelta;
                    yDelta = rawY >= centerY ? yDelta : -yDelta;
                    // Averages the two axes' new scale estimates into one uniform scale. Example:
                    // current scale 1, size 200 by 100, deltas 20 and 10 give (1 + 0.1 + 1 + 0.1)
                    // / 2 = 1.1.
                    float scale = (v.getScaleX() + xDelta / v.getWidth() + v.getScaleY() + yDelta / v.getHeight()) / 2;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else {
                    v.setTranslationX(v.getTranslationX() + xDelta);
                    v.setTranslationY(v.getTranslationY() + yDelta);
                }
                // Marks the gesture as a drag; ACTION_UP clears it.
                isViewMoved = true;
            }
            if (actionMasked == MotionEvent.ACTION_UP) {
                isViewMoved = false;
            }

            lastTouchRawX = rawX;
            lastTouchRawY = rawY;

            // 得到 xDelta 和 yDelta 之后可以修改 View 的 LayoutParams，也可以直接setTranslationX和setTranslationY

            return true;
        }
    }

    /**
     * True while the Tx panel's own play button is running playback; onDrawFrame then streams the
     * position into the main timeline.
     */
    boolean isTxPlaying;

    /**
     * INVISIBLE rather than GONE, so the button keeps its layout space while hidden.
     */
    private void updateNextBut(boolean visibility) {
        shortVideoEditPublish.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Time of the last accepted click, used for debouncing.
     */
    long delayTime = 0;

    /**
     * Single ButterKnife handler for all editing buttons. Each case swaps a panel against the
     * bottom bar; after the switch the publish button follows the bottom bar's visibility. Cases
     * that return early, such as failed validation, skip that update.
     */
    @OnClick({R.id.short_video_edit_fh, R.id.short_video_edit_publish, R.id.short_video_tt_edit_ok_but,
            R.id.short_video_edit_jc_cancel_but, R.id.filters_text, R.id.sticker_text,
            R.id.short_video_edit_cancel_but, R.id.short_video_edit_ok_but, R.id.short_video_edit_yy_cancel_but,
            R.id.short_video_edit_yy_ok_but, R.id.ll_add_music_all, R.id.bgm_tv_delete, R.id.short_video_edit_tx_cancel_but,
            R.id.short_video_edit_tx_ok_but, R.id.short_video_edit_tx_cx, R.id.paint_text, R.id.short_video_edit_tt_cancel_but,
            R.id.mvs_text, R.id.short_vidoe_jc_text, R.id.short_video_edit_jc_ok_but, R.id.short_video_edit_yy_update_lay,
            R.id.short_video_edit_tx_play, R.id.short_vidoe_wz_text, R.id.short_video_wz_close, R.id.short_video_wz_confirm
    })
    public void onViewClicked(View view) {
        // Clicks within 500 ms of the last accepted one are dropped; only accepted clicks move
        // delayTime. Example: clicks at 1000, 1300 and 1600 ms are accepted, dropped and accepted.
        if (System.currentTimeMillis() - delayTime < 500) {  //500毫秒内的重复点击忽略
            return;
        }
        delayTime = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.short_video_tt_edit_ok_but:

                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                shortVideoEditStickerLay.setVisibility(View.GONE);
                break;
            case R.id.short_video_edit_tt_cancel_but:
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                shortVideoEditStickerLay.setVisibility(View.GONE);
                break;
            case R.id.filters_text:
                // Filter panel and bottom bar are toggled in opposite directions from their
                // current states.
                shorVideoEditFilterLay.setVisibility(shorVideoEditFilterLay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                shortVideoEditBottomLay.setVisibility(shortVideoEditBottomLay.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
            case R.id.mvs_text:
                shortVideoEditYyLay.setVisibility(View.VISIBLE);
                shortVideoEditBottomLay.setVisibility(shortVideoEditBottomLay.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
            case R.id.paint_text:
                // Opens the Tx panel. The preview shrinks to 70% of screen height (1920 px becomes
                // 1344), playback pauses at the last timeline position, and looping turns off so
                // reaching the end fires onCompletion instead of wrapping.
                mIsEffectShow = true;
                shortVideoEditTxLay.setVisibility(shortVideoEditTxLay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                shortVideoEditBottomLay.setVisibility(shortVideoEditBottomLay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                ViewSizeChangeAnimation animation = new ViewSizeChangeAnimation(mPreviewView, (int) (screenHeight * 0.7), screenWidth);
                animation.setDuration(500);
                mPreviewView.startAnimation(animation);
                pausePlayback();
                mShortVideoEditor.seekTo((int) txPreviewTime);
                mShortVideoEditor.setPlaybackLoop(false);
                break;
            case R.id.sticker_text:
                shortVideoEditBottomLay.setVisibility(View.GONE);
                shortVideoEditStickerLay.setVisibility(View.VISIBLE);
                break;
            case R.id.short_video_edit_cancel_but:
                shorVideoEditFilterLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                break;
            case R.id.short_video_edit_ok_but:
                shorVideoEditFilterLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                break;
            case R.id.short_video_edit_yy_cancel_but:
                shortVideoEditYyLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(shortVideoEditBottomLay.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

                break;
            case R.id.short_video_edit_yy_ok_but:
                shortVideoEditYyLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(shortVideoEditBottomLay.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

                break;
            case R.id.short_video_edit_yy_update_lay: //切换背景音乐
                // Disabled so a second tap cannot open another picker; addAudio and onResume
                // enable it again.
                shortVideoEditYyUpdateLay.setEnabled(false);
                Intent intent = new Intent(mContext, MusicSelectActivity.class);
                intent.putExtra("code", musicCode);
                startActivityForResult(intent, MUSIC_OK);
                break;
            case R.id.short_video_edit_jc_cancel_but:
                shortVideoEditJcLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                // Cancel keeps the committed range: the temp values from the slider are not
                // copied, and playback restarts from the committed begin.
                mShortVideoEditor.seekTo((int) mSelectedBeginMs);
                startPlayback();
                break;
            case R.id.short_vidoe_jc_text:
                shortVideoEditJcLay.setVisibility(View.VISIBLE);
                shortVideoEditBottomLay.setVisibility(View.GONE);

                // Deferred with post so the timeline is set to the clip's middle after the panel
                // has become visible.
                shortVideoEditJcLay.post(new Runnable() {
                    @Override
                    public void run() {
                        mVideoProgressControllerJc.setCurrentTimeMs(mDuration / 2);
                    }
                });
                break;
            case R.id.short_video_edit_jc_ok_but:
                // Checks the slider's temp range; if it is below the minimum the panel stays open
                // and nothing is committed.
                if (mSelectedEndMsTemp-mSelectedBeginMsTemp<RecordSettings.DEFAULT_MIN_RECORD_DURATION) {
                    ToastUtils.s(mContext, "视频不能短于" + RecordSettings.DEFAULT_MIN_RECORD_DURATION / 1000 + "秒");
                    return;
                }
                mSelectedBeginMs=mSelectedBeginMsTemp;
                mSelectedEndMs=mSelectedEndMsTemp;
                mShortVideoEditor.seekTo((int) mSelectedBeginMs);
                shortVideoEditJcLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                startPlayback();
                break;
            case R.id.short_vidoe_wz_text:

                // Toggles the Wz panel. Every click also adds a new centered red text overlay with
                // a stroke, selects it and makes it draggable, and it becomes the target of the
                // color swatches.
                if (shortVideoWzLay.getVisibility() == View.GONE) {
                    shortVideoWzLay.setVisibility(View.VISIBLE);
                    shortVideoEditBottomLay.setVisibility(View.GONE);
                } else {
                    shortVideoWzLay.setVisibility(View.GONE);
                    shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                }
                strokedTextView=new StrokedTextView(this);
                strokedTextView.setText("点击输入文字");
                strokedTextView.setTextSize(25.0f);
                strokedTextView.setTextColor(Color.RED);
                mShortVideoEditor.addTextView(strokedTextView);
                strokedTextView.setStrokeWidth(5.0f);
                showTextViewBorder(strokedTextView);
                RelativeLayout.LayoutParams lpa = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lpa.addRule(RelativeLayout.CENTER_IN_PARENT);
                strokedTextView.setLayoutParams(lpa);
                strokedTextView.setOnTouchListener(new ViewTouchListener(strokedTextView));
                break;
            case R.id.short_video_wz_close:
                // Removes only the text overlay that strokedTextView points to, the newest one
                // unless a tap retargeted it.
                if (strokedTextView != null) {
                    mShortVideoEditor.removeTextView(strokedTextView);
                    strokedTextView=null;
                }
                shortVideoWzLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                break;
            case R.id.short_video_wz_confirm:
                shortVideoWzLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                break;
            case R.id.short_video_edit_tx_play:
                // Play and pause inside the Tx panel; isTxPlaying makes onDrawFrame move the
                // timeline while playing.
                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    isTxPlaying = false;
                    shortVideoEditTxPlay.setImageResource(R.drawable.start);
                    pausePlayback();
                } else {
                    shortVideoEditTxPlay.setImageResource(R.drawable.zt1);
                    isTxPlaying = true;
                    startPlayback();
                }
                break;
            case R.id.short_video_edit_tx_cx:
                // Undoes the newest effect: removes the last magic model and the last colored
                // mark, then seeks to that mark's start, clamped to 0, on both the editor and the
                // timeline.
                if (mColorfulProgress.getMarkListSize() < 1) {
                    ToastUtils.s(mContext, "没有要删除的特效");
                    return;
                }
                mTuSDKManager.removeLastMagicModel();
                long startTimeMs = mColorfulProgress.deleteLastMark().startTimeMs;
                if (startTimeMs < 0) {
                    startTimeMs = 0;
                }
                mShortVideoEditor.seekTo((int) startTimeMs);
                mVideoProgressController.setCurrentTimeMs(startTimeMs);
                break;
            // Keeps the recorded effects, restores the full-height preview, turns looping back on
            // and plays from the committed trim start.
            case R.id.short_video_edit_tx_ok_but:
                mIsEffectShow = false;
                isTxPlaying = false;
                closeTxView();
                shortVideoEditTxLay.setVisibility(View.GONE);
                shortVideoEditBottomLay.setVisibility(View.VISIBLE);
                mShortVideoEditor.setPlaybackLoop(true);

                startPlayback();
                mShortVideoEditor.seekTo((int) mSelectedBeginMs);

                break;
            // Shares its panel closing with onPause through txCancleClick; recorded effects are
            // left in place.
            case R.id.short_video_edit_tx_cancel_but:
                txCancleClick();
                startPlayback();
                mShortVideoEditor.seekTo((int) mSelectedBeginMs);
                break;
            case R.id.bgm_tv_delete: //删除音乐
                // Clears the music: an id of 0 makes setFisrtFrame keep the incoming music values;
                // the volumes go back to an even split and the mix file is cleared.
                selectMusicId=0;
                llAddMusicAll.setVisibility(View.VISIBLE);
                bgmLlMainPanel.setVisibility(View.GONE);
                mShortVideoEditor.setAudioMixVolume(0.5f, 0.5f);
                mShortVideoEditor.setAudioMixFile(null);
                break;
            case R.id.ll_add_music_all: //选择音乐
                llAddMusicAll.setEnabled(false);
                Intent intent1 = new Intent(mContext, MusicSelectActivity.class);
                intent1.putExtra("code", musicCode);
                startActivityForResult(intent1, MUSIC_OK);
                break;
            // Leaves without saving.
            case R.id.short_video_edit_fh:
                finish();
                break;
            case R.id.short_video_edit_publish:
                onSaveEdit(view);
                break;
        }
        // Publish is offered only when the bottom bar is showing, that is, when no editing panel
        // is open.
        updateNextBut(shortVideoEditBottomLay.getVisibility() == View.VISIBLE);

    }

    /**
     * Closes the Tx panel and turns looping back on without starting playback; used by the cancel
     * button and by onPause.
     */
    private void txCancleClick() {
        mIsEffectShow = false;
        isTxPlaying = false;
        closeTxView();
        shortVideoEditTxLay.setVisibility(View.GONE);
        shortVideoEditBottomLay.setVisibility(View.VISIBLE);
        mShortVideoEditor.setPlaybackLoop(true);
        updateNextBut(shortVideoEditBottomLay.getVisibility() == View.VISIBLE);
    }

    /**
     * Animates the preview back to full screen height over 500 ms.
     */
    public void closeTxView() {
        ViewSizeChangeAnimation animation = new ViewSizeChangeAnimation(mPreviewView, screenHeight, screenWidth);
        animation.setDuration(500);
        mPreviewView.startAnimation(animation);
    }


    /**
     * Builds 14 color swatches, each pairing a color resource (kept in the id field) with its
     * swatch drawable. A tap recolors the current text overlay; when there is none, the tap does
     * nothing.
     */
    private void addTextEffect() {
        final List<WzEffectBean> list = new ArrayList<>();
        WzEffectBean textEffectBean=new WzEffectBean();
        textEffectBean.setId(R.color.WXcolor1);
        textEffectBean.setImgResource(R.drawable.yellow);
        list.add(textEffectBean);
        WzEffectBean textEffectBean1=new WzEffectBean();
        textEffectBean1.setId(R.color.WXcolor2);
        textEffectBean1.setImgResource(R.drawable.pink);
        list.add(textEffectBean1);
        WzEffectBean textEffectBean2=new WzEffectBean();
        textEffectBean2.setId(R.color.WXcolor3);
        textEffectBean2.setImgResource(R.drawable.littleblue);
        list.add(textEffectBean2);
        WzEffectBean textEffectBean3=new WzEffectBean();
        textEffectBean3.setId(R.color.WXcolor4);
        textEffectBean3.setImgResource(R.drawable.danzi);
        list.add(textEffectBean3);
        WzEffectBean textEffectBean4=new WzEffectBean();
        textEffectBean4.setId(R.color.WXcolor5);
        textEffectBean4.setImgResource(R.drawable.purple);
        list.add(textEffectBean4);
        WzEffectBean textEffectBean5=new WzEffectBean();
        textEffectBean5.setId(R.color.WXcolor6);
        textEffectBean5.setImgResource(R.drawable.beige);
        list.add(textEffectBean5);
        WzEffectBean textEffectBean6=new WzEffectBean();
        textEffectBean6.setId(R.color.WXcolor7);
        textEffectBean6.setImgResource(R.drawable.palered);
        list.add(textEffectBean6);

        WzEffectBean textEffectBean7=new WzEffectBean();
        textEffectBean7.setId(R.color.WXcolor8);
        textEffectBean7.setImgResource(R.drawable.bandzi);
        list.add(textEffectBean7);
        WzEffectBean textEffectBean8=new WzEffectBean();
        textEffectBean8.setId(R.color.WXcolor9);
        textEffectBean8.setImgResource(R.drawable.meired);
        list.add(textEffectBean8);
        WzEffectBean textEffectBean9=new WzEffectBean();
        textEffectBean9.setId(R.color.WXcolor10);
        textEffectBean9.setImgResource(R.drawable.skyblue);
        list.add(textEffectBean9);

        WzEffectBean textEffectBean10=new WzEffectBean();
        textEffectBean10.setId(R.color.WXcolor11);
        textEffectBean10.setImgResource(R.drawable.orange);
        list.add(textEffectBean10);
        WzEffectBean textEffectBean11=new WzEffectBean();
        textEffectBean11.setId(R.color.WXcolor12);
        textEffectBean11.setImgResource(R.drawable.red);
        list.add(textEffectBean11);
        WzEffectBean textEffectBean12=new WzEffectBean();
        textEffectBean12.setId(R.color.WXcolor13);
        textEffectBean12.setImgResource(R.drawable.black);
        list.add(textEffectBean12);
        WzEffectBean textEffectBean13=new WzEffectBean();
        textEffectBean13.setId(R.color.WXcolor14);
        textEffectBean13.setImgResource(R.drawable.white);
        list.add(textEffectBean13);

        wzAdapter = new ShortVideoEditWzAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortVideoWzRy.setLayoutManager(layoutManager);
        shortVideoWzRy.setAdapter(wzAdapter);
        wzAdapter.setOnItemClickListener(new ShortVideoEditWzAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int pos) {
                if (strokedTextView != null) {
                    strokedTextView.setTextColor(getResources().getColor(list.get(pos).getId()));

                }
            }
        });
    }

    /**
     * Copies the tapped item's bitmap into a new overlay placed at half the screen width minus 10
     * px and half the height minus 600 px (530 and 360 on a 1080 by 1920 screen), then selects it
     * and makes it draggable.
     */
    private void addImageView(ImageView v) {
        MyPLImageView plImageView = new MyPLImageView(this);
        Bitmap bitmap=null;
        // A drawable that is not a BitmapDrawable throws a ClassCastException here, which is
        // caught, so the overlay gets a null bitmap.
        try {
             bitmap=((BitmapDrawable)v.getDrawable()).getBitmap();
        } catch (Exception e) {  //如果是动画贴纸生成的ImageView.需要判断是否有异常
          e.printStackTrace();
        }
        plImageView.setImageBitmap(bitmap);
        plImageView.setX(screenWidth / 2 - 10);
        plImageView.setY(screenHeight / 2 - 600);
        mShortVideoEditor.addImageView(plImageView);
        showImageViewBorder(plImageView);

        plImageView.setOnTouchListener(new ViewTouchListener(plImageView));
    }

    /**
     * One horizontal row of the editor's built-in filters, so it needs mShortVideoEditor to exist.
     * A tap applies the filter at once and stores its name for onResume.
     */
    private void initFiltersList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);

        shortVideoEditFilterGrid.setLayoutManager(gridLayoutManager);

        filterListAdapter = new ShortEditFilterListAdapter(mShortVideoEditor.getBuiltinFilterList());

        shortVideoEditFilterGrid.setAdapter(filterListAdapter);
        filterListAdapter.setmEditFilterClick(new ShortEditFilterListAdapter.OnEditFilterClick() {
            @Override
            public void filterClick(String filterName) {
                mSelectedFilter = filterName;
                mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
            }
        });
    }

    /**
     * Builds the editor from the MP4_PATH extra with a new output path from TCEditerUtil. The 1.8
     * Mbps, 576 by 1024 encode setting applies only when the "type" extra is missing or 0; other
     * types keep the editor's own encoding. Afterwards it reads the clip duration and resets the
     * trim labels.
     */
    private void initShortVideoEditor() {
        // Local value read from "type"; it is separate from the state field forwarded to the
        // publish screen.
        int state = 0;
        if (getIntent().hasExtra("type")) {
            state = getIntent().getIntExtra("type", 0);
        }
        mMp4path = getIntent().getStringExtra(MP4_PATH);

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(TCEditerUtil.generateVideoPath());
        PLVideoEncodeSetting encodeSetting = new PLVideoEncodeSetting(mContext);
        encodeSetting.setEncodingBitrate(1800 * 1000);
        encodeSetting.setPreferredEncodingSize(576, 1024);

        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        mShortVideoEditor.setVideoPlayerListener(mVideoPlayerListener);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FIT);

        if (state == 0) mShortVideoEditor.setVideoEncodeSetting(encodeSetting);

        // Total duration
        mDuration = mShortVideoEditor.getDurationMs();
        // Both the committed and the temp trim end start at the full clip, so saving without
        // trimming keeps everything.
        mSelectedEndMs = mDuration;
        mSelectedEndMsTemp = mDuration;
        videoEditJcMax.setText("时长:"+mDuration / 1000 + "s");
        videoEditJcStart.setText("开始:0s");
        videoEditJcEnd.setText("结束:"+mDuration / 1000 + "s");
    }

    /**
     * Watermark of the launcher icon at 1% from the left and top edges with alpha 128.
     */
    private void initWatermarkSetting() {
        mWatermarkSetting = new PLWatermarkSetting();
        mWatermarkSetting.setResourceId(R.mipmap.ic_launcher);
        mWatermarkSetting.setPosition(0.01f, 0.01f);
        mWatermarkSetting.setAlpha(128);
    }

    /**
     * Tapping empty preview area clears the overlay selection border.
     */
    private void initPreviewView() {
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViewBorder();
            }
        });
    }

    /**
     * Cancelling the dialog cancels the running save, which comes back through
     * onSaveVideoCanceled.
     */
    private void initProcessingDialog() {
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoEditor.cancelSave();
            }
        });
    }

    /**
     * Clears the built-in filter, the MV effect and the mix file on the editor; the stored
     * mSelectedFilter and the music UI are left as they are.
     */
    public void onClickReset(View v) {
        mShortVideoEditor.setBuiltinFilter(null);
        mShortVideoEditor.setMVEffect(null, null);
        mShortVideoEditor.setAudioMixFile(null);
    }


    /**
     * The input box starts empty. OK replaces the overlay's text; Cancel closes the dialog and
     * leaves the text unchanged.
     */
    private void createTextDialog(final PLTextView textView) {
        final EditText et = new EditText(this);
        et.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(et);
        builder.setTitle("请输入文字");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(et.getText());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Background resource 0 removes the border; both references are cleared, so nothing stays
     * selected.
     */
    private void hideViewBorder() {
        if (mCurTextView != null) {
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
        }
        if (mCurImageView != null) {
            mCurImageView.setBackgroundResource(0);
            mCurImageView = null;
        }
    }

    /**
     * Clears any previous selection first so only one overlay carries a border.
     */
    private void showTextViewBorder(PLTextView textView) {
        hideViewBorder();
        mCurTextView = textView;
        mCurTextView.setBackgroundResource(R.drawable.border_text_view);
    }

    /**
     * Same rule as showTextViewBorder, for image overlays.
     */
    private void showImageViewBorder(PLImageView imageView) {
        hideViewBorder();
        mCurImageView = imageView;
        mCurImageView.setBackgroundResource(R.drawable.border_text_view);
    }

    /**
     * 当前选择的音乐的code（判断是哪个页面）
     */
    private final int musicCode=2;
    /**
     * A music pick arrives here when the picker returns a "path" extra with code MUSIC_OK;
     * resultCode is not checked. musicCode 2 marks this screen in both the picker intent and the
     * EventBus events.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MUSIC_OK&&data!=null&&data.hasExtra("path")) {
            addAudio(data.getLongExtra("id",0),data.getStringExtra("path"),data.getStringExtra("name"),data.getStringExtra("imageUrl"),data.getLongExtra("duration",0));
        }
    }

    /**
     * Runs on the main thread through EventBus; events carrying a different code are for another
     * screen and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicHistoryEvent event) {
        if (event.getCode() == musicCode) { //判断是哪个页面的音乐
            addAudio(event.getId(),event.getMessage(),event.getName(),event.getImageUrl(),event.getDuration());
        }
    }

    /**
     * Replaces the mix file (cleared first, then set), resets the volume split to 0.5 each, and
     * fills the music panel. It re-enables both picker buttons that were disabled when the picker
     * opened.
     */
    private void addAudio(long id,String path,String name,String url,long duration) {
        selectMusicId=id;
        mShortVideoEditor.setAudioMixFile(null);
        mShortVideoEditor.setAudioMixFile(path);
        mShortVideoEditor.setAudioMixVolume(0.5f, 0.5f);
        TCBGMInfo info=new TCBGMInfo();
        info.setPath(path);
        info.setSongName(name);
        info.setDuration(duration);
        info.setImgeUrl(url);
        setBGMInfo(info);
        llAddMusicAll.setVisibility(View.GONE);
        bgmLlMainPanel.setVisibility(View.VISIBLE);

        mTCReversalSeekBar.updateProgress();
        mTCReversalSeekBar.invalidate();

        llAddMusicAll.setEnabled(true);
        shortVideoEditYyUpdateLay.setEnabled(true);
    }

    long mYYDuration=0;
    /**
     * Stores the music length that the range slider percentages are scaled by, and resets the
     * slider pins. Returns false, and changes nothing, only for null info.
     */
    private boolean setBGMInfo(TCBGMInfo info) {
        if (info == null) return false;
        mRlMusicInfo.setVisibility(View.VISIBLE);
        mYYDuration=info.getDuration();

        mTvMusicName.setText(info.getSongName());
        mRangeSlider.resetRangePos();

        return true;
    }

    /**
     * Closes an open Tx panel and stops playback fully (Idle), so onResume starts over with the
     * preview filter listener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mIsEffectShow) {
            txCancleClick();
        }
        stopPlayback();
    }

    /**
     * Reapplies the stored filter and re-enables the music buttons, which also covers a return
     * from the picker without a choice, then starts playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
        llAddMusicAll.setEnabled(true);
        shortVideoEditYyUpdateLay.setEnabled(true);
        startPlayback();
    }

    /**
     * Works out the save range: begin defaults to 0, and an end of 0 or below falls back to
     * mDuration. It refuses ranges under the minimum and, unless the "PhonePicture" extra is "1",
     * ranges over the maximum plus 2000 ms. Then it pauses, sets the range and starts the save
     * with the save filter listener.
     */
    public void onSaveEdit(View v) {
        long b;
        if (mSelectedBeginMs > 0) {
            b = mSelectedBeginMs;
        } else b = 0;

        long e;
        if (mSelectedEndMs > 0) {
            e = mSelectedEndMs;
        } else e = mDuration;
        long l = e - b;
        if (l < RecordSettings.DEFAULT_MIN_RECORD_DURATION) {
            ToastUtils.s(mContext,"视频太短，最少"+RecordSettings.DEFAULT_MIN_RECORD_DURATION/1000+"秒");
            return;
        }
        if ("1".equals(getIntent().getStringExtra("PhonePicture"))) { //如果不是相册进来的
        }else {//相册进来的
            // Example: with a maximum of M ms, a clip of up to M + 2000 ms passes this check.
            if (l > RecordSettings.DEFAULT_MAX_RECORD_DURATION+2 * 1000) {  //相册进来的时候比之前多2秒
                ToastUtils.s(mContext,"视频过长，最多"+RecordSettings.DEFAULT_MAX_RECORD_DURATION/1000+"秒");
                return;
            }
        }
        pausePlayback();


        mShortVideoEditor.setVideoRange(b,e);
        // Stops preview frame processing in onDrawFrame while saving; the save listener's
        // onSurfaceDestroy clears it.
        isSaving = true;

        LogUtil.e(TAG, "save  before: " + MP4_PATH + " time:" + System.currentTimeMillis());
        Utils.sysoMemory("before", mContext);

        mProcessingDialog.show();
        mShortVideoEditor.save(mVideoSaveFilterListener);
        hideViewBorder();
    }

    /**
     * The saved output replaces mMp4path, so the publish screen gets the edited file; the
     * presenter then extracts its first frame and calls setFisrtFrame.
     */
    @Override
    public void onSaveVideoSuccess(String path) {
        LogUtil.e(TAG, "save after: " + path + " time:" + System.currentTimeMillis());
        Utils.sysoMemory("save end", mContext);
        mMp4path = path;
        mPresenter.getFistFrame(path);
    }

    /**
     * Dialog and toast are touched only on the UI thread, so the work is posted there.
     */
    @Override
    public void onSaveVideoFailed(final int errorCode) {
        LogUtil.e(TAG, "save edit failed errorCode:" + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtils.toastErrorCode(ShortVideoEditActivity.this, errorCode);
            }
        });
    }

    /**
     * mCancelSave makes the next preview frame rebuild the preview engine. With the Tx panel open,
     * onResume is called directly to reapply the filter and start playback.
     */
    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
        mCancelSave = true;
        if (mIsEffectShow) {
            onResume();
        }
    }

    /**
     * Converts a 0 to 1 fraction to a whole percentage, truncated: 0.456 shows as 45.
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    /**
     * Clears the section bar breakpoints and all TuSDK effects, then returns the preview to 0,
     * paused.
     */
    private void resetEffects() {
        mSectionProgressBar.reset();
        mTuSDKManager.reset();
        mShortVideoEditor.seekTo(0);
        pausePlayback();
    }

    /**
     * state and musicId come from the intent and go on to the publish screen; selectMusicId is set
     * by addAudio and set to 0 by the delete button.
     */
    private int state;
    private long musicId;
    private long selectMusicId;
    private boolean isSaving;
    /**
     * With looping off (Tx panel), reaching the end lands here; the timeline is pinned to
     * mDuration so pressMotion refuses to start a mark at the end.
     */
    PLVideoPlayerListener mVideoPlayerListener = new PLVideoPlayerListener() {
        @Override
        public void onCompletion() {
            shortVideoEditTxPlay.setImageResource(R.drawable.start);
            if (mIsEffectShow) {
                pausePlayback();
                mVideoProgressController.setCurrentTimeMs(mDuration);
            }
        }
    };
    /**
     * Set by pressMotion and cleared by upMotion; a delayed press task that finds it true does
     * nothing.
     */
    private boolean mIsOnTouch;

    /**
     * Ends the running mark at the editor's current position; with no mark started it only clears
     * the touch flag.
     */
    private void upMotion() {
        mIsOnTouch = false;
        if (!mStartMark) {
            return;
        }
        mStartMark = false;
        long currentTime = mShortVideoEditor.getCurrentPosition();

        mVideoProgressController.setCurrentTimeMs(currentTime);
        mColorfulProgress.endMark();
        long currentTimeMs = mVideoProgressController.getCurrentTimeMs();
    }

    /**
     * Starts a colored mark at the timeline position unless the timeline is already at the clip's
     * end.
     */
    private void pressMotion(String key, int color) {
        long currentTimeMs = mVideoProgressController.getCurrentTimeMs();
        mIsOnTouch = true;
        if (currentTimeMs == mDuration) {
            mStartMark = false;
            return;
        }
        mStartMark = true;
        mColorfulProgress.startMark(color);
    }

    private long mSelectedBeginMsTemp;
    private long mSelectedEndMsTemp;
    /**
     * Press-and-hold effect handler. ACTION_DOWN schedules a task after PRESS_DELAY_TIME; lifting
     * sooner (with no scene effect running) cancels it and returns false. When the task runs it
     * pauses, starts a mark, syncs the timeline and applies the effect. Lifting after that closes
     * the effect's time range at the current position and records a breakpoint.
     */
    ShortEditTxAdapter.OnEffectTouchListener mOnEffectTouchListener = new ShortEditTxAdapter.OnEffectTouchListener() {

        private int PRESS_DELAY_TIME = 200; // press time trigger

        private Timer timer;
        private long downTime;
        private TuSDKMediaSceneEffectData mEditeSceneEffectData;

        @Override
        public boolean onTouch(View v, MotionEvent event, final String effectCode, final int color) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Presses at or past the clip end are consumed without starting anything.
                if (mShortVideoEditor.getCurrentPosition() >= mDuration) {
                    return true;
                }
                timer = new Timer();
                // Final copy lets the task cancel its own timer even after a later ACTION_DOWN has
                // replaced the field.
                final Timer pressTimer = timer;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Cancels the timer after its single run so its thread ends.
                        pressTimer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsOnTouch) {
                                    return;
                                }
                                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                                    pausePlayback();
                                }
                                pressMotion("", color);
                                long currentTime = mShortVideoEditor.getCurrentPosition();
                                LogUtil.e("currentTime:" + currentTime);
                                mVideoProgressController.setCurrentTimeMs(currentTime);
                                onActionDown(effectCode, color);
                            }
                        });
                    }
                };
                timer.schedule(timerTask, PRESS_DELAY_TIME);
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                long timeStamp = System.currentTimeMillis();
                upMotion();
                long pressTime = timeStamp - downTime;
                // Example: down at 1000 ms and up at 1150 ms gives 150 ms, under 200, so the
                // pending task is cancelled and the press counts as a tap.
                if (pressTime < PRESS_DELAY_TIME && mSceneMagicEditing == false) {
                    timer.cancel();
                    return false;
                }

                // Position in ms as a float, divided by 1000 to get seconds for the time ranges:
                // 3250 ms ends the range at 3.25 s.
                float timeSec = mShortVideoEditor.getCurrentPosition();
                if (mTuSDKManager.getLastMagicModel() != null) {
                    mTuSDKManager.getLastMagicModel().getTimeRange().setEndTime(timeSec / 1000f);
                }
                if (mEditeSceneEffectData != null) {
                    mEditeSceneEffectData.getAtTimeRange().setEndTime(timeSec / 1000f);
                }

                // The section bar gets a breakpoint at the release position, so consecutive
                // effects appear as separate colored sections.
                pausePlayback();
                mSectionProgressBar.setCurrentState(SectionProgressBarL.State.PAUSE);
                mSectionProgressBar.addBreakPointTime(mShortVideoEditor.getCurrentPosition());
                mSceneMagicEditing = false;

            }
            return true;
        }

        // A non-empty code starts a scene effect with a zero-length range [t, t] at the current
        // time in seconds; the touch-up path later extends its end. It is added both to the
        // preview engine and to the model list that undo pops. An empty code only colors the
        // section bar before playback starts.
        private void onActionDown(String effectCode, int color) {
            long currentPosition = mShortVideoEditor.getCurrentPosition();
            if (!effectCode.isEmpty()) {
                mSceneMagicEditing = true;
                float time = currentPosition / 1000f;
                mEditeSceneEffectData = mTuSDKManager.getSceneEffectData(effectCode, time);
                TuSDKManager.MagicModel magicModel = new TuSDKManager.MagicModel(effectCode, TuSDKTimeRange.makeRange(time, time));
                mTuSDKManager.getPreviewFilterEngine().addMediaEffectData(mEditeSceneEffectData);
                mTuSDKManager.addMagicModel(magicModel);
            }
            mSectionProgressBar.setBarColor(color);
            mSectionProgressBar.setCurrentState(SectionProgressBarL.State.START);
            startPlayback();
        }
    };


    /**
     * GL callbacks for preview playback: builds, feeds and tears down the preview effect engine.
     */
    private PLVideoFilterListener mVideoPlayFilterListener = new PLVideoFilterListener() {
        @Override
        public void onSurfaceCreated() {
            // Each new surface gets a new preview engine. Stored scene effects are added again
            // only when the engine holds none, which keeps earlier effects after surface
            // recreation without doubling them. Then the preview seeks to the trim start.
            mTuSDKManager.setupPreviewFilterEngine();
            mTuSDKManager.getPreviewFilterEngine().onSurfaceCreated();
            if (mTuSDKManager.getSceneEffectList().size() > 0) {
                if (mTuSDKManager.getPreviewFilterEngine().getAllMediaEffectData().size() <= 0) {
                    for (TuSDKMediaSceneEffectData sceneEffectData : mTuSDKManager.getSceneEffectList()) {
                        mTuSDKManager.getPreviewFilterEngine().addMediaEffectData(sceneEffectData);
                    }
                }
            }
            mShortVideoEditor.seekTo((int) mSelectedBeginMs);


        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            if (mTuSDKManager.getPreviewFilterEngine() != null) {
                mTuSDKManager.getPreviewFilterEngine().onSurfaceChanged(width, height);
            }
        }

        @Override
        public void onSurfaceDestroy() {
            if (mTuSDKManager.getPreviewFilterEngine() != null) {
                mTuSDKManager.getPreviewFilterEngine().onSurfaceDestroy();
            }
            // Locks on this listener, the same monitor as the frame processing in onDrawFrame, so
            // the engine is not destroyed while a frame is being processed.
            synchronized (this) {
                mTuSDKManager.destroyPreviewFilterEngine();
            }
        }

        @Override
        public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {

            // After a cancelled save the preview engine may be gone, so it is rebuilt here on the
            // rendering thread and playback is paused on the UI thread.
            if (mCancelSave && mTuSDKManager.getPreviewFilterEngine() == null) {
                mTuSDKManager.setupPreviewFilterEngine();
                mTuSDKManager.getPreviewFilterEngine().onSurfaceCreated();
                mCancelSave = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pausePlayback();
                    }
                });
            }
            // texture to effect data
            final int curPos = mShortVideoEditor.getCurrentPosition();
            // While a mark or the Tx play button is running, the position is posted to the
            // timeline. Otherwise, outside the Tx panel, the preview loops the trim range: with
            // 2000 to 10000 ms, a frame at 9650 ms (within 400 ms of the end) seeks back to 2000.
            if (mStartMark || isTxPlaying) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txPreviewTime = curPos;
                        mVideoProgressController.setCurrentTimeMs(curPos);
                    }
                });
            } else {
                if (!mIsEffectShow) {
                    if (curPos >= mSelectedEndMs - 400) {
                        mShortVideoEditor.seekTo((int) mSelectedBeginMs);
                    }
                }
            }

            // Milliseconds to microseconds for the engine: 4321 ms becomes 4321000 µs.
            long sampleTimeUs = curPos * 1000;

            synchronized (this) {
                // Effects are drawn only while playing and not saving; otherwise the texture
                // passes through unchanged.
                if (mTuSDKManager.getPreviewFilterEngine() != null && !isSaving && mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    return mTuSDKManager.getPreviewFilterEngine().processFrame(texId, texWidth, texHeight, sampleTimeUs);
                } else {
                    return texId;
                }
            }
        }
    };

    /**
     * Separate engine for the save pass, built fresh with every stored scene effect so the output
     * contains all of them regardless of the preview engine's state.
     */
    private PLVideoFilterListener mVideoSaveFilterListener = new PLVideoFilterListener() {
        @Override
        public void onSurfaceCreated() {
            mTuSDKManager.setupSaveFilterEngine();
            mTuSDKManager.getSaveFilterEngine().onSurfaceCreated();
            for (TuSDKMediaSceneEffectData sceneEffectData : mTuSDKManager.getSceneEffectList()) {
                mTuSDKManager.getSaveFilterEngine().addMediaEffectData(sceneEffectData);
            }
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            if (mTuSDKManager.getSaveFilterEngine() != null) {
                mTuSDKManager.getSaveFilterEngine().onSurfaceChanged(width, height);
            }
        }

        @Override
        public void onSurfaceDestroy() {
            if (mTuSDKManager.getSaveFilterEngine() != null) {
                mTuSDKManager.getSaveFilterEngine().onSurfaceDestroy();
            }
            // Tearing down the save surface ends the save, so preview processing is allowed again.
            mTuSDKManager.destroySaveFilterEngine();
            isSaving = false;
        }

        @Override
        public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
            // Nanosecond frame time to microseconds: 2000000000 ns becomes 2000000 µs.
            long sampleTimeUs = timestampNs / 1000;
            if (mTuSDKManager.getSaveFilterEngine() != null) {
                return mTuSDKManager.getSaveFilterEngine().processFrame(texId, texWidth, texHeight, sampleTimeUs);
            } else {
                return texId;
            }
        }
    };


    /**
     * Unregisters from EventBus before super, and clears the static reference only when it still
     * points to this instance.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Back is ignored while the save progress dialog is showing, so the screen cannot close in the
     * middle of a save.
     */
    @Override
    public void onBackPressed() {
        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same guard at key level: the back key is consumed while the save dialog is up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mProcessingDialog != null && mProcessingDialog.isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
