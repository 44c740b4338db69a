/*
 * Runs a full-screen list of short videos. Each item holder owns a player view, a cover image and
 * overlay controls; binding resets the overlays, loads the cover through Glide and attaches the
 * touch, completion and info listeners. Only one holder at a time is current (mCurViewHolder): it
 * must be chosen before startCurVideoView can play it. setVideoData must then supply detailBean
 * before any click handler that reads it. Methods such as setVideoData and the count updaters act
 * only when the holder passed in is the current one. The adapter-wide detailBean, isLooping and
 * isShow values are read by the callbacks of every holder, and the constructor's Glide requests
 * also serve the list preloader.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GlideRequest;
import com.li.newhuangjinbo.GlideRequests;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.music.ActOriginalMusicList;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.VideoPlayPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.map.MapNavigationActivity;
import com.li.newhuangjinbo.views.shop.ShopWebViewActivity;
import com.li.newhuangjinbo.widget.GLInputTextMsgDialog;
import com.li.newhuangjinbo.widget.MarqueeView;
import com.li.newhuangjinbo.widget.MusicButton;
import com.li.newhuangjinbo.widget.heartdouble.DoubleClickView;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Also acts as Glide's preload model provider, offering list items so their images can be
 * requested before they scroll into view.
 */
public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.ViewHolder> implements ListPreloader.PreloadModelProvider<WeiShiBean.DataBean> {
    /**
     * Tracks whether the overlay layout rlMain is visible. hidOrShow toggles it, and every bind
     * applies it, so newly bound holders keep the user's choice.
     */
    private boolean isShow = true;


    /**
     * 播放视频回调
     */
    public interface VideoPlayAdapterListener {
        /**
         * The first argument receives the value of detailBean's getViewid, not an Android view id.
         */
        void onClickMessage(int viewId, ViewHolder holder);

        /**
         * Called by the completion listener when looping is off, so the listener decides what
         * plays next.
         */
        void autoChangeVideo();

        /**
         * Forwarded from a long press on the double-tap view.
         */
        void longClick();
    }

    /**
     * The constructor replaces this with the caller's list object itself rather than a copy, so
     * the adapter reads whatever that list holds at bind time.
     */
    private List<WeiShiBean.DataBean> videoLists = new ArrayList<>();

    VideoPlayAdapterListener videoPlayAdapterListener;
    private VideoPlayPresenter mPresenter;

    private Context mContext;
    private GLInputTextMsgDialog glInputTextMsgDialog;

    /**
     * The holder whose video is played, paused and updated. It stays null until
     * onViewAttachedToWindow or setCurViewHolder assigns it. The runnable, clearImg, hidOrShow,
     * updateView and followActorOther all require it to be non-null.
     */
    public ViewHolder mCurViewHolder;
    /**
     * The last position bound, shared by all holders. onBindViewHolder skips most of its reset
     * work when asked for this same position again.
     */
    private int mCurrentPosition = -1;
    /**
     * When true, a finished video restarts on the same holder; when false, completion asks the
     * listener to change video.
     */
    private boolean isLooping = true;
    /**
     * Set when the info listener paused playback by itself; it makes resumeCurVideoView reload the
     * video through startCurVideoView instead of calling plain start.
     */
    private boolean isOtherPaush = false;

    Handler handler = new Handler();
    //隐藏当前封面
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCurViewHolder.coverImage.setVisibility(View.GONE);
        }
    };

    /**
     * Sets up each presenter dialog once against the given context, so later presenter calls can
     * show them. fullRequest is a center-cropped request with a grey placeholder. thumbRequest
     * fetches a 75-pixel version, caches the source data on disk and cross-fades it in. Binding
     * and preloading both use thumbRequest as the thumbnail.
     */
    public VideoPlayAdapter(Context context, List<WeiShiBean.DataBean> mData, VideoPlayPresenter mPresenter, ViewPreloadSizeProvider viewPreloadSizeProvider) {
        this.videoLists = mData;
        this.mPresenter = mPresenter;
        glInputTextMsgDialog = new GLInputTextMsgDialog(context, R.style.InputDialog);
        mPresenter.initCommentDialog(context);
        mPresenter.initGrabFailDialog(context);
        mPresenter.initGrabRedPachageDialog(context);
        mPresenter.initGrabRedSucDialog(context);
        mPresenter.initShowGoldGif(context);
        mPresenter.initShareDialog(context);
        mPresenter.initQcodeDialog(context);
        mContext = context;

        requestManager = GlideApp.with(context);
        glideRequests = GlideApp.with(context);
        fullRequest = glideRequests.asDrawable()
                .centerCrop()
                .placeholder(new ColorDrawable(Color.GRAY));
        thumbRequest = glideRequests.asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(75)
                .transition(DrawableTransitionOptions.withCrossFade());

        this.viewPreloadSizeProvider = viewPreloadSizeProvider;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("VideoPlay", "onCreateViewHolder: ");
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_short_video, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // Each new holder's cover image is handed to the preload size provider, which supplies the
        // dimensions that preload requests use.
        viewPreloadSizeProvider.setView(holder.coverImage);

        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i("VideoPlay", "onBindViewHolder: ");
        if (isShow) {
            holder.rlMain.setVisibility(View.VISIBLE);
        } else {
            holder.rlMain.setVisibility(View.INVISIBLE);
        }
        holder.videoPlayInfoDanmaku.clear();
        holder.tvVisionName.clearComposingText();
        holder.tvVisionName.scrollTo(0, 0);
        // Binding 4 and then 4 again stops here on the second call, so that holder keeps its
        // earlier listeners, cover and video path.
        if (mCurrentPosition == position)
            return;
        mCurrentPosition = position;
        holder.holderRootView.setTag(position);
        holder.rlTop.setVisibility(View.GONE);
        holder.rlInput.setVisibility(View.GONE);
        holder.tvVisionName.setVisibility(View.GONE);
        holder.llUserInfo.setVisibility(View.GONE);
        holder.ivHongbao.setVisibility(View.GONE);
        holder.llXiaoxi.setVisibility(View.GONE);
        holder.llLove.setVisibility(View.GONE);
        holder.llShare.setVisibility(View.GONE);
        holder.ivSave.setVisibility(View.GONE);
        holder.ll_change.setVisibility(View.GONE);
        holder.coverImage.setVisibility(View.VISIBLE);
        //设置播放的位置
        holder.mCurrentPosition = position;
        WeiShiBean.DataBean bean = videoLists.get(position);
        //设置封面
        String cachedCoverPath = imgCache.get("" + bean.getCover());
        // The thumbnail loads the same cover at 75 pixels, so a small image shows quickly while
        // the full one loads. rollbk replaces the grey placeholder and is also shown if the load
        // fails.
        fullRequest
                .load(bean.getCover())
                .centerCrop()
                .placeholder(R.drawable.rollbk)
                .error(R.drawable.rollbk)
                .thumbnail(thumbRequest.load(bean.getCover()))
                .into(holder.coverImage);

        // Stored only here; startCurVideoView loads it into the player when this holder becomes
        // current.
        holder.videoPath = videoLists.get(position).getViewurl();
        holder.doubleView.setOnTouchListener(new DoubleClickView.OnTouchListener() {
            @Override
            public void singleClick() {
                Log.i("nnn", "singleClick: ");
                // A single tap toggles the current holder. While it is playing, the tap pauses it,
                // shows the pause icon and stops music; otherwise it starts the video, hides the
                // icon and restarts music through the presenter.
                if (mCurViewHolder.videoView.isPlaying()) {
                    mCurViewHolder.ivPause.setVisibility(View.VISIBLE);
                    mCurViewHolder.videoView.pause();
                    stopMusic();
                } else {
                    mCurViewHolder.videoView.start();
                    mCurViewHolder.ivPause.setVisibility(View.GONE);
                    resumeMusic();
                }
            }

            @Override
            public void longClick() {
                videoPlayAdapterListener.longClick();
            }

            @Override
            public void doubleClick() {
                // A double tap can only like and never unlike: once isCanZan is false, further
                // double taps do nothing. The count comes from tvLove's Integer tag, so a tag of
                // 12 shows and stores 13; with no Integer tag, num stays 0.
                if (holder.isCanZan) {
                    holder.ivLove.setImageResource(R.drawable.clickcxdz);
                    int num = 0;
                    if (holder.tvLove.getTag() instanceof Integer) {
                        num = ((int) holder.tvLove.getTag()) + 1;
                    }
                    holder.tvLove.setText(UiUtils.setPlayOrViewTimes(num));
                    holder.tvLove.setTag(num);
                    holder.isCanZan = false;
                    // Uses the position captured when this holder was bound to pick the video id.
                    mPresenter.clickLove(UiUtils.getUserId(), videoLists.get(position).getViewId(), mCurViewHolder);
                }
            }
        });
        // The single input dialog gets a new send listener on every new bind. The text is posted
        // with detailBean's viewid and mCurViewHolder, so it goes to the video current at send
        // time. The tixing flag is not used, and false is always passed.
        glInputTextMsgDialog.setmOnTextSendListener(new GLInputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tixing) {
                mPresenter.subComment(UiUtils.getToken(), UiUtils.getUserId(), detailBean.getData().getViewid(), msg, mCurViewHolder, false);
            }
        });
        holder.shopLay.setVisibility(View.GONE);
        holder.ivNavagation.setVisibility(View.GONE);
        holder.videoPlayInfoYcLay.setVisibility(View.GONE);
        holder.videoPlayInfoLay.setVisibility(View.GONE);
        holder.play_info_goods.setVisibility(View.GONE);
        // Stops the music button, the marquee and the note animations left running on this
        // recycled holder from the video it showed before.
        holder.videoPlayInfoYc.stopMusic();
        holder.mrqueeView.stopRoll();
        holder.videoPlayInfoMusic1.clearAnimation();
        holder.videoPlayInfoMusic2.clearAnimation();
        holder.videoPlayInfoMusic3.clearAnimation();

        // The player's own looping is turned off, and the completion listener below loops by hand,
        // so that changing isLooping takes effect on the next completion.
        holder.videoView.setLooping(false);
        holder.videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // With isLooping set, the same holder is restarted unless it is already playing;
                // otherwise the listener, if one is set, is asked to change video.
                if (isLooping) {
                    if (!holder.videoView.isPlaying())
                        holder.videoView.start();
                } else {
                    if (videoPlayAdapterListener != null)
                        videoPlayAdapterListener.autoChangeVideo();
                }
            }
        });
        holder.videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Only info code 10002 is handled. If VideoPlayActivity.isShowAct is false, the
                // current video is paused and isOtherPaush is set, so resumeCurVideoView later
                // reloads it instead of resuming.
                switch (what) {
                    case 10002:
                        if (!VideoPlayActivity.isShowAct) {
                            pauseCurVideoView();
                            isOtherPaush = true;
                        }
                        break;
                }
            }
        });
        //描述文字可滚动
        holder.tvVisionName.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Stops the parent from intercepting touches on press and move, so dragging scrolls the
        // description instead of the list; lifting the finger hands control back. Returning false
        // still lets the text view handle the event itself.
        holder.tvVisionName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下时拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {//移动时拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {//抬起时不拦截
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // The loop icon mapping is cycleno while looping and cycle while auto-advancing.
        // startCurVideoView, resetPlayLooping and the ll_change click use the same mapping.
        if (isLooping)
            holder.ll_change_img.setImageResource(R.drawable.cycleno);
        else
            holder.ll_change_img.setImageResource(R.drawable.cycle);
    }

    @Override
    public int getItemCount() {
        return videoLists.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        Log.i("VideoPlay", "onViewAttachedToWindow: ");
            // Only the first holder to attach becomes current automatically; after that, only
            // setCurViewHolder changes it.
            if (mCurViewHolder==null){
                mCurViewHolder=holder;
                mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        Log.i("VideoPlay", "onViewDetachedFromWindow: ");

        // Any holder leaving the window has its playback stopped, whether or not it is current.
        // mCurViewHolder is not cleared here.
        holder.videoView.stopPlayback();

    }

    public void setCurViewHolder(VideoPlayAdapter.ViewHolder holder) {

        Log.i("VideoPlay", "setCurViewHolder: ");

        mCurViewHolder = holder;
    }

    /**
     * There are three paths. After a pause made by the info listener, it reloads through
     * startCurVideoView. Otherwise it tries plain start and hides the pause icon. If start throws,
     * it falls back to startCurVideoView.
     */
    public void resumeCurVideoView() {
        if (mCurViewHolder != null) {
            if (isOtherPaush) {
                isOtherPaush = false;
                startCurVideoView();
                return;
            }
            try {
                mCurViewHolder.videoView.start();
                mCurViewHolder.ivPause.setVisibility(View.GONE);
            } catch (Exception e) {
                startCurVideoView();
            }

        }
    }

    public void startCurVideoView() {
        // Does nothing while the current holder is already playing. Otherwise it refreshes the
        // loop icon, sets the stored path again before starting, installs a size listener and
        // hides the pause icon.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying()) {
            if (isLooping)
                mCurViewHolder.ll_change_img.setImageResource(R.drawable.cycleno);
            else
                mCurViewHolder.ll_change_img.setImageResource(R.drawable.cycle);
            Log.i("VideoPlay", "startCurVideoView: ");
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            mCurViewHolder.videoView.start();
            Log.i("VideoPlay", "startCurVideoView: " + mCurViewHolder.videoView.getDisplayOrientation());

            mCurViewHolder.videoView.setOnVideoSizeChangedListener(new PLOnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    Log.i("VideoPlay", "onVideoSizeChanged: " + width + height);
                    Log.i("VideoPlay", "onVideoSizeChanged: " + Utils.getScreenWidth(mContext) + Utils.getScreenHeight(mContext));
                    if (Utils.getScreenWidth(mContext) / Utils.getScreenHeight(mContext) > 0.5) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCurViewHolder.videoView.getLayoutParams(); // 获取布局参数
                        // In the width-fit branches, a is the screen width divided by the video
                        // width, and the height grows by the same factor. A 720x1280 video on a
                        // 1080-pixel-wide screen gives a = 1.5, width 1080 and height 1920.
                        float a = (float) Utils.getScreenWidth(mContext) / width;
                        params.width = Utils.getScreenWidth(mContext); // 设置新的宽度，注意是像素值
                        // 计算新的高度：原高度 * 宽度的增量/原宽度 = 高度的增量
                        params.height = (int) (a * height); // 设置新的高度
                    } else if (width / height < 0.6) {
                        // Uses the same display aspect ratio mode 2 that the holder constructor
                        // sets.
                        mCurViewHolder.videoView.setDisplayAspectRatio(2);
                    } else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCurViewHolder.videoView.getLayoutParams(); // 获取布局参数
                        float a = (float) Utils.getScreenWidth(mContext) / width;
                        params.width = Utils.getScreenWidth(mContext); // 设置新的宽度，注意是像素值
                        // 计算新的高度：原高度 * 宽度的增量/原宽度 = 高度的增量
                        params.height = (int) (a * height); // 设置新的高度
                    }
                }
            });
            if (mCurViewHolder.ivPause.getVisibility() == View.VISIBLE)
                mCurViewHolder.ivPause.setVisibility(View.GONE);
        }
    }

    /**
     * Details of the current video, set only by setVideoData. Click handlers and several methods
     * dereference it directly, so setVideoData must have run for the current holder first.
     */
    public VisionDetailBean detailBean;

    public void setVideoData(ViewHolder holder, VisionDetailBean bean) {
        Log.i("VideoPlay", "setVideoData: " + (mCurViewHolder == holder));
        // Ignores data for a holder that is no longer current, so a late result for a video the
        // user has scrolled past neither fills that holder nor replaces detailBean.
        if (mCurViewHolder != null && mCurViewHolder == holder && bean != null) {
            mPresenter.setVideoData(mCurViewHolder, bean);
            detailBean = bean;
        }
    }

    public void upDateLoveIcon(ViewHolder holder, Boolean isYes) {
        if (mCurViewHolder != null && holder == mCurViewHolder && detailBean != null) {
            // Passes the current video's anchor id and viewname from detailBean, so it needs
            // setVideoData to have run.
            mPresenter.upDataLoveInfo(mCurViewHolder, detailBean.getData().getUserId(), detailBean.getData().getViewname(), isYes);
        }
    }

    public void upDateSaveState(ViewHolder holder, Boolean isYes) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            mPresenter.upDateSaveState(holder, isYes);
        }
    }

    //关注成功后隐藏关注按钮并设置推送别名
    public void followActor(ViewHolder holder) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            mCurViewHolder.tvIsAttention.setVisibility(View.GONE);
            // Only constructing the object is needed here; the instance is not kept. It receives
            // the anchor id from detailBean as a string and true.
            JPushSetAialsUtil jpush = new JPushSetAialsUtil(
                    mContext, "" + detailBean.getData().getUserId(),
                    true);
        }
    }

    //根据关注状态刷新当前视频的关注按钮
    public void followActorOther(int id, Boolean isYes) {
        // Compares against the anchor of detailBean. When the id matches, the follow button on the
        // current holder is hidden if isYes is true and shown if it is false.
        if (detailBean.getData().getUserId() == id) {//关注的主播id与当前视频主播id相同，刷新按钮
            if (isYes) {
                mCurViewHolder.tvIsAttention.setVisibility(View.GONE);
            } else {
                mCurViewHolder.tvIsAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    //添加评论信息数量
    public void upDateCommentInfo(ViewHolder holder) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            int count = 0;
            // The comment count lives as an Integer tag on tvXiaoxi: a tag of 7 becomes 8 and is
            // shown formatted. With no Integer tag, the count shown is 0.
            if (mCurViewHolder.tvXiaoxi.getTag() instanceof Integer) {
                count = ((int) mCurViewHolder.tvXiaoxi.getTag()) + 1;
            }
            mCurViewHolder.tvXiaoxi.setText(UiUtils.setPlayOrViewTimes(count));
            mCurViewHolder.tvXiaoxi.setTag(count);
        }
    }

    //删除评论信息数量
    public void deleteCommentInfo(ViewHolder holder) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            // This reads the displayed text, not the tag, and parses it as an integer. A count of
            // 0 returns unchanged; a count of 5 shows the plain text "4" and stores tag 4.
            int commentCount = Integer.parseInt(mCurViewHolder.tvXiaoxi.getText().toString());
            if (commentCount < 1)
                return;
            mCurViewHolder.tvXiaoxi.setText("" + --commentCount);
            mCurViewHolder.tvXiaoxi.setTag(commentCount);
        }
    }

    private VisionDetailAdapter visionDetailAdapter;

    public void showCommentDialog(List<VisionCommentMoudle.DataBean.CommentBean> commentBeanList, int commentTotle, ViewHolder holder, AlertDialog alertDialog, RecyclerView videoPlayDetailRv, TextView videoPlayDetailNum, Boolean isGengxin, EditText comment) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            videoPlayDetailNum.setText("全部评论(" + commentTotle + ")");
            // When isGengxin is true, the existing comment adapter is reused and one is created
            // only the first time. When it is false, a new adapter is always created and attached.
            // Either way the data is replaced and the dialog is shown if it is hidden.
            if (isGengxin) {
                if (visionDetailAdapter == null) {
                    visionDetailAdapter = new VisionDetailAdapter(mContext);
                    videoPlayDetailRv.setAdapter(visionDetailAdapter);
                }
            } else {
                visionDetailAdapter = new VisionDetailAdapter(mContext);
                videoPlayDetailRv.setAdapter(visionDetailAdapter);
            }
            // addWriteBackNum later works on this same adapter instance.
            visionDetailAdapter.setData(commentBeanList, detailBean.getData().getUserId());
            if (!alertDialog.isShowing())
                alertDialog.show();
        }
    }

    /*红包*/
    public void getRedPackageState(int type, ViewHolder holder) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            // Type 1 shows the grab-fail dialog. Type 2 shows the grab dialog with the red package
            // fields from detailBean. Type 3 shows a toast. Any other value does nothing.
            if (type == 1) {
                mPresenter.showGrabFailDialog(mCurViewHolder);
            } else if (type == 2) {
                mPresenter.showRedPackageDialog(mCurViewHolder, detailBean.getData().redPackageId, detailBean.getData().getRedContent(), detailBean.getData().getHeaderImage(), detailBean.getData().getUsername(), detailBean.getData().getViewid(), detailBean.getData().store, detailBean.getData().isIsBiz(), detailBean.getData().getViewurl());
            } else if (type == 3) {
                mPresenter.showToastMsg("您已经抢过该红包了");
            }
        }
    }

    //分享数改变
    public void upDateShareState(ViewHolder holder) {
        if (mCurViewHolder != null && holder == mCurViewHolder) {
            int count = 0;
            // Works the same way as the comment count: the Integer tag on tvShare is incremented
            // and shown formatted, and with no tag the count shown is 0.
            if (mCurViewHolder.tvShare.getTag() instanceof Integer) {
                count = ((int) mCurViewHolder.tvShare.getTag()) + 1;
            }
            mCurViewHolder.tvShare.setText(UiUtils.setPlayOrViewTimes(count));
            mCurViewHolder.tvShare.setTag(count);
        }
    }

    /**
     * 暂停当前视频
     */
    public void pauseCurVideoView() {
        Log.i("VideoPlay", "pauseCurVideoView: ");
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
            mCurViewHolder.ivPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止当前视频并显示封面
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            Log.i("VideoPlay", "stopCurVideoView: ");
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both music helpers are no-ops until a current holder exists, and both delegate to the
     * presenter.
     */
    public void stopMusic() {
        if (mCurViewHolder != null) {
            mPresenter.stopMusic(mCurViewHolder);
        }
    }

    public void resumeMusic() {
        if (mCurViewHolder != null) {
            mPresenter.musicViews(mCurViewHolder);
        }
    }

    public void setLooping(boolean b) {
        isLooping = b;
    }

    /**
     * Forces loop mode back on, updates the icon and starts the current video if it is not
     * playing. Unlike startCurVideoView, it does not set the path again.
     */
    public void resetPlayLooping() {
        isLooping = true;
        if (mCurViewHolder != null)
            mCurViewHolder.ll_change_img.setImageResource(R.drawable.cycleno);
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying())
            mCurViewHolder.videoView.start();
    }

    /**
     * Maps an id to a file path and is filled by addImgCache. onBindViewHolder looks up the cover
     * url in it.
     */
    Map<String, String> imgCache = new HashMap<>();

    /**
     * An inner, non-static class, so click handling can reach the adapter's presenter, detailBean,
     * list, context and loop flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_texture_view)
        public PLVideoTextureView videoView;
        @BindView(R.id.cover_image)
        public ImageView coverImage;
        @BindView(R.id.loading_view)
        public LinearLayout loadingView;
        @BindView(R.id.ll_user_info)
        public LinearLayout llUserInfo;
        @BindView(R.id.double_view)
        public DoubleClickView doubleView;
        @BindView(R.id.tv_anchorGold)
        public TextView tvAnchorGold;
        @BindView(R.id.tv_userID)
        public TextView tvUserID;
        @BindView(R.id.rl_top)
        public RelativeLayout rlTop;
        @BindView(R.id.et_input)
        public TextView etInput;
        @BindView(R.id.rl_input)
        public RelativeLayout rlInput;
        @BindView(R.id.rl_bottom)
        public RelativeLayout rlBottom;
        @BindView(R.id.tv_xiaoxi)
        public TextView tvXiaoxi;
        @BindView(R.id.ll_xiaoxi)
        public LinearLayout llXiaoxi;
        @BindView(R.id.iv_love)
        public ImageView ivLove;
        @BindView(R.id.tv_love)
        public TextView tvLove;
        @BindView(R.id.ll_love)
        public LinearLayout llLove;
        @BindView(R.id.tv_share)
        public TextView tvShare;
        @BindView(R.id.ll_share)
        public LinearLayout llShare;
        @BindView(R.id.iv_save)
        public ImageView ivSave;
        @BindView(R.id.ll_right)
        public LinearLayout llRight;
        @BindView(R.id.tv_confirm_input)
        public Button tvConfirmInput;
        @BindView(R.id.iv_placeholder)
        public ImageView ivPlaceholder;
        @BindView(R.id.et_et)
        public EditText etEt;
        @BindView(R.id.ll_send_message)
        public LinearLayout llSendMessage;
        @BindView(R.id.tv_vision_name)
        public TextView tvVisionName;
        @BindView(R.id.iv_profile)
        public ImageView ivProfile;
        @BindView(R.id.iv_live_bg)
        public ImageView ivLiveBg;
        @BindView(R.id.iv_vip)
        public ImageView ivVip;
        @BindView(R.id.tv_anchor_name)
        public TextView tvAnchorName;
        @BindView(R.id.tv_is_attention)
        public TextView tvIsAttention;
        @BindView(R.id.iv_type)
        public TextView ivType;
        @BindView(R.id.iv_hongbao)
        public ImageView ivHongbao;
        @BindView(R.id.iv_pause)
        public ImageView ivPause;
        @BindView(R.id.video_play_info_yc)
        public MusicButton videoPlayInfoYc;
        @BindView(R.id.video_play_info_music1)
        public ImageView videoPlayInfoMusic1;
        @BindView(R.id.video_play_info_music2)
        public ImageView videoPlayInfoMusic2;
        @BindView(R.id.video_play_info_music3)
        public ImageView videoPlayInfoMusic3;
        @BindView(R.id.video_play_info_yc_lay)
        public View videoPlayInfoYcLay;
        @BindView(R.id.video_play_info_lay)
        public View videoPlayInfoLay;
        @BindView(R.id.mv_main3)
        public MarqueeView mrqueeView;
        @BindView(R.id.tv_shop_name)
        public TextView tvShopName;
        @BindView(R.id.tv_clicknum)
        public TextView tvClicknum;
        @BindView(R.id.iv_navagation)
        public ImageView ivNavagation;
        @BindView(R.id.shop_lay)
        public View shopLay;
        @BindView(R.id.iv_profile_live)
        public ImageView ivProfileLive;
        @BindView(R.id.ll_change)
        public LinearLayout ll_change;
        @BindView(R.id.ll_change_img)
        public ImageView ll_change_img;
        @BindView(R.id.play_info_goods)
        public LinearLayout play_info_goods;
        @BindView(R.id.play_info_goods_name)
        public TextView play_info_goods_name;

        @BindView(R.id.rl_main)
        View rlMain;

        @BindView(R.id.video_play_info_danmaku)
        public DanmakuView videoPlayInfoDanmaku;

        /**
         * The position this holder was last bound to. Inside onViewClicked it hides the adapter
         * field of the same name, so save and like use this holder's own position.
         */
        private int mCurrentPosition = -1; //当前Item下标
        View holderRootView;
        /**
         * Set on bind and loaded into the player by startCurVideoView.
         */
        private String videoPath;
        /**
         * True means not yet liked. A like click or double tap sets it to false, and an unlike
         * click sets it back to true.
         */
        public boolean isCanZan;
        /**
         * Chooses between save and cancel on the save button. It is read here but never assigned
         * in this class.
         */
        public boolean canSave;
        public boolean isShop;

        /**
         * Fields are bound first because the player setup below uses videoView and coverImage. The
         * cover is registered with the player as its cover view. Errors are only logged, and the
         * listener returns false.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            holderRootView = view;
            videoView.setAVOptions(VideoPlayPresenter.createAVOptionstest());
            videoView.setDisplayAspectRatio(2);
            videoView.setCoverView(coverImage);
            videoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Log.i("VideoPlay", "videoViewonError: " + errorCode);

                    return false;
                }
            });
            Log.i("VideoPlay", "ViewHolder: ");
        }

        /**
         * Every click target arrives here through the binding. Most actions read detailBean and
         * pass mCurViewHolder instead of this holder. Save and like change this holder's own views
         * and use its own position.
         */
        @OnClick({R.id.iv_back, R.id.iv_love, R.id.iv_save, R.id.rl_bottom, R.id.ll_xiaoxi, R.id.iv_navagation, R.id.video_play_info_yc_lay, R.id.ll_change, R.id.iv_profile, R.id.iv_live_bg, R.id.iv_hongbao, R.id.ll_share, R.id.tv_is_attention, R.id.video_play_info_yc, R.id.shop_lay, R.id.iv_profile_live, R.id.play_info_goods})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_back://返回列表活动
                    mPresenter.closeAct();
                    break;
                case R.id.ll_share://点击分享按钮
                    mPresenter.showShareDialog(mCurViewHolder, detailBean.getData().forwardUrl, detailBean.getData().getUsername(), detailBean.getData().isLiving(), detailBean.getData().getViewurl(), detailBean.getData().getViewid(), detailBean.getData().getViewname(), detailBean.getData().getUserId(), detailBean.getData().getHeaderImage());
                    break;
                case R.id.iv_save:
                    if (canSave) {
                        ivSave.setImageResource(R.drawable.clicksc);
                        mPresenter.saveVideo(UiUtils.getToken(), UiUtils.getUserId(), videoLists.get(mCurrentPosition).getViewId(), mCurViewHolder);
                    } else {
                        ivSave.setImageResource(R.drawable.sc);
                        mPresenter.cancleSaveVideo(UiUtils.getToken(), UiUtils.getUserId(), videoLists.get(mCurrentPosition).getViewId(), mCurViewHolder);
                    }
                    break;
                case R.id.iv_live_bg://点击头像
                    // Entry through the live background or live profile image is refused with a
                    // toast while GoldLivingApp.isInChantRoom is set. The plain profile image
                    // opens the home page regardless.
                    if (GoldLivingApp.isInChantRoom) {
                        mPresenter.showToastMsg("您已经在直播间了");
                    } else {
                        mPresenter.goPersonalHomePage(detailBean.getData(), false);
                    }
                    break;
                case R.id.iv_profile://点击头像
                    mPresenter.goPersonalHomePage(detailBean.getData(), false);
                    break;
                case R.id.iv_profile_live://点击头像
                    if (GoldLivingApp.isInChantRoom) {
                        mPresenter.showToastMsg("您已经在直播间了");
                    } else {
                        mPresenter.goPersonalHomePage(detailBean.getData(), false);
                    }
                    break;
                case R.id.play_info_goods:
                    // Opens the shop web page activity with the goods id and a detail url built
                    // from the current viewid and goods id.
                    Intent intent = new Intent();
                    intent.putExtra("goodid", "" + detailBean.getData().getGoodsId());
                    intent.putExtra("url", "http://h5.mall.example/try/H5/h5_mall/staice/productDetail/detail.html?app=1&viewId=" + detailBean.getData().getViewid() + "&goodsId=" + detailBean.getData().getGoodsId());
                    intent.setClass(mContext, ShopWebViewActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_is_attention://点击关注按钮
                    mPresenter.followActor(String.valueOf(UiUtils.getUserId()), String.valueOf(detailBean.getData().getUserId()), mCurViewHolder);
                    break;
                case R.id.ll_xiaoxi:
                    if (videoPlayAdapterListener != null)
                        videoPlayAdapterListener.onClickMessage(detailBean.getData().getViewid(), mCurViewHolder);
                    break;
                case R.id.ll_change:
                    // Flips loop mode for the whole adapter, so the change applies to the next
                    // completion of whichever holder is current. A centered custom toast built
                    // from view_tip shows the new mode.
                    setLooping(!isLooping);
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_tip, null);
                    TextView textView = (TextView) view1.findViewById(R.id.tip_str);

                    if (isLooping) {
                        textView.setText("循环播放");
                        ll_change_img.setImageResource(R.drawable.cycleno);
                    } else {
                        textView.setText("自动播放");
                        ll_change_img.setImageResource(R.drawable.cycle);
                    }


                    ToastFactory.getInstance(mContext, "CENTER").setView(view1).show();

                    break;
                case R.id.shop_lay://前往商家
                    mPresenter.jumpToShop(mContext, detailBean.getData().store, detailBean.getData().getViewurl(), detailBean.getData().getStoreType());
                    break;
                case R.id.iv_navagation://进入地图导航页面
                    Intent intent2 = new Intent();
                    intent2.setClass(mContext, MapNavigationActivity.class);
                    intent2.putExtra("name", detailBean.getData().getStoreName());
                    intent2.putExtra("address", detailBean.getData().getStoreAddress());
                    intent2.putExtra("lat", detailBean.getData().getStoreStlat());
                    intent2.putExtra("lon", detailBean.getData().getStoreStlon());
                    mContext.startActivity(intent2);
                    break;
                case R.id.iv_hongbao://点击抢红包
                    mPresenter.getRedPackageState(detailBean.getData().redPackageId, mCurViewHolder);
                    break;
                case R.id.rl_bottom://点击输入弹窗
                    mPresenter.showInputMsgDialog(glInputTextMsgDialog);
                    break;
                case R.id.iv_love://点击喜欢
                    // Tapping the like icon toggles. Liking raises the tag count the same way a
                    // double tap does. Unliking restores the unliked icon and calls the presenter,
                    // but leaves the count and tag unchanged here.
                    if (isCanZan) {//未点赞，显示点赞动画
                        ivLove.setImageResource(R.drawable.clickcxdz);
                        int num = 0;
                        if (tvLove.getTag() instanceof Integer) {
                            num = ((int) tvLove.getTag()) + 1;
                        }
                        tvLove.setText(UiUtils.setPlayOrViewTimes(num));
                        tvLove.setTag(num);
                        isCanZan = false;
                        mPresenter.clickLove(UiUtils.getUserId(), videoLists.get(mCurrentPosition).getViewId(), mCurViewHolder);
                    } else {//已点赞，取消点赞
                        isCanZan = true;
                        ivLove.setImageResource(R.drawable.cxdz);
                        mPresenter.cancelClickLove(UiUtils.getToken(), UiUtils.getUserId(), videoLists.get(mCurrentPosition).getViewId(), mCurViewHolder);
                    }
                    break;
                case R.id.video_play_info_yc://体现音频信息
                    // The music button and its surrounding layout open the same activity with the
                    // same original micro view id and music type.
                    Intent intentMusic = new Intent();
                    intentMusic.setClass(mContext, ActOriginalMusicList.class);
                    intentMusic.putExtra("viewid", detailBean.getData().getOriginalmicroViewId());
                    intentMusic.putExtra("type", detailBean.getData().getOriginalmusicType());
                    Log.e("http", "musicid==" + detailBean.getData().getOriginalmicroViewId());
                    Log.e("http", "type==" + detailBean.getData().getOriginalmusicType());
                    mContext.startActivity(intentMusic);
                    break;
                case R.id.video_play_info_yc_lay://体现音频视频页信息
                    Intent intentMusic2 = new Intent();
                    intentMusic2.setClass(mContext, ActOriginalMusicList.class);
                    intentMusic2.putExtra("viewid", detailBean.getData().getOriginalmicroViewId());
                    intentMusic2.putExtra("type", detailBean.getData().getOriginalmusicType());
                    Log.e("http", "musicid==" + detailBean.getData().getOriginalmicroViewId());
                    Log.e("http", "type==" + detailBean.getData().getOriginalmusicType());
                    mContext.startActivity(intentMusic2);
                    break;

            }
        }
    }

    @NonNull
    @Override
    public List<WeiShiBean.DataBean> getPreloadItems(int position) {


        // Offers exactly the one item at the given position. The position must be below the list
        // size, or subList throws.
        return videoLists.subList(position, position + 1);
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull WeiShiBean.DataBean item) {
        // Builds the preload request from the same full-size request used at bind time, with the
        // 75-pixel request as its thumbnail, using the data bean itself as the model.
        return fullRequest
                .thumbnail(thumbRequest.load(item))//缩略图
                .load(item);
    }

    public void addImgCache(String id, String filePath) {
        // Removing before put leaves the map with exactly one entry for id, holding the new path.
        imgCache.remove(id);
        imgCache.put(id, filePath);
    }

    public void addWriteBackNum(int id) {
        // Does nothing until showCommentDialog has created the comment adapter. Otherwise it adds
        // one to the reply count of the item getItem returns for id, then redraws the list.
        if (visionDetailAdapter == null)
            return;
        VisionCommentMoudle.DataBean.CommentBean item = visionDetailAdapter.getItem(id);
        item.setWriteBackNum(item.getWriteBackNum() + 1);
        visionDetailAdapter.notifyDataSetChanged();
    }

    GlideRequests requestManager;
    GlideRequests glideRequests;
    private GlideRequest<Drawable> fullRequest;
    private GlideRequest<Drawable> thumbRequest;
    ViewPreloadSizeProvider viewPreloadSizeProvider;

    public void clearImg() {
        // Cancels any Glide load into the current holder's cover and clears it; this needs a
        // current holder.
        glideRequests.clear(mCurViewHolder.coverImage);
    }

    public void hidOrShow() {
        // XOR with true flips the flag. Only the current holder changes now; other holders pick up
        // the new value on their next bind.
        isShow ^= true;
        if (isShow) {
            mCurViewHolder.rlMain.setVisibility(View.VISIBLE);
        } else {
            mCurViewHolder.rlMain.setVisibility(View.INVISIBLE);
        }
    }

    public void updateView() {
        // Applies isShow to the current holder again, and also shows its danmaku view only when
        // the overlays are visible.
        if (isShow) {
            mCurViewHolder.rlMain.setVisibility(View.VISIBLE);
            mCurViewHolder.videoPlayInfoDanmaku.show();
        } else {
            mCurViewHolder.rlMain.setVisibility(View.INVISIBLE);
        }
    }

    public void setVideoPlayAdapterListener(VideoPlayAdapterListener videoPlayAdapterListener) {
        this.videoPlayAdapterListener = videoPlayAdapterListener;
    }

}
