/*
 * Plays a full-screen, vertically paged feed of short videos and hosts the comment, share,
 * QR-code, red-package and live-overlay dialogs around it. The starting list, paging values and
 * feed type arrive in a sticky VisionEvents that register() in onCreate hands to receiveData,
 * before the adapter is built. When the list settles on an item, startCurVideoView plays it and
 * getVideoDetail asks VideoPlayPresenter for its details and comments, which go to a
 * DanMuVideoControl bound to that item's DanmakuView. Nearing the end posts a VideoPlayEvent of
 * type 1 that this activity also receives; it pages the request for the feed type, and the answers
 * come back through IVideoplayView methods that append to videoLists. Dialog views arrive through
 * the init* callbacks and must be set before their show methods run. videoId, viewHolder and the
 * share fields hold whatever the last callback wrote, and the actions that follow read them.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.google.zxing.WriterException;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.entity.NewAttenVideoBean;
import com.li.newhuangjinbo.entity.NewVideoBean;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mvp.Iview.IVideoplayView;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.event.DeleteCommentCallBack;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.mvp.moudle.VideoPlayEvent;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.VideoPlayPresenter;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.BitmapUtils;
import com.li.newhuangjinbo.util.DanMuVideoControl;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.li.newhuangjinbo.util.NetWorkUtils;
import com.li.newhuangjinbo.util.RecyclerViewManager;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;
import com.li.newhuangjinbo.wxapi.WXShareEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import ezy.assist.compat.RomUtil;
import ezy.assist.compat.SettingsCompat;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for VideoPlayPresenter, as the listener for item actions from VideoPlayAdapter
 * and as the click listener for comment bubbles drawn by DanMuVideoControl.
 */
