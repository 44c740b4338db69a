/*
 * Presenter for the video play screen. It issues Retrofit requests through ApiService for feeds,
 * video detail, likes, saves, follows, comments, red packets, download links and music, then hands
 * the results back to the attached VideoPlayActivity through mvpView; many of these calls forward
 * only when errCode is 0. It also fills a feed item's ViewHolder from a detail bean and runs that
 * item's note animations on a shared Handler. It builds bottom dialogs and hands their widgets to
 * the activity, which fills and shows them, and it binds DownloadService for video and image
 * downloads. State kept across calls is the handler, the CircleSeekBar captured by
 * initShareDialog, and conn, which each download call replaces.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.entity.NewAttenVideoBean;
import com.li.newhuangjinbo.entity.NewVideoBean;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter.ViewHolder;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.DeleteCommentCallBack;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.LoveVisionBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.PackageStateBean;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.VideoDownLoadBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.ShowShare;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.updateapk.DownloadService;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.GLInputTextMsgDialog;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.pili.pldroid.player.AVOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Typed on VideoPlayActivity, so mvpView is that activity and its own methods (dialogs, holder
 * updates, share codes) can be called directly.
 */
public class VideoPlayPresenter extends BasePresenter<VideoPlayActivity> {

    /**
     * Assigned only in initShareDialog and read through getCircleSeekBar, which returns null until
     * that dialog has been built.
     */
    CircleSeekBar circleSeekBar;
    /**
     * Replaced by every downLoadVision or downLoadImg call, so only the connection from the latest
     * download is reachable from here.
     */
    public ServiceConnection conn;
    /**
     * Created with the presenter and tied to the looper of the constructing thread; musicViews
     * uses it to start the second and third note animations after a delay.
     */
    Handler handler = new Handler();

    public VideoPlayPresenter(VideoPlayActivity activity) {
        // Attaches the activity as the view; every later mvpView call in this class depends on
        // this.
        this.attachView(activity);
    }

    /**
     * Forwards to the activity's own toast helper; the video download failure callback uses it to
     * report the service's error text.
     */
    public void showToastMsg(String msg) {
        mvpView.t(msg);
    }