public class VideoPlayActivity extends MvpBaseActivityNoToolbar<VideoPlayPresenter> implements IVideoplayView,
        VideoPlayAdapter.VideoPlayAdapterListener, DanMuVideoControl.DanMuClickListener {

    /**
     * Bound by ButterKnife in onCreate and released by bind.unbind() in onDestroy.
     */
    @BindView(R.id.video_list)
    RecyclerView mVideoList;
    private VideoPlayAdapter mShortVideoListAdapter;
    /**
     * Backing list shared by reference with the adapter; this class only appends to it and then
     * notifies the inserted range, so positions already shown never shift.
     */
    private List<WeiShiBean.DataBean> videoLists = new ArrayList<>();
    /**
     * Every presenter request made in this class goes through this instance.
     */
    private VideoPlayPresenter mPresenter = new VideoPlayPresenter(this);
    private UiUtils uiUtils;
    /**
     * DanmakuView of the item now playing; getVideoDetail releases the previous one before taking
     * the new holder's view, and onPause, onResume and onDestroy act on whichever is current.
     */
    DanmakuView videoPlayDanmaku;
    private String videoUserName;
    private int cityId;
    private int achorId;
    /**
     * True until the first posted start has run, so the initial item is started from onCreate only
     * once.
     */
    private volatile boolean mShouldPlay = true;
    /**
     * Starts at -1 so the first startCurVideoView always sees a change of position and starts
     * playback.
     */
    private int mCurrentPosition = -1;
    private InputMethodManager inputMethodManager;
    private Unbinder bind;
    /**
     * Comment pages hold 10 entries; compageNum is reset to 1 on refresh and after a successful
     * delete, and raised by one on each load-more.
     */
    private int compageSize = 10;
    private int compageNum = 1;
    private EditText etComment;
    private RecyclerView commentList;
    private TextView tvCommentNum;
    private TextView tvTitle;
    private GradientTextView tvName;
    private ImageView iv_code;
    private ImageView iv_portrait;
    private ImageView iv_icon;
    private AlertDialog commentDialog;
    private SmartRefreshLayout refreshList;
    private TextView tvConfirm;
    List<VisionCommentMoudle.DataBean.CommentBean> commentListData = new ArrayList<>();
    /**
     * Set by a VideoPlayEvent of type 6 and cleared once the reply is sent, so only the next
     * submit goes to subReplayComment instead of subComment.
     */
    private Boolean isReplay = false;
    private int commentId;
    private int ItemCountPos;

    public int type;
    private float x1 = 0;
    private float x2 = 0;
    /**
     * Video targeted by the last dialog or comment action; written by showShareDialog,
     * showRedPackageDialog and onClickMessage, then read by share counting, report, download,
     * comment paging and red-package grabbing.
     */
    private long videoId;
    private Dialog shareDialog;
    private AlertDialog qCodeDialog;
    private int videoUserId;
    private String videoName;
    /**
     * Defaults sent with the type 1 square feed request unless receiveData replaces them with the
     * values carried by the first received item.
     */
    private long minVideoId = 1;
    private long maxVideoId = 100;
    private List<Long> idss = new ArrayList<>();
    /**
     * Starting item from the received event; onCreate scrolls to it without animation before the
     * first start.
     */
    private int currentPosition;
    private ViewPreloadSizeProvider<WeiShiBean.DataBean> preloadSizeProvider;
    private String shareUrl;
    private Bitmap qrCode;
    private String userName;
    private String downLoadUrl;
    private String fileName = "";
    private boolean isLiving;
    /**
     * Id of the item now playing, set in getVideoDetail; getCommentListData drops answers for any
     * other id.
     */
    private int viewId;
    private DanMuVideoControl danmuControl;
    /**
     * Lets receiveData accept the sticky event only once for this activity.
     */
    private boolean isReceived = true;
    private String cityName = "";
    /**
     * Sent to newViewCut for feed types 3 and 12 unless the received event supplies another value.
     */
    private String excludeId = "-1";
    private String videoTitle;
    private String videoUrl;
    private String videoCoverImg;
    private String nameorid = "";
    private String videoImageUrl;
    private long videoViewId;
    private long videoAuthorId;
    private int musicType;
    private long musicViewId;
    /*
    红包
     */
    private Dialog redPackageDialog;
    private Dialog grabFailDialog;
    private int redPackageId;
    private TextView tv_redDes;
    private TextView tv_name;
    private Dialog grabRedSucDialog;
    private TextView tv_uname;
    private TextView tv_count;
    private TextView tv_bottomCount;
    /**
     * Holder the last share, comment or red-package callback targeted; the red-package dialogs
     * open only when the caller passes this same object.
     */
    private VideoPlayAdapter.ViewHolder viewHolder;
    private Dialog goldGifDialog;
    private int storeId;
    private boolean isStore;
    private RelativeLayout rl_seek;
    private TextView tv_percent;
    private CircleSeekBar circleSeekBar;
    private ImageView iv_toShop;
    private String videoPlayUrl;
    private AlertDialog checkCompatDialog;
    private MiExToast miToast;
    private LiveDialog liveDialog;
    /**
     * Feed paging copied from the sticky event; pageNum is raised before each load-more request,
     * so the first request asks for the page after the received one.
     */
    private int pageNum;
    private int pageSize;
    private int typepos;
    private String portraitUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Hides the status bar so the video fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bind = ButterKnife.bind(this);
        // With ThreadMode.MAIN on the main thread, register delivers the sticky VisionEvents to
        // receiveData right here, so videoLists, type and currentPosition are filled before the
        // adapter and the scroll below read them.
        EventBus.getDefault().register(this);
        // A true result from NetWorkUtils.getNetWorkInfo shows a data-usage warning toast.
        if (NetWorkUtils.getNetWorkInfo(this)) {
            t("您正在使用移动网络，请注意您的流量");
        }

        // Bottom sheet for deleting a comment bubble, built once here and shown by onDanMuClick.
        View view = View.inflate(mContext, R.layout.dialog_comnet_delete, null);
        deleteBtn = view.findViewById(R.id.comment_delete);
        cancelBtn = view.findViewById(R.id.comment_cancel);
        commentDelete = new Dialog(mContext, R.style.Dialog_Bottom);
        commentDelete.setContentView(view);
        commentDelete.getWindow().setGravity(Gravity.BOTTOM);

        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the bubble locally first and then sends the delete through the
                // presenter; deleteComment only toasts on a failure event and does not put the
                // bubble back.
                danmuControl.deleteDanMuById(deleteCommentId);
                mPresenter.writeBackDelete(deleteCommentId);
                commentDelete.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commentDelete.dismiss();
            }
        });

        // Input method service kept for keyboard handling of the comment field.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        /*
         Video RecyclerView Start
         */

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mVideoList.setLayoutManager(linearLayoutManager);
        mVideoList.setHasFixedSize(true);

        // PagerSnapHelper makes each fling settle on a single full-screen item, which is what lets
        // startCurVideoView treat the last completely visible position as the current video.
        new PagerSnapHelper().attachToRecyclerView(mVideoList);

        preloadSizeProvider = new ViewPreloadSizeProvider<>();

        // The adapter shares videoLists and mPresenter, so appends made by the loaders below show
        // up once the notify calls run.
        mShortVideoListAdapter = new VideoPlayAdapter(this, videoLists, mPresenter, preloadSizeProvider);
        mVideoList.setAdapter(mShortVideoListAdapter);
        mShortVideoListAdapter.setVideoPlayAdapterListener(this);

        // The preloader gets Glide's request manager, the adapter and the size provider, looks
        // PRELOAD_AHEAD_ITEMS (5) items ahead, and also forwards scroll-state changes to the
        // listener set next.
        RecyclerViewPreloader preloader = new RecyclerViewPreloader<>(GlideApp.with(this), mShortVideoListAdapter, preloadSizeProvider, PRELOAD_AHEAD_ITEMS);
        preloader.setOnScrollStateChangeLisenter(new RecyclerViewPreloader.OnScrollStateChangeLisenter() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once the snap finishes, the settled item is started, and the comment input and
                // cached comment list are reset for the new video.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startCurVideoView();

                    if (etComment != null) {
                        etComment.setText("");
                        etComment.setHint("请输入评论内容");
                    }

                    commentListData.clear();
                }
            }
        });

        mVideoList.addOnScrollListener(preloader);
        // With no view cache, items scrolled away go straight to the recycled pool, so
        // onViewRecycled fires promptly and clearImg runs for each.
        mVideoList.setItemViewCacheSize(0);
        mVideoList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                mShortVideoListAdapter.clearImg();
            }
        });

        // Posting defers the first start until after onCreate returns; with no laid-out item,
        // startCurVideoView would see position -1 and return early.
        if (mShouldPlay) {
            mVideoList.post(() -> {
                startCurVideoView();
                mShouldPlay = false;
            });
        }

        // Runs before the posted start above, so the first video started is the one at
        // currentPosition from the received event.
        linearLayoutManager.scrollToPositionWithOffset(currentPosition, 0);

        /*
         Video RecyclerView End
         */

        /*
         Share Config Start
         */
        uiUtils = new UiUtils();
        // After a finished share from uiUtils, the share count for videoId is sent and the share
        // state of the stored viewHolder is refreshed; failures are only logged.
        uiUtils.setShareListner(new UiUtils.ShareListner() {
            @Override
            public void afterShare() {
                try {
                    mPresenter.addShareNum((int) videoId);
                    mShortVideoListAdapter.upDateShareState(viewHolder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterCancle() {
            }

            @Override
            public void afterError() {
            }
        });
        /*
         Share Config End
         */

        /*
        滑动切换 返回 个人主页
         */
        mVideoList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Tracks the horizontal travel of one gesture from down to up; x1 is the start and
                // x2 the latest position.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // x2 is reset with x1 so a tap with no move gives a difference of 0 and
                        // matches neither branch below.
                        x1 = x2 = e.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x2 = e.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("ning", "onInterceptTouchEvent: " + (x1 - x2));
                        // Left swipe of more than 400 px, e.g. down at x=900 and up at x=450 gives
                        // 450; it opens the author's page when detail is loaded and the current
                        // item's top bar is visible, and the gesture is consumed either way.
                        if (x2 != 0 && (x1 - x2) > 400) {
                            if (mShortVideoListAdapter.mCurViewHolder != null && mShortVideoListAdapter.detailBean != null
                                    && mShortVideoListAdapter.mCurViewHolder.rlTop.getVisibility() == View.VISIBLE) {
                                mPresenter.goPersonalHomePage(mShortVideoListAdapter.detailBean.getData(), true);
                            }
                            return true;
                        }
                        // Right swipe of more than 400 px, e.g. down at x=300 and up at x=750
                        // gives -450, closes the screen.
                        if ((x1 - x2) < -400) {
                            finish();
                            return true;
                        }
                        break;
                }
                // Other gestures, including vertical paging, are left to the RecyclerView.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    @Override
    public VideoPlayPresenter creatPresenter() {
        return new VideoPlayPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShowAct is true only between onResume and onPause; the auto-advance event checks it
        // before scrolling.
        isShowAct = true;
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.resumeCurVideoView();
            mShortVideoListAdapter.resumeMusic();
        }
        // A live overlay dialog still showing is dismissed and dropped, so showLiveDialog builds a
        // fresh one next time.
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismissDialog();
            liveDialog = null;
        }

        if (videoPlayDanmaku != null) {
            // Only a prepared danmaku view that is paused is resumed.
            if (videoPlayDanmaku.isPrepared() && videoPlayDanmaku.isPaused()) {
                videoPlayDanmaku.resume();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowAct = false;
        if (mShortVideoListAdapter != null) {
            // Pauses the current video and, if prepared, the danmaku view, so nothing plays while
            // the screen is hidden.
            mShortVideoListAdapter.pauseCurVideoView();
        }

        if (videoPlayDanmaku != null) {
            if (videoPlayDanmaku.isPrepared()) {
                videoPlayDanmaku.pause();
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onError(String error) {
        t(error);
    }

    @Override
    public void getNewAttenSquareVideoData(NewAttenVideoBean newAttenVideoBean) {
        // Converts each followed-feed item into a WeiShiBean.DataBean and appends them; this
        // loader notifies even for an empty page, with a count of 0.
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        for (int i = 0; i < newAttenVideoBean.getData().size(); i++) {
            NewAttenVideoBean.Data data = newAttenVideoBean.getData().get(i);
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setCover(data.getImageUrl());
            beans.setRedPackage(data.isRedpackage());
            beans.setViewId(data.getViewId());
            beans.setForwardNum(data.getPlayTimes());
            beans.setViewName(data.getViewName());
            beans.setPlayTimes(data.getPlayTimes());
            beans.setViewurl(data.getViewUrl());
            videolist.add(beans);
        }
        videoLists.addAll(videolist);
        // The inserted range starts at the old size: with 10 items held and 5 received, size is 15
        // and the range is 10 to 14.
        mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());

    }

    @Override
    public void getNewSquareVideoData(NewVideoBean bean) {
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        for (int i = 0; i < bean.getData().getViewCut().size(); i++) {
            NewVideoBean.Data.VideoModel data = bean.getData().getViewCut().get(i);
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setCover(data.getImageUrl());
            beans.setRedPackage(data.isRedpackage());
            beans.setViewId(data.getViewId());
            beans.setForwardNum(data.getPlayTimes());
            beans.setViewName(data.getViewName());
            beans.setPlayTimes(data.getPlayTimes());
            beans.setViewurl(data.getViewUrl());
            videolist.add(beans);
        }
        // Only non-empty pages are appended and notified.
        if (videolist.size() > 0) {
            videoLists.addAll(videolist);
            mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());
        }
    }

    @Override
    public void getNewSearchVideoData(NewSearchBean data) {
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        // Search results fill forwardNum from viewsNum and leave the red-package flag unset.
        for (NewSearchBean.DataBean.ListBean listBean : data.data.list) {
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setCover(listBean.imageUrl);
            beans.setViewId(listBean.viewId);
            beans.setForwardNum(listBean.viewsNum);
            beans.setViewName(listBean.viewName);
            beans.setPlayTimes(listBean.playTimes);
            beans.setViewurl(listBean.videoUrl);
            videolist.add(beans);

        }
        if (videolist.size() > 0) {
            videoLists.addAll(videolist);
            mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());
        }
    }

    @Override
    public void getVideoListForSquare(WeiShiBean videoBean) {
        // Square list items already have the adapter's type and are appended as they are.
        videoLists.addAll(videoBean.getData());
        mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videoBean.getData().size(), videoBean.getData().size());
    }

    @Override
    public void getVideoListForPublish(MyMicViewBean myMicViewBean) {
        // Published, personal and music lists carry only url, cover and id, so the other fields of
        // each item stay unset.
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        for (int i = 0; i < myMicViewBean.getData().size(); i++) {
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setViewurl(myMicViewBean.getData().get(i).getViewUrl());
            beans.setCover(myMicViewBean.getData().get(i).getCover());
            beans.setViewId(myMicViewBean.getData().get(i).getViewId());
            videolist.add(beans);
        }
        if (videolist.size() > 0) {
            videoLists.addAll(videolist);
            mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());
        }
    }

    @Override
    public void getVideoForPersonal(PersonalVedioBean personalVedioBean) {
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        for (int i = 0; i < personalVedioBean.getData().size(); i++) {
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setViewurl(personalVedioBean.getData().get(i).getPlayurl());
            beans.setCover(personalVedioBean.getData().get(i).getCover());
            beans.setViewId(personalVedioBean.getData().get(i).getMicroViewId());
            videolist.add(beans);
        }
        if (videolist.size() > 0) {
            videoLists.addAll(videolist);
            mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());
        }
    }

    @Override
    public void getMusicListBack(List<MusicListBean.microview.microViewBean> data) {
        List<WeiShiBean.DataBean> videolist = new ArrayList<>();
        for (MusicListBean.microview.microViewBean bean : data) {
            WeiShiBean.DataBean beans = new WeiShiBean.DataBean();
            beans.setViewurl(bean.getViewUrl());
            beans.setCover(bean.getCover());
            beans.setViewId(bean.getViewId());
            videolist.add(beans);
        }
        if (videolist.size() > 0) {
            videoLists.addAll(videolist);
            mShortVideoListAdapter.notifyItemRangeInserted(videoLists.size() - videolist.size(), videolist.size());
        }
    }

    @Override
    public void shareMineFriend() {
        // Forwards the details stored by the last getVideoData(VisionDetailBean) call to
        // MineFriendActivity.
        startActivity(new Intent(this, MineFriendActivity.class)
                .putExtra("videoUserName", videoUserName)
                .putExtra("videoImageUrl", videoImageUrl)
                .putExtra("videoTitle", videoTitle)
                .putExtra("videoUrl", videoUrl)
                .putExtra("videoCoverImg", videoCoverImg)
                .putExtra("videoViewId", videoViewId)
                .putExtra("videoAuthorId", videoAuthorId));
    }

    @Override
    public void closeAct() {
        finish();
    }

    @Override
    public void addImgCache(String key, String filePath) {
        mShortVideoListAdapter.addImgCache(key, filePath);
    }

    @Override
    public void getVideoData(VisionDetailBean bean, VideoPlayAdapter.ViewHolder viewHolder) {
        // Hands the detail to the adapter for the given holder and keeps the fields that
        // shareMineFriend forwards.
        mShortVideoListAdapter.setVideoData(viewHolder, bean);
        videoUserName = bean.getData().getUsername();
        videoUrl = bean.getData().getViewurl();
        videoImageUrl = bean.getData().getOriginaluserImagUrl();
        videoTitle = bean.getData().getViewname();
        videoViewId = bean.getData().getViewid();
        videoAuthorId = bean.getData().getUserId();

        // The cover comes from the list entry whose id equals viewId, the current item's id; if
        // several entries match, the last one wins.
        for (int i = 0; i < videoLists.size(); i++) {
            if (viewId == videoLists.get(i).getViewId()) {
                videoCoverImg = videoLists.get(i).getCover();
            }
        }
    }

    @Override
    public void clickLove(VideoPlayAdapter.ViewHolder viewHolder, Boolean isLove) {
        mShortVideoListAdapter.upDateLoveIcon(viewHolder, isLove);
    }

    @Override
    public void clickSave(VideoPlayAdapter.ViewHolder viewHolder, Boolean isSave) {
        mShortVideoListAdapter.upDateSaveState(viewHolder, isSave);
    }

    @Override
    public void followActor(VideoPlayAdapter.ViewHolder viewHolder) {
        mShortVideoListAdapter.followActor(viewHolder);
        // Also posts an AttentionEvent(1) on the default EventBus.
        EventBus.getDefault().post(new AttentionEvent(1));

    }

    @Override
    public void subComment(VideoPlayAdapter.ViewHolder viewHolder, Boolean isDialogSub, boolean isReply) {
        mShortVideoListAdapter.upDateCommentInfo(viewHolder);

    }

    @Override
    public void initCommentDialog(AlertDialog commentDialog, RecyclerView commentList, TextView tvCommentNum, SmartRefreshLayout refreshList, EditText etComment, TextView tvConfirm) {
        this.commentDialog = commentDialog;
        this.commentList = commentList;
        this.tvCommentNum = tvCommentNum;
        this.refreshList = refreshList;
        this.etComment = etComment;
        this.tvConfirm = tvConfirm;
        this.refreshList.setEnableLoadmore(true);
        this.refreshList.autoLoadmore();
        this.refreshList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                compageNum++;
                // Requests the next page of 10 comments for videoId, the id last set by
                // onClickMessage or a dialog callback.
                mPresenter.getCommentsList(UiUtils.getUserId(), videoId, UiUtils.getToken(), compageNum, compageSize, viewHolder);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts comment paging at page 1.
                compageNum = 1;
                mPresenter.getCommentsList(UiUtils.getUserId(), videoId, UiUtils.getToken(), compageNum, compageSize, viewHolder);
            }
        });
    }

    @Override
    public void getCommentListData(VideoPlayAdapter.ViewHolder viewHolder, VisionCommentMoudle bean, long viewId, int compageNum) {
        // Answers for a video the user has already swiped past are ignored, since viewId now
        // belongs to the item playing.
        if (this.viewId != viewId) {
            return;
        }

        // Paging follows the page number the presenter reports; non-empty comment lists are added
        // to the danmaku.
        this.compageNum = compageNum;
        if (bean.getData().getComment().size() > 0) {
            danmuControl.addDanMuList(bean.getData().getComment());
        }
    }

    @Override
    public void subCommentInDialog() {
        // Trimmed text must be 1 to 100 characters; e.g. a 101-character message is rejected with
        // a toast and the input is kept for editing.
        String message = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            t("请输入评论的内容");
            return;
        } else if (message.length() > 100) {
            t("评论的内容不可超过100个字");
            return;
        }
        if (isReplay) { //isReplay 为 true 代表是 回复
            // Replies go to commentId from the type 6 event; clearing the flag makes the next send
            // a new comment.
            mPresenter.subReplayComment(UiUtils.getToken(), UiUtils.getUserId(), commentId, message, viewHolder, true);
            isReplay = false;
            etComment.setHint("");
        } else {
            mPresenter.subComment(UiUtils.getToken(), UiUtils.getUserId(), videoId, message, viewHolder, true);
            etComment.setHint("评论");
        }
        etComment.setText("");
        // The user's own comment is added to the danmaku at once with the local name and avatar,
        // without waiting for the server.
        List<VisionCommentMoudle.DataBean.CommentBean> comments = new ArrayList<>();
        VisionCommentMoudle.DataBean.CommentBean comment = new VisionCommentMoudle.DataBean.CommentBean();
        comment.setUsername(UiUtils.getUserName());
        comment.setContent(message);
        comment.setHeaderImage(UiUtils.getUserHeadIcon());
        comments.add(comment);
        danmuControl.addDanMuList(comments);
    }

    @Override
    public void getRedPackageState(int state, VideoPlayAdapter.ViewHolder viewHolder) {
        // This holder becomes the only one the red-package dialogs accept until another callback
        // replaces it.
        this.viewHolder = viewHolder;
        mShortVideoListAdapter.getRedPackageState(state, viewHolder);
    }

    @Override
    public void initGrabFilDialog(Dialog grabFailDialog) {
        this.grabFailDialog = grabFailDialog;
    }

    @Override
    public void showGrabFailDialog(VideoPlayAdapter.ViewHolder viewHolder) {
        // A fail dialog requested for any holder other than the stored one is ignored.
        if (this.viewHolder == null) {
            return;
        }
        if (this.viewHolder == viewHolder) {
            grabFailDialog.show();
        }
    }

    @Override
    public void initRedPackageDialog(Dialog redPackageDialog, TextView tv_name, TextView tv_redDes, ImageView iv_icon) {
        this.redPackageDialog = redPackageDialog;
        this.tv_name = tv_name;
        this.tv_redDes = tv_redDes;
        this.iv_icon = iv_icon;
    }

    @Override
    public void showRedPackageDialog(VideoPlayAdapter.ViewHolder viewHolder, int redPackageId, String redPackageDes, String portrait, String userName, int videoId, int storeId, Boolean isStroe, String videoPlayUrl) {
        if (this.viewHolder == null) {
            return;
        }
        // The dialog opens and its data is kept only when the request belongs to the stored
        // holder; grabRedPackage and getGrabRedResult later read redPackageId, videoId, userName,
        // portraitUrl and isStore from here.
        if (this.viewHolder == viewHolder) {
            redPackageDialog.show();
            this.redPackageId = redPackageId;
            tv_redDes.setText(redPackageDes);
            tv_name.setText(userName);
            this.videoId = videoId;
            this.storeId = storeId;
            this.isStore = isStroe;
            this.userName = userName;
            this.portraitUrl = portrait;
            this.videoPlayUrl = videoPlayUrl;

            GlideApp.with(this).load(portrait)
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .circleCrop()
                    .into(iv_icon);
        }
    }

    @Override
    public void grabRedPackage() {
        // Uses the package and video stored by showRedPackageDialog; the result arrives in
        // getGrabRedResult.
        mPresenter.getGrabRedResult(UiUtils.getToken(), UiUtils.getUserId(), videoId, redPackageId);
    }

    @Override
    public void getGrabRedResult(int data) {
        if (viewHolder == null) {
            return;
        }
        // A result of 0 shows the fail dialog through the presenter; any other value is written
        // into both success texts as the coin count, e.g. 5 puts 5 at the start of each.
        if (data == 0) {
            mPresenter.showGrabFailDialog(viewHolder);
            return;
        }
        tv_uname.setText(userName);
        tv_count.setText(data + "个金币");
        tv_bottomCount.setText(data + "个金币已到账，可到个人中心查看");
        // The shop button shows only when the red package's isStore flag was set in
        // showRedPackageDialog.
        if (isStore) {
            iv_toShop.setVisibility(View.VISIBLE);
        } else {
            iv_toShop.setVisibility(View.GONE);
        }

        GlideApp.with(this).load(portraitUrl)
                .centerCrop()
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .into(iv_portrait);
        grabRedSucDialog.show();
        goldGifDialog.show();
        // The gold animation dialog closes after 2000 ms if still showing; the success dialog
        // stays open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (goldGifDialog.isShowing()) {
                    goldGifDialog.dismiss();
                }

            }
        }, 2000);

    }


    @Override
    public void initGrabRedSucDialog(Dialog grabRedSucDialog, ImageView iv_portrait, TextView tv_uname, TextView tv_count, TextView tv_bottomCount, ImageView iv_toShop) {
        this.grabRedSucDialog = grabRedSucDialog;
        this.iv_portrait = iv_portrait;
        this.tv_uname = tv_uname;
        this.tv_count = tv_count;
        this.tv_bottomCount = tv_bottomCount;
        this.iv_toShop = iv_toShop;
    }

    /*
    initGoldGifDialog
     */
    @Override
    public void initGoldGifDialog(Dialog goldGifDialog) {
        this.goldGifDialog = goldGifDialog;
    }

    @Override
    public void showShareRedDialog() {
        // Shares a fixed download page with a fixed title and a text naming userName from the last
        // red package.
        mPresenter.showShareRedDialog(this, "http://app.example:9000/page/downLoad/downLoad", "黄金波", "我领取了" + userName + "的红包,赶快来黄金波赚取金币吧!");
    }

    @Override
    public void jumpToStore() {
        // detailBean must be loaded for the current item, since its store type is read here.
        int storeType = mShortVideoListAdapter.detailBean.getData().getStoreType();
        mPresenter.jumpToShop(this, storeId, videoPlayUrl, storeType);
    }

    @Override
    public void shareVideo(int type) {
        String descOnly = UiUtils.getUserName() + "邀请您精彩视频,快来观看啊";
        // Codes 101 to 105 go to shareSina, shareToWXSession with 1 or 2, shareQQ and shareZone;
        // any other code shares nothing but still closes the dialog.
        switch (type) {
            case 101:
                uiUtils.shareSina(shareUrl, videoName, descOnly, portraitUrl);
                break;
            case 102:
                MobShareUtil.shareToWXSession(VideoPlayActivity.this, videoName, shareUrl, descOnly, portraitUrl, 1, "mic");
                break;
            case 103:
                MobShareUtil.shareToWXSession(VideoPlayActivity.this, videoName, shareUrl, descOnly, portraitUrl, 2, "mic");
                break;
            case 104:
                uiUtils.shareQQ(shareUrl, videoName, descOnly, portraitUrl);
                break;
            case 105:
                uiUtils.shareZone(shareUrl, videoName, descOnly, portraitUrl);
                break;
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

    }

    @Override
    public void showShareDialog(VideoPlayAdapter.ViewHolder viewHolder, String shareUrl, String userName, Boolean isLiving, String downLoadUrl, int videoId, String videoName, int videoUseId, String portrait) {
        // Stores the targets that copyShareUrl, reportUser, downLoadVideo, clickQcode and
        // shareVideo use afterwards, then shows the dialog set in initShareDialog.
        this.viewHolder = viewHolder;
        this.shareUrl = shareUrl;
        this.userName = userName;
        this.isLiving = isLiving;
        this.downLoadUrl = downLoadUrl;
        this.videoId = videoId;
        this.videoUserId = videoUseId;
        this.videoName = videoName;
        this.portraitUrl = portrait;
        shareDialog.show();
    }

    @Override
    public void initShareDialog(Dialog shareDialog, CircleSeekBar circleSeekBar, TextView tv_percent, RelativeLayout rl_seek) {
        // The ring, percent text and container are the download progress display that showProgress
        // drives.
        this.shareDialog = shareDialog;
        this.circleSeekBar = circleSeekBar;
        this.tv_percent = tv_percent;
        this.rl_seek = rl_seek;
    }

    @Override
    public void copyShareUrl() {
        Log.i("yang", "copyShareUrl: " + shareUrl);
        // 从API11开始android推荐使用android.content.ClipboardManager
        // 为了兼容老版本，此处采用android.text.ClipboardManager
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareUrl);
        t("已复制");
        shareDialog.dismiss();
    }

    @Override
    public void reportUser() {
        Log.i("yang", "reportUser: " + videoId);
        // Opens the report screen for videoId from the last share dialog and closes the dialog.
        Intent intent = new Intent(mContext, ActReport.class);
        intent.putExtra("viewid", (int) videoId);
        startActivity(intent);
        shareDialog.dismiss();
    }

    @Override
    public void downLoadVideo() {
        Log.i("yang", "downLoadVideo: " + downLoadUrl + videoName);
        // A null or empty name stops the download with a toast.
        if (TextUtils.isEmpty(videoName)) {
            t("文件名错误，请重试");
            return;
        }

        // Names longer than 8 characters become their first 6 plus three dots, e.g. a 10-character
        // name turns into 9 characters; names of up to 8 are kept. getVideoDownLoadUrl applies the
        // same rule, so the check and the saved file share a name.
        if (videoName != null && videoName.length() > 8) {
            fileName = videoName.substring(0, 6) + "...";
        } else {
            fileName = videoName;
        }

        String bastPath = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        String videoPath = fileName + ".mp4";
        File file = new File(bastPath, videoPath);
        // If that file already exists under DCIM/Camera no request is made; otherwise the
        // presenter is asked with the user's living id and videoId.
        if (file.exists()) {
            t("当前视频已保存在相册");
        } else {
            mPresenter.downLoadVideo(UiUtils.getToken(), UiUtils.getUserLivinId(), videoId);
        }


    }

    @Override
    public void clickQcode() {
        shareDialog.dismiss();
        tvName.setText(userName + "：");
        // The title gets a different prefix when the author was live at share time.
        if (isLiving) {
            tvTitle.setText("正在直播中~" + videoName);
        } else {
            tvTitle.setText("~" + videoName);
        }
        try {
            // The QR encodes shareUrl at 105 dp in pixels; on a WriterException the old image
            // stays and the dialog still opens.
            qrCode = BitmapUtils.createQRCode(shareUrl, DimenUtils.dp2px(105));
            iv_code.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        qCodeDialog.show();
    }

    @Override
    public void showProgress(int percent, String downloadUrl) {

        String videoUrl = "";
        // A toast marks completion for any download, even one for another item.
        if (percent == 100) {
            t("下载完成");
        }
        // Downloads are matched against the url of the item now playing.
        if (mCurrentPosition < videoLists.size()) {
            videoUrl = videoLists.get(mCurrentPosition).getViewurl();
        }
        // Progress is drawn only when the reported url equals that item's url, e.g. 40 shows the
        // ring at 40; for other items the ring is hidden. At 100 the ring, text and
        // mPresenter.conn are reset for the next download.
        if (!StringUtils.isEmpty(videoUrl) && downloadUrl.equals(videoUrl)) {
            if (rl_seek.getVisibility() != View.VISIBLE) {
                rl_seek.setVisibility(View.VISIBLE);
            }
            circleSeekBar.setCurProcess(percent);
            tv_percent.setText("%" + percent);
            if (percent == 100) {//下载完成 重置状态
                rl_seek.setVisibility(View.INVISIBLE);
                tv_percent.setText("");
                circleSeekBar.setCurProcess(0);
                mPresenter.conn = null;
            }
        } else {
            rl_seek.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void saveQcode() {
        // Saving needs a QR made by clickQcode first; otherwise nothing happens.
        if (qrCode != null) {
            BitmapUtils.saveImageToGallery(this, qrCode);
        }
    }

    @Override
    public void initQCodeDialog(AlertDialog qCodeDialog, GradientTextView tvName, TextView tvTitle, ImageView iv_code) {
        this.qCodeDialog = qCodeDialog;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.iv_code = iv_code;
    }

    @Override
    public void getVideoDownLoadUrl(String data) {
        Log.i("yang", "getVideoDownLoadUrl: " + data);
        if (videoName != null && videoName.length() > 8) {
            fileName = videoName.substring(0, 6) + "...";
        } else {
            fileName = videoName;
        }
        // Downloads from the returned url into a file named by the same shortening rule as
        // downLoadVideo.
        mPresenter.downLoadVision(data, this, fileName + ".mp4");
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    protected void onDestroy() {
        // Unbinds views, leaves EventBus, stops the playing video and releases the danmaku view.
        super.onDestroy();
        bind.unbind();
        EventBus.getDefault().unregister(this);
        if (null != mShortVideoListAdapter) {
            mShortVideoListAdapter.stopCurVideoView();
        }
        if (videoPlayDanmaku != null) {
            videoPlayDanmaku.release();//释放弹幕
            videoPlayDanmaku = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoPlayDanmaku != null) {
            videoPlayDanmaku.release();//释放弹幕
            videoPlayDanmaku = null;
        }
        // For feed type 3, MainActivity is started in a new task after leaving.
        if (type == 3) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * Starts the video at the last completely visible position when it differs from the current
     * one; the same position does nothing, so repeated idle callbacks do not restart playback.
     */
    private void startCurVideoView() {
        try {
            // Hides a download ring left over from the previous item.
            if (null != rl_seek) {
                rl_seek.setVisibility(View.INVISIBLE);
            }

            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) mVideoList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            if (lastCompletelyVisibleItemPosition < 0) return;

            if (mCurrentPosition != lastCompletelyVisibleItemPosition) {

                // With more than 5 items, reaching one of the last four asks for the next page:
                // with 12 items, position 8 is greater than 7 and posts a VideoPlayEvent of type
                // 1.
                if (videoLists.size() > 5 && lastCompletelyVisibleItemPosition > videoLists.size() - 5) {
                    VideoPlayEvent playEvent = new VideoPlayEvent();
                    playEvent.type = 1;
                    EventBus.getDefault().post(playEvent);
                }

                mCurrentPosition = lastCompletelyVisibleItemPosition;

                // Only item views tagged with their position as an Integer match; with no match
                // nothing starts, but mCurrentPosition has already moved.
                View viewByPosition = mVideoList.findViewWithTag(mCurrentPosition);
                if (null != viewByPosition) {
                    VideoPlayAdapter.ViewHolder holder = (VideoPlayAdapter.ViewHolder) mVideoList.getChildViewHolder(viewByPosition);
                    mShortVideoListAdapter.setCurViewHolder(holder);
                    mShortVideoListAdapter.startCurVideoView();
                    mShortVideoListAdapter.updateView();
                    getVideoDetail(lastCompletelyVisibleItemPosition, holder);
                }


                // Clears leftover progress on the presenter's seek bar when the item changes.
                CircleSeekBar circleSeekBar = mPresenter.getCircleSeekBar();
                if (circleSeekBar != null && circleSeekBar.getCurProcess() != 0) {
                    circleSeekBar.setVisibility(View.INVISIBLE);
                    circleSeekBar.setCurProcess(0);
                }
            }

        } catch (Exception e) {
            // Any exception is logged and playback stays as it was.
            e.printStackTrace();
        }

    }

    /**
     * Marks the item at the position as current by viewId, requests its details, counts a play,
     * moves the danmaku to this holder and asks for its first comments. The previous DanmakuView
     * is cleared and released before the new control is made, so the old one stops drawing.
     */
    public void getVideoDetail(int lastCompletelyVisibleItemPosition, VideoPlayAdapter.ViewHolder holder) {
        try {
            viewId = videoLists.get(lastCompletelyVisibleItemPosition).getViewId();
            mPresenter.getVideoData(UiUtils.getToken(), UiUtils.getUserId(), videoLists.get(lastCompletelyVisibleItemPosition).getViewId(), holder);
            mPresenter.addPlayNum(videoLists.get(lastCompletelyVisibleItemPosition).getViewId());
            if (danmuControl != null) {
                danmuControl.clearAndStopDanMu();
                videoPlayDanmaku.clearDanmakusOnScreen();//清空
                videoPlayDanmaku.clear();
                videoPlayDanmaku.release();
            }
            videoPlayDanmaku = holder.videoPlayInfoDanmaku;
            danmuControl = new DanMuVideoControl(mContext, holder.videoPlayInfoDanmaku);
            danmuControl.setDanMuClickListener(this);
            // Page 1 with 100 entries; getCommentListData accepts the answer only while viewId
            // still matches.
            mPresenter.getCommentsList(UiUtils.getUserId(), viewId, UiUtils.getToken(), 1, 100, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoData(VideoPlayEvent playEvent) {
        if (playEvent.type == 1) {
            // The page number is raised before dispatch, and the feed type set in receiveData
            // picks the request; types 3 and 12 share newViewCut and type 5 requests nothing.
            pageNum++;
            if (type == 14) {
                mPresenter.getMusicList((int) musicViewId, musicType, pageSize, pageNum);
                Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
            } else if (type == 13) {
                mPresenter.searchAchor(pageSize, pageNum, nameorid, "microview");
                Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
            } else if (type == 12) {
                mPresenter.newViewCut(pageNum, excludeId, cityName);
                Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
            } else if (type == 11) {
                mPresenter.newAttention(pageSize, pageNum);
                Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
            } else if (type == 1) {
                mPresenter.getNewSquareVideoData(UiUtils.getToken(), pageSize, pageNum, minVideoId, maxVideoId, idss);
                Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
            } else if (type == 3) {
                mPresenter.newViewCut(pageNum, excludeId, cityName);
            } else if (type == 4) {
                mPresenter.userPublish(UiUtils.getToken(), UiUtils.getUserId(), toUserId, pageNum, pageSize);
            } else if (type == 5) {
                //微视自己发布
            } else if (type == 6) {
                mPresenter.getPersonalVideo(UiUtils.getToken(), achorId, pageSize, pageNum);
            } else if (type == 2) {
                mPresenter.getCityVideo(UiUtils.getToken(), pageSize, pageNum, cityId);
            }

        } else if (playEvent.type == 2) { //选中页面时 滚动到条目获取详情
            try {
                // Fetches details and counts a play for the item at visiblePosition with the
                // holder carried by the event; an out-of-range position is only logged.
                mPresenter.getVideoData(UiUtils.getToken(), UiUtils.getUserId(), videoLists.get(playEvent.visiblePosition).getViewId(), playEvent.viewHolder);
                mPresenter.addPlayNum(videoLists.get(playEvent.visiblePosition).getViewId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (playEvent.type == 3) {

        } else if (playEvent.type == 4) {
            // Types 4 and 5 set the follow state shown for playEvent.userId to true and false
            // respectively.
            mShortVideoListAdapter.followActorOther(playEvent.userId, true);
        } else if (playEvent.type == 5) {
            mShortVideoListAdapter.followActorOther(playEvent.userId, false);
        } else if (playEvent.type == 6) { //回复
            // Arms reply mode: the next send from the dialog replies to commentId and the hint
            // shows the target's name.
            isReplay = true;
            commentId = playEvent.commentId;
            ItemCountPos = playEvent.ItemCount;
            typepos = playEvent.type;
            etComment.setHint("@" + playEvent.userName);
        } else if (playEvent.type == 7) { //评论弹窗dimess
            // Closes the comment dialog only if it exists and is showing.
            if (commentDialog != null && commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
        } else if (playEvent.type == 8) {
            if (mShortVideoListAdapter.detailBean != null) {
                // Opens the author's page only once detail for the current item is loaded.
                mPresenter.goPersonalHomePage(mShortVideoListAdapter.detailBean.getData(), true);
            }
        } else if (playEvent.type == 9) {

            // Ignored while the activity is not in the foreground.
            if (!isShowAct) return; //退出页面

            // With an item after the current one, open dialogs close and the list scrolls on; at
            // the last item the video loops. E.g. 10 items at position 9: 10 is not greater than
            // 10, so it loops.
            if (mShortVideoListAdapter.getItemCount() > mCurrentPosition + 1) { //滑动

                if (commentDialog != null && commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                if (qCodeDialog != null && qCodeDialog.isShowing()) {
                    qCodeDialog.dismiss();
                }

                mVideoList.post(runnable);
            } else {
                mShortVideoListAdapter.resetPlayLooping();//重复播放
            }
        }
    }

    /**
     * Smooth-scrolls to the item after mCurrentPosition; once the scroll settles, the idle
     * listener in onCreate starts that video.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            RecyclerViewManager.smoothMoveToPosition(mVideoList, mCurrentPosition + 1);
        }
    };

    /*
    弹幕删除
     */
    Dialog commentDelete;
    /**
     * Buttons of the delete sheet built in onCreate.
     */
    Button deleteBtn;
    Button cancelBtn;
    /**
     * Bubble id picked in onDanMuClick and read by the delete button.
     */
    String deleteCommentId;
    /**
     * Target user for type 4 paging, copied from the received event.
     */
    long toUserId;


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        try {
            super.onNetworkConnected(type);
            // Any network type whose name is not WIFI shows the data warning toast; exceptions are
            // only logged.
            if (!type.name().equals("WIFI")) {
                t("您正在使用移动网络观看，请注意您的流量");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveData(VisionEvents events) {
        if (isReceived) {
            pageNum = events.pagenum;
            pageSize = events.pagesize;
            type = events.type;
            Log.i("yang", "receiveData: " + type);
            currentPosition = events.currentposition;
            videoLists.addAll(events.datalist);
            cityId = events.cityId;
            achorId = events.achorId;
            viewId = events.viewid;
            toUserId = events.toUserid;
            excludeId = events.excludeId;
            nameorid = events.nameorid;
            idss.add((long) 80);
            // For type 1 the received list must be non-empty, since its first item supplies min,
            // max and the idss list that replaces the default.
            if (type == 1) {
                minVideoId = videoLists.get(0).min;
                maxVideoId = videoLists.get(0).max;
                idss.clear();
                idss = videoLists.get(0).idss;
            }
            // Only type 14 needs the music id and type for paging.
            if (type == 14) {
                musicType = events.musicType;
                musicViewId = events.musicViewId;
            }
            isReceived = false;
            Log.i("yang", "getVideoData: " + idss + "++++" + pageNum + pageSize);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWXShareStatus(WXShareEvent event) {
        if (event.isShareSuc()) {
            if (event.getStatus() == 1 && event.getTransaction().equals("mic")) {
                try {
                    mPresenter.addShareNum((int) videoId);
                    mShortVideoListAdapter.upDateShareState(viewHolder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DeleteCommentCallBack back) {
        // Value 1 toasts, resets comment paging and updates the stored holder's comment info;
        // value 2 only toasts; other values do nothing.
        if (back.getDeleteCallBack() == 1) {
            ToastUtils.s(mContext, "删除成功！");
            compageNum = 1;
            mShortVideoListAdapter.deleteCommentInfo(viewHolder);
        } else if (back.getDeleteCallBack() == 2) {
            ToastUtils.s(mContext, "删除失败");
        }
    }

    @Override
    public void onDanMuClick(String deleteCommentId) {
        // Tapping a bubble opens the delete sheet only when userId equals the author of the
        // current video; detailBean must already be loaded.
        if (userId == mShortVideoListAdapter.detailBean.getData().getUserId()) {
            this.deleteCommentId = deleteCommentId;
            commentDelete.show();
        }

    }


    /**
     * How many items ahead the preloader fetches images.
     */
    private static final int PRELOAD_AHEAD_ITEMS = 5;

    /**
     * Static, so all instances share it; true between onResume and onPause.
     */
    static public boolean isShowAct = false;

    public void showLiveDialogVideo(String replaceUrl) {
        try {
            String brand = GoldLivingApp.getAppInstance().brand;
            // When Utils.getSystemBuild() equals TYPE_TOAST and a url is given, one brand goes
            // through the permission check, devices where RomUtil.isMiui() is false get a
            // MiExToast created once, and the others also get the permission check.
            if (Utils.getSystemBuild() == WindowManager.LayoutParams.TYPE_TOAST) {
                if (replaceUrl != null) {

                    if (brand.equals("samsung")) {

                        checkShowDialog(replaceUrl);

                        return;
                    }


                    //判断是否为小米手机
                    if (!RomUtil.isMiui()) {

                        if (miToast == null) {

                            miToast = new MiExToast(this, replaceUrl, "micvideo");
                            miToast.setDuration(Toast.LENGTH_SHORT);
                            miToast.show();
                            miToast.setPlayer();
                        }

                    } else {
                        checkShowDialog(replaceUrl);
                    }
                }
            } else {
                //判断是否有权限
                checkShowDialog(replaceUrl);
            }

        } catch (Exception e) {

        }
    }


    private void checkShowDialog(String replaceUrl) {
        // Without overlay permission, two brands get a toast pointing to the system setting and
        // others get checkCompatAlert; with permission, the live dialog is shown.
        if (!SettingsCompat.canDrawOverlays(this)) {

            if (GoldLivingApp.getAppInstance().brand.equals("OPPO") || GoldLivingApp.getAppInstance().brand.toUpperCase().equals("VIVO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
                return;
            }

            checkCompatAlert();
        } else {

            showLiveDialog(replaceUrl);
        }
    }

    private void checkCompatAlert() {

        // Built once and reused; the positive button opens the overlay settings page through
        // SettingsCompat and the negative one cancels.
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this).setTitle("小波提示")
                    .setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(mContext);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    })
                    .create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
        }
        checkCompatDialog.show();
    }

    private void showLiveDialog(String replaceUrl) {
        // The live dialog is created once per activity and only for a non-null url; closing from
        // inside it finishes this activity. A null url with no earlier dialog shows nothing.
        if (replaceUrl != null && liveDialog == null) {
            liveDialog = new LiveDialog(this, replaceUrl, "micvideo");
            liveDialog.setPlayer();
            liveDialog.setCloseActivity(new LiveDialog.CloseActivity() {
                @Override
                public void closeAct() {
                    finish();
                }
            });
        }
        if (liveDialog != null && !liveDialog.isShowing()) {
            liveDialog.show();
        }

    }

    @Override
    public void onClickMessage(int viewId, VideoPlayAdapter.ViewHolder viewHolder) {
        // Toggles the comment dialog for viewId and keeps the holder for later comment calls;
        // opening it raises the keyboard 200 ms later, after the dialog has been shown.
        videoId = viewId;
        this.viewHolder = viewHolder;
        if (commentDialog.isShowing()) {
            commentDialog.dismiss();
        } else {
            commentDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(etComment);
                }
            }, 200);
        }
    }

    public void showKeyboard(EditText text) {
        if (text != null) {
            // The field is made focusable and focused first, since showSoftInput acts on the
            // focused view.
            text.setFocusable(true);
            text.setFocusableInTouchMode(true);
            text.requestFocus();
            InputMethodManager imm = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(text, 0);
        }
    }

    @Override
    public void longClick() {
        // Long press toggles the adapter's overlay views.
        mShortVideoListAdapter.hidOrShow();
    }

    @Override
    public void autoChangeVideo() {
        // Same advance-or-loop rule as the type 9 event, but without the isShowAct check and with
        // the scroll posted 300 ms later.
        if (mShortVideoListAdapter.getItemCount() > mCurrentPosition + 1) { //滑动
            if (commentDialog != null && commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            if (qCodeDialog != null && qCodeDialog.isShowing()) {
                qCodeDialog.dismiss();
            }
            handler.postDelayed(runnable, 300);
        } else {
            mShortVideoListAdapter.resetPlayLooping();//重复播放
        }
    }

}