    /**
     * 普通视频播放参数设置
     */
    public static AVOptions createAVOptions() {
        // Options for playing network videos: on-demand mode, software decoding, fast open, and no
        // cache directory.
        AVOptions options = new AVOptions();
        // The timeout is in milliseconds, so 20 * 1000 gives 20000 ms, twice the 10000 ms used for
        // local playback.
        options.setInteger(AVOptions.KEY_TIMEOUT, 20 * 1000);
        // A value of 0 marks the source as on-demand rather than a live stream; both option
        // builders use it.
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        // 解码加速开关，1 硬解， 0 软解
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);
        // 快速启动
        options.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        return options;
    }

    /**
     * 本地视频播放参数设置
     */
    public static AVOptions createAVOptionstest() {
        // Options for local playback: unlike createAVOptions it has a shorter timeout and no
        // fast-open flag, and it adds a cache buffer and cache directory.
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        // Cache buffer duration of 2000 ms; the player writes its cache under the editor's video
        // cache directory set on the next line.
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 2000);
        options.setString(AVOptions.KEY_CACHE_DIR, TCEditerUtil.VIDEO_CACHE_DIR);

        return options;
    }


    /**
     * 视频列表 最新
     */
    public void getNewSquareVideoData(String token, int pageSize, int pageNum, long startIdx, long startViewId, List<Long> history) {
        // Sends the current user id from UiUtils with the paging values, the start index, the
        // start view id and the history id list; pageNum goes before pageSize in the request.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).newWeishi(token, UiUtils.getUserId(), pageNum, pageSize, startIdx, startViewId, history)
                , new ApiMyCallBack<NewVsionBean>() {
                    @Override
                    public void onSuccess(NewVsionBean bean) {
                        if (bean != null) {
                            int errCode = bean.errCode;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }


    /**
     * 视频列表 影圈
     */
    public void getDataFromNet(String token, int pageSize, int pageNum) {

        // getWeishi takes pageSize before pageNum, the reverse of the method's own parameters' use
        // in newWeishi, so keep the order when editing.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getWeishi(token, pageSize, pageNum, UiUtils.getUserId())
                , new ApiMyCallBack<WeiShiBean>() {
                    @Override
                    public void onSuccess(WeiShiBean bean) {
                        if (bean != null) {
                            int errCode = bean.errCode;
                            // Only errCode 0 reaches the activity; a null bean or any other code
                            // is dropped without feedback, as are network errors.
                            if (errCode == 0) {
                                mvpView.getVideoListForSquare(bean);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * 视频列表 用户发布
     */
    public void userPublish(String token, long userID, long toUserId, int pageNum, int pageSize) {

        // Asks the user service for the "microview" items of toUserId, passing the caller's userID
        // after it, then reshapes them into MyMicViewBean for the activity.
        addSubscription(
                ApiClient.retrofit().create(com.li.newhuangjinbo.mime.service.api.ApiService.class).userPublish(token, "microview", toUserId, userID, pageSize, pageNum)
                , new ApiCallback<UserPublishBean>() {
                    @Override
                    public void onSuccess(UserPublishBean bean) {
                        // The loop below requires getData() to be non-null whenever errCode is 0;
                        // an empty list still forwards an empty MyMicViewBean.
                        if (bean != null && bean.getErrCode() == 0) {
                            MyMicViewBean myMicViewBean = new MyMicViewBean();
                            List<MyMicViewBean.DataBean> da = new ArrayList<>();
                            for (UserPublishBean.UserPublish userPublish : bean.getData()) {
                                // getViewId is cast to int, so an id above 2147483647 wraps
                                // (2147483648 becomes -2147483648); every item also gets the fixed
                                // values false and 1 in the same argument positions.
                                MyMicViewBean.DataBean dataBean = new MyMicViewBean.DataBean(userPublish.getImageUrl(), userPublish.getDramaName(),
                                        (int) userPublish.getViewId(), userPublish.getClickNum(), userPublish.getVideoUrl(), false, 1, userPublish.getDisplay());
                                da.add(dataBean);
                            }
                            myMicViewBean.setData(da);
                            mvpView.getVideoListForPublish(myMicViewBean);
                        }

                    }

                    @Override
                    public void OnError(String errorMsg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }

                });
    }

    /**
     * 查看个人主页视频 vision
     */
    public void getPersonalVideo(String token, long userID, int pageSize, int pageNum) {
        // Passes the viewed user's id and then the current user's id, with pageNum before
        // pageSize; results go to getVideoForPersonal only on errCode 0.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getPersonVedio(token, userID, UiUtils.getUserId(), pageNum, pageSize)
                , new ApiCallback<PersonalVedioBean>() {
                    @Override
                    public void onSuccess(PersonalVedioBean bean) {
                        if (bean != null) {
                            int errCode = bean.errCode;
                            if (errCode == 0) {
                                mvpView.getVideoForPersonal(bean);
                            }
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * 查看某城市的全部视频
     */
    public void getCityVideo(String token, int pageSize, int pageNum, long cityCode) {

        // City results reuse getVideoListForSquare, so the activity renders them exactly like the
        // square feed; pageSize goes before pageNum here.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getCityVision(token, UiUtils.getUserId(), pageSize, pageNum, cityCode)
                , new ApiMyCallBack<WeiShiBean>() {
                    @Override
                    public void onSuccess(WeiShiBean bean) {
                        if (bean != null) {
                            int errCode = bean.errCode;
                            if (errCode == 0) {
                                mvpView.getVideoListForSquare(bean);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * The holder travels with the request and comes back in the callback, so the detail lands on
     * the item that asked for it even if another item is current by then.
     */
    public void getVideoData(String token, long userId, int viewId, ViewHolder viewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getVisionDetail(token, userId, viewId),
                new ApiMyCallBack<VisionDetailBean>() {
                    @Override
                    public void onSuccess(VisionDetailBean bean) {
                        // Forwarded with no null or errCode check; the activity's getVideoData
                        // must handle a failed response itself.
                        mvpView.getVideoData( bean,viewHolder);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        // Only a network failure switches the activity to its error view; a
                        // server-side error code does not.
                        mvpView.showErrorView();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    /**
     * Fills one feed item from a detail response; bean1.getData() must be non-null, and
     * getAuthorType() must be non-null because it is compared without a guard.
     */
    public void  setVideoData(final ViewHolder mCurViewHolder,VisionDetailBean bean1) {
        VisionDetailBean.DataBean bean = bean1.getData();

        mCurViewHolder.rlTop.setVisibility(View.VISIBLE);
        mCurViewHolder.tvAnchorGold.setText("金币：" + bean.getGold());
        mCurViewHolder.tvUserID.setText("ID:" + bean.getRoomId());

        mCurViewHolder.rlInput.setVisibility(View.VISIBLE);

        mCurViewHolder.tvVisionName.setVisibility(View.VISIBLE);
        mCurViewHolder.tvVisionName.setText(bean.getViewname());

        mCurViewHolder.llUserInfo.setVisibility(View.VISIBLE);

        //设置VIP

        try {
            // A null vip throws inside the try and is only printed; any value other than the three
            // handled leaves ivVip as an earlier call set it.
            if (bean.vip.equals("NO")) {
                mCurViewHolder.ivVip.setVisibility(View.INVISIBLE);
            } else if (bean.vip.equals("BIGVIP")) {
                mCurViewHolder.ivVip.setVisibility(View.VISIBLE);
                Glide.with(GoldLivingApp.getContext()).load(R.drawable.v_sixty).into(mCurViewHolder.ivVip);
            } else if (bean.vip.equals("SUPERVIP")) {
                mCurViewHolder.ivVip.setVisibility(View.VISIBLE);
                GlideApp.with(GoldLivingApp.getContext()).load(R.drawable.v_huandred).into(mCurViewHolder.ivVip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden when the viewer already follows the author, shown otherwise.
        if (bean.authorAtten){//作者是否关注
            mCurViewHolder.tvIsAttention.setVisibility(View.GONE);
        }else {
            mCurViewHolder.tvIsAttention.setVisibility(View.VISIBLE);
        }


        // Runs after the follow check so that on the viewer's own video the follow button is
        // hidden whatever authorAtten says.
        if (UiUtils.getUserId() == bean.getUserId()) {
            mCurViewHolder.tvIsAttention.setVisibility(View.GONE);
        }


        // ORDINARY and NORMAL hide the badge; OFFICIAL, MERCHANTS and GOVERNMENT each get their
        // own label and background; any other type leaves ivType unchanged.
        if (bean.getAuthorType().equals("ORDINARY") || bean.getAuthorType().equals("NORMAL")) {
            mCurViewHolder.ivType.setVisibility(View.INVISIBLE);
        } else if (bean.getAuthorType().equals("OFFICIAL")) {
            mCurViewHolder.ivType.setVisibility(View.VISIBLE);
            mCurViewHolder.ivType.setText("官");
            mCurViewHolder.ivType.setBackgroundResource(R.drawable.shape_cf8c131_r5);
        } else if (bean.getAuthorType().equals("MERCHANTS")) {
            mCurViewHolder.ivType.setVisibility(View.VISIBLE);
            mCurViewHolder.ivType.setText("企");
            mCurViewHolder.ivType.setBackgroundResource(R.drawable.shape_gradual_style_1);
        } else if (bean.getAuthorType().equals("GOVERNMENT")) {
            mCurViewHolder.ivType.setVisibility(View.VISIBLE);
            mCurViewHolder.ivType.setText("政");
            mCurViewHolder.ivType.setBackgroundResource(R.drawable.shape_gradual_style_2);
        }

        // skipMemoryCache(true) with AUTOMATIC disk caching makes each bind fetch the avatar from
        // disk or network rather than the memory cache.
        GlideApp.with(GoldLivingApp.getContext()).load(bean.getHeaderImage()).centerCrop()
                .placeholder(R.drawable.default_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().into(mCurViewHolder.ivProfile);

        if (bean.isLiving()) {
            mCurViewHolder.ivProfileLive.setVisibility(View.VISIBLE);
        } else {
            mCurViewHolder.ivProfileLive.setVisibility(View.GONE);
        }
        mCurViewHolder.tvAnchorName.setText(bean.getUsername());

        // isShop is stored on the holder for other code to read later; setVideoData itself does
        // not use it.
        if (bean.isIsBiz()) {
            mCurViewHolder.isShop = true;
        } else {
            mCurViewHolder.isShop = false;
        }

        if (bean.isRedPackage()) {
            mCurViewHolder.ivHongbao.setVisibility(View.VISIBLE);
        } else {
            mCurViewHolder.ivHongbao.setVisibility(View.GONE);
        }

        mCurViewHolder.ll_change.setVisibility(View.VISIBLE);

        mCurViewHolder.llXiaoxi.setVisibility(View.VISIBLE);
        // The text is the formatted count, but the tag holds the raw value so that later
        // arithmetic, such as upDataLoveInfo, works on a number and not on display text.
        mCurViewHolder.tvXiaoxi.setText(UiUtils.setPlayOrViewTimes(bean.getCommentnum()));
        mCurViewHolder.tvXiaoxi.setTag(bean.getCommentnum());

        mCurViewHolder.llLove.setVisibility(View.VISIBLE);
        mCurViewHolder.tvLove.setText(UiUtils.setPlayOrViewTimes(bean.getClicknum()));
        mCurViewHolder.tvLove.setTag(bean.getClicknum());
        // clickStatus true shows cxdz with isCanZan true; false shows clickcxdz with isCanZan
        // false.
        if (bean.clickStatus) {
            mCurViewHolder.ivLove.setImageResource(R.drawable.cxdz);
            mCurViewHolder.isCanZan = true;
        } else {
            mCurViewHolder.ivLove.setImageResource(R.drawable.clickcxdz);
            mCurViewHolder.isCanZan = false;
        }

        mCurViewHolder.llShare.setVisibility(View.VISIBLE);
        // The share count follows the same pattern: formatted text for display, raw forwordNum in
        // the tag.
        mCurViewHolder.tvShare.setText(UiUtils.setPlayOrViewTimes(bean.forwordNum));
        mCurViewHolder.tvShare.setTag(bean.forwordNum);

        mCurViewHolder.ivSave.setVisibility(View.VISIBLE);
        // isIsAttention true shows clicksc with canSave false, the same pairing upDateSaveState
        // applies, so the two places must stay in sync.
        if (bean.isIsAttention()) {
            mCurViewHolder.ivSave.setImageResource(R.drawable.clicksc);
            mCurViewHolder.canSave = false;
        } else {
            mCurViewHolder.ivSave.setImageResource(R.drawable.sc);
            mCurViewHolder.canSave = true;
        }

        //    如果有店铺
        if (bean.getStoreType() == 1 || bean.getStoreType() == 2) {

            mCurViewHolder.tvShopName.setText(bean.getStoreName());
            // The visitor count is formatted by setPlayOrViewTimes and "人来过" is appended after it.
            mCurViewHolder.tvClicknum.setText(UiUtils.setPlayOrViewTimes(bean.getStoreNum()) + "人来过");
            mCurViewHolder.shopLay.setVisibility(View.VISIBLE);

            // Navigation shows only when both coordinates are above zero; a store at latitude 30
            // and longitude 0, or any negative value, hides it.
            if (bean.getStoreStlat() > 0 && bean.getStoreStlon() > 0) {
                mCurViewHolder.ivNavagation.setVisibility(View.VISIBLE);
            } else {
                mCurViewHolder.ivNavagation.setVisibility(View.GONE);
            }

        } else {
            mCurViewHolder.shopLay.setVisibility(View.GONE);
            mCurViewHolder.ivNavagation.setVisibility(View.GONE);
        }


        // Only music types below 3 show the music and origin rows; for type 3 or above these views
        // and the goods row are not touched and keep whatever they showed before.
        if (bean1.getData().getOriginalmusicType() < 3) {
            mCurViewHolder.videoPlayInfoYcLay.setVisibility(View.VISIBLE);
            mCurViewHolder.videoPlayInfoLay.setVisibility(View.VISIBLE);
            // Loading into a SimpleTarget means the avatar is set by hand, and musicViews starts
            // only from onResourceReady, the one callback this target overrides.
            GlideApp.with(GoldLivingApp.getContext()).load(bean.getOriginaluserImagUrl()).dontAnimate().centerCrop().
                    circleCrop().error(R.drawable.default_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mCurViewHolder.videoPlayInfoYc.setImageDrawable(resource);
                    musicViews(mCurViewHolder);
                }
            });
            // The marquee gets the original author's name and resumes rolling at once, before the
            // avatar image has arrived.
            mCurViewHolder.mrqueeView.setContent(bean1.getData().getOriginalUserName());
            mCurViewHolder.mrqueeView.continueRoll();

            // An empty goods id or the string "0" hides the goods row; any other id shows it with
            // the goods name.
            if (TextUtils.isEmpty(bean1.getData().getGoodsId()) || "0".equals(bean1.getData().getGoodsId())) {
                mCurViewHolder.play_info_goods.setVisibility(View.GONE);
            } else {
                mCurViewHolder.play_info_goods.setVisibility(View.VISIBLE);
                mCurViewHolder.play_info_goods_name.setText(bean1.getData().getGoodsName());
            }
        }

    }
    /**
     * Clearing first restarts the animation from the beginning; the cast needs video_music_anim to
     * have a set as its root, or a ClassCastException follows.
     */
    private void startAnimation(View view) {
        view.clearAnimation();
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(view.getContext(), R.anim.video_music_anim);
        view.startAnimation(animation);
    }

    /**
     * Acts only when the music row is visible, and restarts playback on the disc view by calling
     * stopMusic before playMusic.
     */
    public void musicViews(final ViewHolder holder) {
        if (holder.videoPlayInfoYcLay.getVisibility() == View.VISIBLE) {
            holder.mrqueeView.continueRoll();
            holder.videoPlayInfoYc.stopMusic();
            holder.videoPlayInfoYc.playMusic();
            holder.videoPlayInfoMusic1.clearAnimation();
            holder.videoPlayInfoMusic2.clearAnimation();
            holder.videoPlayInfoMusic3.clearAnimation();
            startAnimation(holder.videoPlayInfoMusic1);
            // The shared handler is used for every holder; the delayed runnables posted next keep
            // a reference to this holder and animate it even if another item becomes current.
            handler.removeMessages(0);
            // 延时启动第二个音符动画
            handler.postDelayed(new Runnable() {
                public void run() {
                    startAnimation(holder.videoPlayInfoMusic2);
                }
            }, 1000);
            // 延时启动第三个音符动画
            handler.postDelayed(new Runnable() {
                public void run() {
                    startAnimation(holder.videoPlayInfoMusic3);
                }
            }, 2000);
        }
    }

    /**
     * Safe to call with a null holder; it does nothing unless the music row is visible, which
     * setVideoData makes so only for music types below 3.
     */
    public void stopMusic(ViewHolder holder) {
        if (holder != null && holder.videoPlayInfoYcLay.getVisibility() == View.VISIBLE) {
            holder.videoPlayInfoYc.stopMusic();
            holder.mrqueeView.stopRoll();
            handler.removeMessages(0);
            holder.videoPlayInfoMusic1.clearAnimation();
            holder.videoPlayInfoMusic2.clearAnimation();
            holder.videoPlayInfoMusic3.clearAnimation();
        }
    }

    /**
     * Uses the stored token from UiUtils rather than a parameter; on errCode 0 the activity is
     * told the item is now liked.
     */
    public void clickLove(long userId, long viewId, ViewHolder mCurViewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).loveVision(UiUtils.getToken(), userId, viewId),
                new ApiMyCallBack<LoveVisionBean>() {
                    @Override
                    public void onSuccess(LoveVisionBean bean) {
                        if (bean != null && bean.errCode == 0) {
                            mvpView.clickLove(mCurViewHolder, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * 取消点赞后更新点赞数量
     */
    public void upDataLoveInfo(ViewHolder holder, int type, String viewId, Boolean isLove) {
        // Only the unlike case changes anything; the type and viewId arguments are not read.
        if (!isLove) {
            int num = 0;
            // The tag is the raw count written by setVideoData; for example tag 12 becomes text
            // and tag 11, and a tag that is not an Integer makes the count 0.
            if (holder.tvLove.getTag() instanceof Integer) {
                num = ((int) holder.tvLove.getTag() - 1);
            }
            holder.tvLove.setText(UiUtils.setPlayOrViewTimes(num));
            // There is no lower bound, so a tag of 0 becomes -1.
            holder.tvLove.setTag(num);
            holder.isCanZan = true;
        }
    }

    /**
     * Mirrors clickLove with a caller-supplied token; success reports false, meaning the like was
     * removed.
     */
    public void cancelClickLove(String token, long userId, long viewId, ViewHolder mCurViewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).cancelLoveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.errCode == 0) {
                            mvpView.clickLove(mCurViewHolder, false);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * On errCode 0 the activity updates the save state through clickSave with true; other codes
     * and failures change nothing.
     */
    public void saveVideo(String token, long userId, long viewId, ViewHolder mCurViewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).saveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.getErrCode() == 0) {
                            mvpView.clickSave(mCurViewHolder, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Counterpart of saveVideo; success reports false to clickSave.
     */
    public void cancleSaveVideo(String token, long userId, long viewId, ViewHolder mCurViewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).cancleSaveVision(token, userId, viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.getErrCode() == 0) {
                            mvpView.clickSave(mCurViewHolder, false);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Unboxing isSave throws if it is null; true means saved, so the button turns to clicksc and
     * canSave is cleared.
     */
    public void upDateSaveState(ViewHolder holder, Boolean isSave) {
        if (isSave) {
            holder.canSave = false;
            holder.ivSave.setImageResource(R.drawable.clicksc);
        } else {
            holder.canSave = true;
            holder.ivSave.setImageResource(R.drawable.sc);
        }


    }

    /**
     * 关注主播
     */
    public void followActor(String userId, String actorId, ViewHolder viewHolder) {
        // addFollow receives actorId before userId, the reverse of this method's parameter order.
        addSubscription(
                ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class).addFollow(UiUtils.getToken(), actorId, userId),
                new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean bean) {
                        // errCode 2 shows the server's message as a toast, errCode 0 updates the
                        // holder through the activity, and any other code is ignored.
                        if (bean != null && bean.errCode == 2) {
                            ToastUtils.s(GoldLivingApp.getContext(), bean.errMsg);
                        } else if(bean != null && bean.errCode == 0) {
                            mvpView.followActor(viewHolder);
                        }
                    }

                    @Override
                    public void OnError(String errorMsg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * isValidate true means the avatar was tapped; false means the live or video entry, which
     * calls bean.isLiving() first, so bean must be non-null on that path.
     */
    public void goPersonalHomePage(VisionDetailBean.DataBean bean, Boolean isValidate) {
        if (isValidate) {//头像
            // While GoldLivingApp.isInChantRoom is set, an avatar tap does nothing.
            if (GoldLivingApp.isInChantRoom) {

            } else {

                // When the activity's type is 4, finishing it takes the user back instead of
                // opening a new profile screen.
                if (mvpView.type == 4) {
                    mvpView.finish();
                } else {
                    Intent intent = new Intent(mvpView, MineShowActivity.class);
                    // Without a bean, the intent is built but no profile screen is started.
                    if (bean != null) {
                        intent.putExtra("username", bean.getUsername());
                        intent.putExtra("userid", (long) bean.getUserId());
                        mvpView.startActivity(intent);
                    }
                }

            }
        } else {//直播视屏
            // All three live types build a LiveBean with type 1 and differ only in isRead and pay:
            // type 1 has isRead true and leaves pay unset, type 2 copies bean.pay, type 3 sets pay
            // to 0. Any other type does nothing.
            if (bean.isLiving()) {
                if (bean.getType() == 1) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.type = 1;
                    liveBean.achorId = bean.getUserId();
                    liveBean.livingId = bean.livingId;
                    liveBean.pullUrl = bean.livingStream;
                    liveBean.isLive = false;
                    liveBean.coverLive = bean.livingCoverImage;
                    liveBean.isRead = true;
                    Intent intent = new Intent(mvpView, RootActivity.class);
                    intent.putExtra("inVideoPlayer", 1);
                    mvpView.startActivity(intent);
                    // A sticky post stays with EventBus, so RootActivity still receives the
                    // LiveBean when it registers after being started.
                    EventBus.getDefault().postSticky(liveBean);
                } else if (bean.getType() == 2) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.type = 1;
                    liveBean.achorId = bean.getUserId();
                    liveBean.livingId = bean.livingId;
                    liveBean.pullUrl = bean.livingStream;
                    liveBean.isLive = false;
                    liveBean.coverLive = bean.livingCoverImage;
                    liveBean.isRead = false;
                    liveBean.pay = bean.pay;
                    Intent intent = new Intent(mvpView, RootActivity.class);
                    intent.putExtra("inVideoPlayer", 1);
                    mvpView.startActivity(intent);
                    EventBus.getDefault().postSticky(liveBean);
                } else if (bean.getType() == 3) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.type = 1;
                    liveBean.achorId = bean.getUserId();
                    liveBean.livingId = bean.livingId;
                    liveBean.pullUrl = bean.livingStream;
                    liveBean.isLive = false;
                    liveBean.coverLive = bean.livingCoverImage;
                    liveBean.isRead = false;
                    liveBean.pay = 0;
                    Intent intent = new Intent(mvpView, RootActivity.class);
                    intent.putExtra("inVideoPlayer", 1);
                    mvpView.startActivity(intent);
                    EventBus.getDefault().postSticky(liveBean);
                }
            } else {
                // The same profile path as an avatar tap, without the isInChantRoom check.
                if (mvpView.type == 4) {
                    mvpView.finish();
                } else {
                    Intent intent = new Intent(mvpView, MineShowActivity.class);
                    if (bean != null) {
                        intent.putExtra("username", bean.getUsername());
                        intent.putExtra("userid", (long) bean.getUserId());
                        mvpView.startActivity(intent);
                    }
                }



            }
        }
    }


    /**
     * 播放视频 增加播放次数
     */
    public void addPlayNum(long viewId) {
        // Fixed string values are sent for startId, endId and nettype, not values taken from
        // playback; the response and any failure are ignored.
        String startId = "1503387257169";
        String endId = "1503387257170";
        String nettype = "1";

        addSubscription(
                ApiClient.retrofit().create(ApiService.class).visionWatchTime(UiUtils.getToken(), UiUtils.getUserId(), viewId, startId, endId, nettype),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Stretches the dialog to the display width and clears any earlier text before showing it, so
     * each opening starts empty.
     */
    public void showInputMsgDialog(final GLInputTextMsgDialog inputTextMsgDialog) {
        Display display = mvpView.getWindowManager().getDefaultDisplay();
        Window dialogWindow = inputTextMsgDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = display.getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        inputTextMsgDialog.setCancelable(true);
        // ADJUST_RESIZE lets the window resize when the soft keyboard opens, keeping the input
        // field above it.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置输入框内容为空
        inputTextMsgDialog.messageTextView.setText("");
        inputTextMsgDialog.messageTextView.setHint("请输入评论内容");
        inputTextMsgDialog.show();
    }

    /**
     * 提交评论
     */
    public void subComment(String token, long userId, long viewId, String msg, ViewHolder viewHolder, Boolean isDialogSub) {
        // Posts a top-level comment on the video; the last argument to mvpView.subComment is false
        // to mark it as not a reply.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).pushVisionComment(token, userId, viewId, msg),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only errCode 5 is reported as an error, using the server message; every
                        // other result, including a null bean, goes to the success path.
                        if (bean != null && bean.getErrCode() == 5) {
                            mvpView.onError(bean.errMsg);
                        } else {
                            mvpView.subComment(viewHolder, isDialogSub, false);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Reply variant: it targets a comment id and its author, and success passes true as the reply
     * flag.
     */
    public void subReplayComment(String token, long cToUserId, long commentId, String msg, ViewHolder viewHolder, Boolean isDialogSub) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).pushApplyComment(token, cToUserId, commentId, msg),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.getErrCode() == 5) {
                            mvpView.onError(bean.errMsg);
                        } else {
                            mvpView.subComment(viewHolder, isDialogSub, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * The priseUserId is sent with the request; viewId and pageNum are passed back so the activity
     * knows which video and page the list belongs to.
     */
    public void getCommentsList(long priseUserId, long viewId, String token, int pageNum, int pageSize, ViewHolder viewHolder) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getCommentList(token, priseUserId, viewId, pageNum, pageSize),
                new ApiMyCallBack<VisionCommentMoudle>() {
                    @Override
                    public void onSuccess(VisionCommentMoudle moudle) {
                        if (moudle != null && moudle.errCode == 0) {
                            mvpView.getCommentListData(viewHolder, moudle, viewId, pageNum);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Builds the comment list dialog once and passes its parts to the activity, which shows and
     * fills it later.
     */
    public void initCommentDialog(Context context) {
        View v = View.inflate(context, R.layout.vision_comment, null);
        UiUtils uiUtils = new UiUtils();

        // showBottomDialog returns a dialog that may already be showing; the check below dismisses
        // it so it stays hidden until the activity shows it.
        final AlertDialog dialog = UiUtils.showBottomDialog(context, v, DimenUtils.dp2px(50));
        Window window = dialog.getWindow();
        //弹窗和软件盘一起出现
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        RecyclerView revCommentList = (RecyclerView) v.findViewById(R.id.recyclerview);
        revCommentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        TextView tvAllComment = (TextView) v.findViewById(R.id.tv_allcomment);
        RelativeLayout rlBottom = (RelativeLayout) v.findViewById(R.id.rl_bottom);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshlayout);
        TextView tvSubCode = (TextView) v.findViewById(R.id.tv_confirm);
        EditText inputText = (EditText) v.findViewById(R.id.et_inputapplycomment);

        mvpView.initCommentDialog(dialog, revCommentList, tvAllComment, refreshLayout, inputText, tvSubCode);

        // Sending is left to the activity, which reads the input field it was handed above.
        tvSubCode.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.subCommentInDialog();
            }
        });
    }

    /**
     * 跳转到商铺
     */
    public void jumpToShop(Context context, int id, String videoPath, int type) {
        // The activity is handed the video path through showLiveDialogVideo before the store page
        // starts; the intent carries store type, store id, source "micvideo" and the path.
        Intent intent = new Intent(context, StoreH5Activity.class);
        mvpView.showLiveDialogVideo(videoPath);
        intent.putExtra("storeType", type);
        intent.putExtra("storeId", id);
        intent.putExtra("source", "micvideo");
        intent.putExtra("mVideoPath", videoPath);
        context.startActivity(intent);
    }

    /**
     * 获取红包状态
     */
    public void getRedPackageState(int id, ViewHolder viewHolder) {
        // On errCode 0 the state data goes to the activity with the holder so it can decide what
        // to show for that item.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).redpackageState(UiUtils.getToken(), UiUtils.getUserId(), id),
                new ApiMyCallBack<PackageStateBean>() {
                    @Override
                    public void onSuccess(PackageStateBean bean) {
                        if (bean != null && bean.errCode == 0) {
                            mvpView.getRedPackageState(bean.data, viewHolder);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Builds the red packet dialog but does not show it; the activity gets the dialog and its
     * name, description and portrait views to fill in.
     */
    public void initGrabRedPachageDialog(final Context context) {
        View view = View.inflate(context, R.layout.hongbao_dialog, null);
        final Dialog redPackageDialog = new Dialog(context, R.style.Dialog_Bottom);
        redPackageDialog.setContentView(view);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvRedDes = (TextView) view.findViewById(R.id.tv_redDes);
        ImageView ivProfile = (ImageView) view.findViewById(R.id.iv_portrait);

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        RelativeLayout rlHongBao = (RelativeLayout) view.findViewById(R.id.rl_hongbao);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redPackageDialog.dismiss();
            }
        });

        // The dialog closes before grabRedPackage runs, so the result dialogs that follow do not
        // stack on top of it.
        rlHongBao.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                redPackageDialog.dismiss();
                mvpView.grabRedPackage();
            }
        });

        mvpView.initRedPackageDialog(redPackageDialog, tvName, tvRedDes, ivProfile);
    }

    /**
     * Passes every argument unchanged to the activity, which holds the red packet state.
     */
    public void showRedPackageDialog(ViewHolder viewHolder, int redPackageId, String redPackageDes, String portrait, String userName,
                                     int videoId, int storeId, Boolean isStore, String videoPlayUrl) {
        mvpView.showRedPackageDialog(viewHolder, redPackageId, redPackageDes, portrait, userName, videoId, storeId,isStore,videoPlayUrl);
    }

    /**
     * 抢视频红包
     */
    public void getGrabRedResult(String token, long userId, long viewId, long redPackageId) {
        // Only errCode 0 forwards the packet data; any other code or a network failure shows
        // nothing.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).getHongBao(token, userId, viewId, redPackageId),
                new ApiMyCallBack<RedPackageBean>() {
                    @Override
                    public void onSuccess(RedPackageBean bean) {
                        if (bean != null && bean.errCode == 0) {
                            mvpView.getGrabRedResult(bean.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * The find-list link is always hidden in this dialog; confirming only dismisses it.
     */
    public void initGrabFailDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_grab_red_fal_view, null);
        final Dialog grabRedFalDialog = new Dialog(context, R.style.Dialog_Bottom);
        grabRedFalDialog.setContentView(view);

        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvFindList = (TextView) view.findViewById(R.id.tv_find_list);

        tvFindList.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabRedFalDialog.dismiss();
            }
        });


        mvpView.initGrabFilDialog(grabRedFalDialog);
    }

    /**
     * 初始化红包成功弹窗
     */
    public void initGrabRedSucDialog(final Context context) {
        View view = View.inflate(context, R.layout.accet_hongbao_dialog, null);
        final Dialog grabRedSucDialog = new Dialog(context, R.style.Dialog_Bottom);
        grabRedSucDialog.setContentView(view);

        ImageView ivProfile = (ImageView) view.findViewById(R.id.iv_portrait);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivShare = (ImageView) view.findViewById(R.id.iv_share);
        ImageView ivToShop = (ImageView) view.findViewById(R.id.iv_toshop);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvLowCount = (TextView) view.findViewById(R.id.tv_lowcount);

        ivClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                grabRedSucDialog.dismiss();
            }
        });

        ivShare.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.showShareRedDialog();
            }
        });

        ivToShop.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.jumpToStore();
            }
        });

        mvpView.initGrabRedSucDialog(grabRedSucDialog, ivProfile, tvName, tvCount, tvLowCount, ivToShop);
    }

    /**
     * Prepares the gold animation dialog and starts loading the gif into it; the activity decides
     * when to show it.
     */
    public void initShowGoldGif(Context context) {
        View view = View.inflate(context, R.layout.dialog_grab_gold_gifview, null);
        final Dialog goldDialog = new Dialog(context, R.style.Dialog_Bottom);
        goldDialog.setContentView(view);

        ImageView ivGold = (ImageView) view.findViewById(R.id.iv_gold_gif);

        // Both listener methods return false, so Glide still updates ivGold after a successful or
        // failed load.
        Glide.with(context).load(R.drawable.goldgif).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                boolean isGif = resource instanceof GifDrawable;

                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(ivGold);

        mvpView.initGoldGifDialog(goldDialog);
    }

    /**
     * QQ, QQ Zone and Sina go through a UiUtils instance with an empty image argument; both WeChat
     * choices use MobShareUtil, with 1 for clickWechant and 2 for clickWechatCircle.
     */
    public void showShareRedDialog(final Context context, final String shareRedUrl, final String shareRedTitle, final String shareRedContent) {
        final UiUtils uiutils = new UiUtils();
        new ShowShare().showShare(context).setOnShareClickListner(new ShowShare.OnClickShareListner() {

            @Override
            public void clickQQ() {
                uiutils.shareQQ(shareRedUrl, shareRedTitle, shareRedContent, "");
            }

            @Override
            public void clickZone() {
                uiutils.shareZone(shareRedUrl, shareRedTitle, shareRedContent, "");
            }

            @Override
            public void clickWechant() {
                MobShareUtil.shareToWXSession(context, shareRedTitle, shareRedUrl, shareRedContent, "", 1, "app");
            }

            @Override
            public void clickWechatCircle() {
                MobShareUtil.shareToWXSession(context, shareRedTitle, shareRedUrl, shareRedContent, "", 2, "app");
            }

            @Override
            public void clickSina() {
                uiutils.shareSina(shareRedUrl, shareRedTitle, shareRedContent, "");
            }
        });
    }

    /**
     * Passes the holder to the activity, which owns the failure dialog built by
     * initGrabFailDialog.
     */
    public void showGrabFailDialog(ViewHolder holder) {
        mvpView.showGrabFailDialog(holder);
    }

    /**
     * Returns null until initShareDialog has run at least once.
     */
    public CircleSeekBar getCircleSeekBar() {
        return circleSeekBar;
    }

    /**
     * Builds the share sheet hidden, keeps its seek bar in the field, and maps each option to an
     * activity call.
     */
    public void initShareDialog(Context context) {
        View v = View.inflate(context, R.layout.vision_share, null);
        UiUtils uiUtils = new UiUtils();
        // As in the other builders, the bottom dialog is dismissed at once if already showing and
        // the activity shows it later.
        final AlertDialog dialog = UiUtils.showBottomDialog(context, v, DimenUtils.dp2px(250));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Stored on the presenter so that getCircleSeekBar can reach it after the dialog is built.
        circleSeekBar = (CircleSeekBar) v.findViewById(R.id.seekbar);

        // 设置外部圆环宽度
        circleSeekBar.setReachedWidth(10);
        // 设置内部圆环宽度
        circleSeekBar.setUnreachedWidth(10);

        // 设置指示器半径
        circleSeekBar.setPointerRadius(6);
        TextView textView = (TextView) v.findViewById(R.id.tv_percent);

        RelativeLayout rlseekbar = (RelativeLayout) v.findViewById(R.id.rl_seekbar);

        TextView wechant = (TextView) v.findViewById(R.id.tv_wechat);
        TextView wechantCircle = (TextView) v.findViewById(R.id.tv_wechatcircle);
        TextView qq = (TextView) v.findViewById(R.id.tv_qq);
        TextView QQZoom = (TextView) v.findViewById(R.id.tv_qqzong);
        TextView sina = (TextView) v.findViewById(R.id.tv_sina);

        TextView tvReport = (TextView) v.findViewById(R.id.tv_report);
        TextView tvCopyLink = (TextView) v.findViewById(R.id.tv_copy_link);

        TextView tvQCode = (TextView) v.findViewById(R.id.tv_erweima);
        TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        // 下载
        TextView tvDownload = (TextView) v.findViewById(R.id.tv_download);
        // 关注朋友
        LinearLayout attention = (LinearLayout) v.findViewById(R.id.share_attention_friend);
        // The seek bar, percent label and its container go to the activity, which drives the
        // download progress display.
        mvpView.initShareDialog(dialog, circleSeekBar, textView, rlseekbar);

        tvDownload.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // Download is delegated to the activity, which asks downLoadVideo for a link and
                // then calls downLoadVision.
                mvpView.downLoadVideo();
                Log.i("yang", "singleClick: ");
            }
        });
        // Share codes used here: WeChat 102, WeChat circle 103, QQ 104, QQ Zone 105, Sina 101; the
        // QR code dialog reuses 102 to 104 for the same targets.
        wechant.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(102);
            }
        });

        wechantCircle.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(103);
            }
        });

        qq.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(104);
            }
        });

        QQZoom.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(105);
            }
        });

        sina.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(101);
            }
        });


        tvReport.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.reportUser();
            }
        });

        tvCopyLink.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.copyShareUrl();
            }
        });

        tvQCode.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.clickQcode();
            }
        });

        // Cancel only dismisses; the dialog object stays with the activity for the next opening.
        tvCancle.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                dialog.dismiss();
            }
        });

        // Calls shareMineFriend first, then closes the sheet.
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.shareMineFriend();
                dialog.dismiss();
            }
        });
    }

    /**
     * Forwards the share details to the activity, which keeps them for the share actions in the
     * sheet.
     */
    public void showShareDialog(ViewHolder holder, String shareUrl, String userName, Boolean isLiving, String downLoadUrl, int videoId, String videoName, int videoUserId, String portrait) {
        mvpView.showShareDialog(holder, shareUrl, userName,isLiving,downLoadUrl,videoId,videoName,videoUserId,portrait);
    }

    /**
     * 播放视频 增加转发次数
     */
    public void addShareNum(int viewId) {

        // Reports a share so the server can count it; the response and failures are ignored.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).afterShareVision(UiUtils.getToken(), UiUtils.getUserId(), viewId),
                new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    /**
     * Binds DownloadService with BIND_AUTO_CREATE, which creates the service if it is not running,
     * and starts the download only once the binding connects.
     */
    public void downLoadVision(final String url, final Context context, String fileUrl) {

        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast works only when the service returns its DownloadBinder, which requires
                // the service to run in the same process.
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
                DownloadService service = binder.getService();
                service.downLoadVision(url, new DownloadService.DownloadCallback() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each progress value goes to the activity together with the url, so it
                        // can match the progress to the video being saved.
                        mvpView.showProgress(progress, url);
                    }

                    @Override
                    public void onComplete(File file) {
                        Intent localIntent = new Intent();
                        // The media scanner broadcast makes the saved file visible to gallery
                        // apps.
                        localIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        localIntent.setData(Uri.fromFile(file));
                        context.sendBroadcast(localIntent);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        showToastMsg(errMsg);
                    }
                }, fileUrl);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }

        };
        context.bindService(new Intent(context, DownloadService.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Builds the QR code share dialog; the activity receives the name, title and code image views
     * to fill in and decides when to show it.
     */
    public void initQcodeDialog(Context context) {
        View v = View.inflate(context, R.layout.sharecode, null);
        LinearLayout llWechat = (LinearLayout) v.findViewById(R.id.ll_wechant);
        LinearLayout llWechatCircle = (LinearLayout) v.findViewById(R.id.ll_wechant_circle);
        LinearLayout llQq = (LinearLayout) v.findViewById(R.id.ll_qq);
        LinearLayout llSave = (LinearLayout) v.findViewById(R.id.ll_save);
        GradientTextView tvName = (GradientTextView) v.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        ImageView ivCode = (ImageView) v.findViewById(R.id.iv_code);

        llWechat.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(102);
            }
        });

        llWechatCircle.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(103);
            }
        });

        llQq.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.shareVideo(104);
            }
        });

        // Saving the code image is handled by the activity.
        llSave.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                mvpView.saveQcode();
            }
        });

        // Listeners are set before the dialog is created; if the dialog comes back showing, it is
        // dismissed so it stays hidden until the activity shows it.
        final AlertDialog dialog = UiUtils.showBottomDialog(context, v, DimenUtils.dp2px(283));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        mvpView.initQCodeDialog(dialog, tvName, tvTitle, ivCode);

    }

    /**
     * Requests a download link for the video; the data is logged under the tag "https" and passed
     * to the activity only on errCode 0.
     */
    public void downLoadVideo(String token, String roomId, long viewId) {
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).downLoadVideo(token,roomId,viewId),
                new ApiMyCallBack<VideoDownLoadBean>() {
                    @Override
                    public void onSuccess(VideoDownLoadBean bean) {
                        Log.e("https", String.valueOf(bean != null ? bean.getData() : null));
                        if (bean != null && bean.errCode == 0) {
                            mvpView.getVideoDownLoadUrl(bean.getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }
                });
    }

    //视频新的 关注

    public void newAttention(int pageSize, int pageNum) {
        // Loads the following feed; the bean goes to the activity without an errCode check, and a
        // network failure shows the message as a toast.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).careForViewCut(UiUtils.getToken(), UiUtils.getUserId(), pageNum, pageSize),
                new ApiMyCallBack<NewAttenVideoBean>() {
                    @Override
                    public void onSuccess(NewAttenVideoBean bean) {
                        mvpView.getNewAttenSquareVideoData(bean);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.s(mvpView._context, errorMsg);
                        Log.e("1111", "onNetError");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //视频最新
    public void viewCut(int pageNum, String startId, String endId) {
        // Paged newest feed bounded by startId and endId; the result is forwarded unchecked, the
        // same as newViewCut.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).viewCut(UiUtils.getToken(), UiUtils.getUserId(), pageNum, startId, endId),
                new ApiMyCallBack<NewVideoBean>() {
                    @Override
                    public void onSuccess(NewVideoBean bean) {
                        mvpView.getNewSquareVideoData(bean);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.s(mvpView._context, errorMsg);
                        Log.e("1111", "onNetError");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //搜索（用户、视频）
    public void searchAchor(int pageSize, int pageNum, String searchContent, String type) {

        // type selects what is searched for; results are forwarded without an errCode check, and
        // failures are only logged.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).searchAchor(UiUtils.getToken(), pageSize, pageNum, searchContent, UiUtils.getUserId(),type),
                new ApiMyCallBack<NewSearchBean>() {
                    @Override
                    public void onSuccess(NewSearchBean bean) {
                        mvpView.getNewSearchVideoData(bean);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        Log.e("1111", "onNetError");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }



    // 视频接口最新====
    public void newViewCut(int pageNum, String startId, String browseIds) {
        // pageNum is sent as a string, and the user id is cast to int, so an id above 2147483647
        // wraps, for example 2147483648 becomes -2147483648.
        addSubscription(
                ApiClient.retrofit().create(ApiService.class).newViewCut(UiUtils.getToken(), pageNum+"", startId,(int)UiUtils.getUserId()),
                new ApiMyCallBack<NewVideoBean>() {
                    @Override
                    public void onSuccess(NewVideoBean bean) {
                        mvpView.getNewSquareVideoData(bean);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        Log.e("1111", "onNetError");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
    /**
     * 拍摄视频获取音乐
     */
    public void getMusicList(int musicId, int musicType, int pageSize, int pageNum) {

        // Types 1 and 2 both query as type 1; for example a request for type 2 asks the server for
        // type 1.
        if (musicType == 2) {
            musicType = 1;
        }

        addSubscription(
                ApiClient.retrofit().create(ApiService.class).musicList(UiUtils.getToken(), musicId, musicType,pageNum,pageSize),
                new ApiMyCallBack<MusicListBean>() {
                    @Override
                    public void onSuccess(MusicListBean bean) {
                        // Requires bean.data to be non-null; only the microview part of the list
                        // reaches the activity.
                        mvpView.getMusicListBack(bean.data.getMicroview());
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }
                });
    }

    /**
     * Lets code that holds only the presenter close the activity.
     */
    public void closeAct() {
        mvpView.closeAct();
    }

    /**
     * Downloads an image through DownloadService and gives the activity the local path to cache
     * against the url.
     */
    public void downLoadImg(final Context context, final String url) {

        // The file name is the last segment after "/": "a/b/pic.jpg" gives "pic.jpg", a url with
        // no "/" is used whole, and split drops trailing empty strings, so "a/b/" gives "b".
        String []str = url.split("/");
        final String fileUrl = str[str.length -1];
        // This replaces conn, so an earlier video download's connection is no longer reachable
        // through the field.
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
                DownloadService service = binder.getService();
                service.downLoadPhoto(url,new DownloadService.DownloadCallback() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onComplete(File file) {
                        // Progress and failure are ignored; only a finished file reaches the
                        // activity.
                        mvpView.addImgCache(url, file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                },fileUrl);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }


        };
        context.bindService(new Intent(context, DownloadService.class), conn, Context.BIND_AUTO_CREATE);

    }

    /**
     * Subscribes directly with explicit schedulers instead of through addSubscription: the request
     * runs on the io scheduler and the result arrives on the Android main thread.
     */
    public void writeBackDelete(String id) {
        // 删除评论
        ApiClient.retrofit().create(ApiService.class).commentDelete(id, UiUtils.getToken(), UiUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean base) {
                        // base must be non-null here; code 0 posts DeleteCommentCallBack(1), any
                        // other code posts 2, and a network failure posts nothing, so listeners
                        // get no event in that case.
                        if (base.getErrCode() == 0) {//删除成功
                            EventBus.getDefault().post(new DeleteCommentCallBack(1));
                        } else {
                            EventBus.getDefault().post(new DeleteCommentCallBack(2));
                        }
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }
}
