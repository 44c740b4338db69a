/*
 * Drives the live-broadcast screen. It configures the camera, beauty filter, sticker engine and
 * RTC and push parameters. It runs the room's backend requests: ending the live, red packets,
 * gagging, blocking, managers, follows, reports, audience lists and goods count. It also wires
 * click listeners into dialogs and views that the activity hands in. Every request is built on an
 * io scheduler and observed on the Android main thread, with results sent back to the activity
 * held as mvpView, which owns the dialogs, tokens and ids. The presenter has no fields; toggle
 * state lives in the button labels it is given, and share codes 101 to 105 and the "id" prefix on
 * RTC user ids are shared across several methods.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AddExperienceBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.AddManagerBean;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.BlockUserBean;
import com.li.newhuangjinbo.live.mvp.model.FinishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.GagUserBean;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.live.mvp.model.GrabRedBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RTCUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.RedListBean;
import com.li.newhuangjinbo.live.mvp.model.ReportUserBean;
import com.li.newhuangjinbo.live.mvp.model.RoomGagerBean;
import com.li.newhuangjinbo.live.mvp.model.SendRedBean;
import com.li.newhuangjinbo.live.mvp.model.ShareUrlBean;
import com.li.newhuangjinbo.live.mvp.presenter.IStartLivePresenter;
import com.li.newhuangjinbo.live.ui.ManagerListActivity;
import com.li.newhuangjinbo.live.ui.StartLiveActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.qiniu.tusdk.StickerListAdapter;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.util.GlideUtils;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.AnimationDrawable;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCStartConferenceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftFrameLayout;
import org.dync.giftlibrary.widget.GiftModel;
import org.json.JSONArray;
import org.json.JSONObject;
import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.core.utils.json.JsonHelper;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IStartLivePresenter for StartLiveActivity; each method either issues one request and
 * forwards its outcome to mvpView, or binds listeners and data onto views and dialogs passed in by
 * the caller.
 */
public class StartLivePresenterImpl extends BasePresenter<StartLiveActivity> implements IStartLivePresenter {

    /**
     * Hands the activity to attachView from the base presenter; every callback below reaches the
     * screen through mvpView, so the presenter is built with the activity before any other method
     * is called.
     */
    public StartLivePresenterImpl(StartLiveActivity context) {
        super();
        attachView(context);
    }

    @Override
    public void addExperienceValue(String token, long userId) {
        // Reports experience gain for the user and ignores every outcome: success, server error,
        // finish and network failure all return without touching the view. As in every request
        // here, the call runs on an io scheduler and its callbacks are delivered on the main
        // thread, so they may touch views.
        ApiClient.retrofit().create(ApiService.class).addExperienceValue(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddExperienceBean>() {
                    @Override
                    public void onSuccess(AddExperienceBean model) {
                        if (model != null) {
                            // An errCode of 0 marks success in every response handled by this
                            // presenter; here even success triggers nothing further.
                            if (model.getErrCode() == 0) {
                                return;
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        return;
                    }

                    @Override
                    public void onFinish() {
                        return;
                    }

                    @Override
                    public void onNetError(String msg) {
                        return;
                    }
                });
    }

    @Override
    public void getShareUrl(String token, long id) {

        // Fetches the share data for id; only a non-null response with errCode 0 reaches
        // mvpView.share, and every other outcome is dropped without a message.
        ApiClient.retrofit().create(ApiService.class).getShareUrl(token, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShareUrlBean>() {
                    @Override
                    public void onSuccess(ShareUrlBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.share(model.getData());
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        return;
                    }

                    @Override
                    public void onFinish() {
                        return;
                    }

                    @Override
                    public void onNetError(String msg) {
                        return;
                    }
                });
    }

    @Override
    public void shareLiving(int shareType, Context context, String title, String text, String imUrl, String exUrl) {
        MobShareUtil mob = new MobShareUtil(context, title, text, imUrl, exUrl);
        // Decodes the share codes produced by shareLive and endShareView: 101 posts to Sina
        // through the util instance, 102 and 103 go to the static WeChat helper with scene values
        // 1 and 2, 104 calls QQ and 105 calls QZ. Any other code shares nothing, though the
        // listener below is still attached.
        switch (shareType) {
            case 101:
                mob.SinaShare();
                break;
            case 102:
                MobShareUtil.shareToWXSession(context, imUrl, title, exUrl, text, 1, "liv");
                break;
            case 103:
                MobShareUtil.shareToWXSession(context, imUrl, title, exUrl, text, 2, "liv");
                break;
            case 104:
                mob.QQ();
                break;
            case 105:
                mob.QZ();
                break;
        }

        // Completion shows a success toast and then tells the activity through shareLiving; error
        // and cancel only show a toast ("分享失败" failed, "分享取消" cancelled).
        mob.setOnSharedListener(new MobShareUtil.OnSharedListener() {
            @Override
            public void onShareComplete() {
                mvpView.t("分享成功");
                mvpView.shareLiving();
            }

            @Override
            public void onShareError() {
                mvpView.t("分享失败");
            }

            @Override
            public void onShareCancel() {
                mvpView.t("分享取消");
            }
        });
    }

    @Override
    public void endShareView(int livingType, View view, Dialog dlg) {
        // Wires the end-of-live share dialog with the same five codes as shareLive, but every icon
        // first checks livingType: 1 (paid live) and 2 (encrypted live) only show a refusal toast,
        // and any other value forwards the code to mvpView.shareLivingType.
        ImageView sinaIcon = (ImageView) view.findViewById(R.id.end_live_sina_iv);
        ImageView weixinIcon = (ImageView) view.findViewById(R.id.end_live_weixin_iv);
        ImageView pengIcon = (ImageView) view.findViewById(R.id.end_live_peng_iv);
        ImageView qqIcon = (ImageView) view.findViewById(R.id.end_live_qq_iv);
        ImageView qzIcon = (ImageView) view.findViewById(R.id.end_live_qz_iv);

        Button returnBtn = (Button) view.findViewById(R.id.return_home);

        // Both the return button and any other dismissal end in mvpView.finish, so closing this
        // dialog by any route leaves the activity.
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                mvpView.finish();
            }
        });
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mvpView.finish();
            }
        });
        // QQ maps to 104 and, below, Qzone to 105, matching the QQ and QZ branches of shareLiving.
        qqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livingType == 1) {
                    mvpView.t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    mvpView.t("您开播的是加密直播，不能分享哦");
                } else {
                    mvpView.shareLivingType(104);
                }
            }
        });
        qzIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livingType == 1) {
                    mvpView.t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    mvpView.t("您开播的是加密直播，不能分享哦");
                } else {
                    mvpView.shareLivingType(105);
                }
            }
        });
        // The WeChat icon maps to 102 and the peng icon to 103, the two WeChat scene values 1 and
        // 2 in shareLiving; Sina below maps to 101.
        weixinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livingType == 1) {
                    mvpView.t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    mvpView.t("您开播的是加密直播，不能分享哦");
                } else {
                    mvpView.shareLivingType(102);
                }
            }
        });
        pengIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livingType == 1) {
                    mvpView.t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    mvpView.t("您开播的是加密直播，不能分享哦");
                } else {
                    mvpView.shareLivingType(103);
                }
            }
        });
        sinaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livingType == 1) {
                    mvpView.t("您开播的是付费直播，不能分享哦");
                } else if (livingType == 2) {
                    mvpView.t("您开播的是加密直播，不能分享哦");
                } else {
                    mvpView.shareLivingType(101);
                }
            }
        });
    }

    @Override
    public void getGagUsers(String token, String anchorUserId, long userId) {
        // Requests the gag list of the anchor's room using anchorUserId only; userId is used just
        // for the local lookup, and the result reaches the view as the boolean passed to
        // managerAudience.
        ApiClient.retrofit().create(ApiService.class).queryGagUser(token, anchorUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RoomGagerBean>() {
                    @Override
                    public void onSuccess(RoomGagerBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                List<Integer> list = model.getData();
                                // An empty list means nobody is gagged, so false is passed at
                                // once. Otherwise every entry is scanned; the cast unboxes the
                                // Integer and widens it so it compares with the long userId.
                                // Example: userId 42 with data [7, 42, 9] gives true, with [7, 9]
                                // gives false.
                                if (list.size() == 0) {
                                    mvpView.managerAudience(false);
                                } else {
                                    boolean flag = false;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (userId == (long) list.get(i)) {
                                            flag = true;
                                        }
                                    }
                                    mvpView.managerAudience(flag);
                                }
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        return;
                    }

                    @Override
                    public void onFinish() {
                        return;
                    }

                    @Override
                    public void onNetError(String msg) {
                        return;
                    }
                });
    }


    // UI相关
    /**
     * 更新滤镜名称
     *
     * @param tvFilterName 滤镜名称控件
     * @param type         滤镜类型
     */
    @Override
    public void updateTVInfo(TextView tvFilterName, int type) {
        // Names are indexed by the filter type, so type must lie in 0 to 11 for these twelve
        // entries; a larger value throws ArrayIndexOutOfBoundsException.
        String[] filterNwaNames = new String[]{"原图",
                "自然",
                "粉嫩",
                "果冻",
                "红润",
                "糖水色",
                "甜蜜",
                "白瓷",
                "小森林",
                "美白",
                "青花瓷",
                "肤白"};
        tvFilterName.setText(filterNwaNames[type]);
        // The label starts transparent but visible and fades in over 1000 ms; the end of that fade
        // starts a 600 ms fade out, and only the end of the second one makes the view invisible,
        // so the name shows for about 1.6 seconds.
        tvFilterName.setAlpha(0f);
        tvFilterName.setVisibility(View.VISIBLE);
        tvFilterName.animate().alpha(1.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvFilterName.animate().alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvFilterName.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }


    // 动态贴纸相关
    @Override
    public void initStickerListView(StickerListAdapter adapter, RecyclerView stickerListView) {
        // Four-column grid of sticker groups read from the raw JSON resource.
        stickerListView.setLayoutManager(new GridLayoutManager(mvpView, 4));
        stickerListView.setAdapter(adapter);
        List<StickerGroup> list = getRawStickGroupList();
        // An empty StickerGroup is put at index 0 as the "no sticker" cell; onStickerGroupSelected
        // relies on this by treating position 0 as "remove all live stickers".
        list.add(0, new StickerGroup());
        adapter.setStickerList(list);
        // Item clicks go to mvpView.onStickerGroupSelected; the presenter's own
        // onStickerGroupSelected takes the filter engine and adapter as extra arguments.
        adapter.setOnItemClickListener(new StickerListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(StickerGroup stickerGroup, StickerListAdapter.StickerHolder holder, int position) {
                mvpView.onStickerGroupSelected(stickerGroup, holder, position);
            }
        });
    }

    /**
     * 动态贴纸被选中
     *
     * @param filterEngine 滤镜引擎
     * @param adapter      适配器
     * @param group        贴纸组
     * @param holder       贴纸适配器
     * @param position     下表位置
     */
    @Override
    public void onStickerGroupSelected(TuSDKFilterEngine filterEngine, StickerListAdapter adapter, StickerGroup group, StickerListAdapter.StickerHolder holder, int position) {
        // Position 0 is the blank group from initStickerListView, so it clears every live sticker
        // and selects that cell. A downloaded group is selected and shown from the local package
        // by groupId. A group not yet on the device only starts its download, and the selection
        // does not move.
        if (position == 0) {
            // 移除全部动态贴纸
            filterEngine.removeAllLiveSticker();
            adapter.setSelectedPosition(position);
        } else if (adapter.isDownloaded(group)) {
            adapter.setSelectedPosition(position);
            filterEngine.showGroupSticker(StickerLocalPackage.shared().getStickerGroup(group.groupId));
        } else {
            adapter.downloadStickerGroup(group, holder);
        }
    }


    // 特效引擎相关


    /**
     * TuSDKFilterEngine 需要加载的原始数据列表
     *
     * @return List<StickerGroup> 贴纸数据列表
     */
    public List<StickerGroup> getRawStickGroupList() {
        // Reads the raw square_sticker JSON whole, takes its stickerGroups array and builds one
        // StickerGroup per entry from id, previewImage and name; absent keys fall back to the
        // optLong and optString defaults, 0 and the empty string. Any read or parse exception
        // prints its trace and returns null, and the stream is closed in finally on every path.
        List<StickerGroup> stickerList = new ArrayList<StickerGroup>();
        InputStream in = null;
        try {
            in = mvpView.getResources().openRawResource(R.raw.square_sticker);
            if (in == null) {
                return null;
            }

            // The buffer is sized from available() and filled by a single read, then the whole
            // resource is decoded as UTF-8 before parsing.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            String json = new String(buffer, "UTF-8");
            JSONObject dataJson = JsonHelper.json(json);
            JSONArray stickerList2 = dataJson.getJSONArray("stickerGroups");

            for (int i = 0; i < stickerList2.length(); i++) {
                JSONObject jsonObject = stickerList2.getJSONObject(i);
                StickerGroup group = new StickerGroup();
                group.groupId = jsonObject.optLong("id");
                group.previewName = jsonObject.optString("previewImage");
                group.name = jsonObject.optString("name");
                stickerList.add(group);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return stickerList;
    }

    /**
     * 准备 TuSDKFilterEngine
     *
     * @param filterEngine         滤镜引擎
     * @param delegate             滤镜引擎回调
     * @param currentCameraIdx     摄像头id
     */
    @Override
    public void prepareFilterEngine(TuSDKFilterEngine filterEngine, TuSDKFilterEngine.TuSDKFilterEngineDelegate delegate, CameraStreamingSetting.CAMERA_FACING_ID currentCameraIdx) {
        // Configures the engine and calls onSurfaceCreated only after delegate, portrait interface
        // orientation, live stickers and YUV output are set. The streaming camera id is translated
        // into a facing: the front camera gives Front with LeftMirrored input and output
        // orientation, and any other id gives Back with RightMirrored.
        filterEngine.setDelegate(delegate);
        filterEngine.setInterfaceOrientation(InterfaceOrientation.Portrait);
        filterEngine.setOutputOriginalImageOrientation(false);
        // 启用动态贴纸
        filterEngine.setEnableLiveSticker(true);
        filterEngine.setEnableOutputYUVData(true);
        CameraConfigs.CameraFacing applyFacing =
                (currentCameraIdx == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                        ? CameraConfigs.CameraFacing.Front
                        : CameraConfigs.CameraFacing.Back;
        filterEngine.setCameraFacing(applyFacing);
        filterEngine.setInputImageOrientation(applyFacing == CameraConfigs.CameraFacing.Back ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored);
        filterEngine.setOutputImageOrientation((applyFacing == CameraConfigs.CameraFacing.Back) ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored);

        filterEngine.onSurfaceCreated();
    }


    @Override
    public void updateTuSDKFilterEngineCameraInfo(TuSDKFilterEngine filterEngine, CameraConfigs.CameraFacing currentFacing) {
        // Applies the same facing-to-orientation mapping as prepareFilterEngine without recreating
        // the surface, so it suits a camera switch; the two mappings must agree or the image
        // orientation differs after flipping.
        filterEngine.setCameraFacing(currentFacing);
        filterEngine.setInputImageOrientation(currentFacing == CameraConfigs.CameraFacing.Back ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored);
        filterEngine.setOutputImageOrientation((currentFacing == CameraConfigs.CameraFacing.Back) ? ImageOrientation.RightMirrored : ImageOrientation.LeftMirrored);
    }


    // 七牛开播相关

    /**
     * 初始化CameraStreamingSetting,设置相机参数及美颜
     *
     * @param cameraStreamingSetting
     */
    @Override
    public void initCameraSettings(CameraStreamingSetting cameraStreamingSetting, CameraStreamingSetting.CAMERA_FACING_ID cameraId) {
        // Continuous picture focus, touch focus reset after 3000 ms, large preview at 16:9, and a
        // preview that is not adapted to the encoding size.
        cameraStreamingSetting.setCameraFacingId(cameraId)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setFocusMode("continuous-picture")
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setPreviewAdaptToEncodingSize(false);

        // 美颜
        cameraStreamingSetting.setBuiltInFaceBeautyEnabled(false);
        // The built-in face beauty flag is off while a FaceBeautySetting of 0.6, 0.4, 0.6 and the
        // beauty video filter are set; startConference sets the same beauty filter type on the RTC
        // manager again.
        cameraStreamingSetting.setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.6f, 0.4f, 0.6f));
        cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

    }

    /**
     * 设置RTC参数
     *
     * @param connectType
     * @param conferenceOptions
     */
    @Override
    public void setRTCoptions(int connectType, RTCConferenceOptions conferenceOptions) {
        // connectType 1 selects 16:9, size level 3, a bitrate range of 300*1024 = 307,200 to
        // 3600*1024 = 3,686,400 and 20 fps. Every other value selects 4:3, level 1, 307,200 to
        // 1800*1024 = 1,843,200 and 16 fps. Hardware encoding is disabled in both cases.
        if (connectType == 1) {
            conferenceOptions.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);
            conferenceOptions.setVideoEncodingSizeLevel(3);
            conferenceOptions.setVideoBitrateRange(300 * 1024, 3600 * 1024);
            conferenceOptions.setVideoEncodingFps(20);
        } else {
            conferenceOptions.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_4_3);
            conferenceOptions.setVideoEncodingSizeLevel(1);
            conferenceOptions.setVideoBitrateRange(300 * 1024, 1800 * 1024);
            conferenceOptions.setVideoEncodingFps(16);
        }
        conferenceOptions.setHWCodecEnabled(false);
    }

    /**
     * 设置直播流的相关参数
     *
     * @param streamingProfile
     * @param conferenceOptions
     */
    @Override
    public void setStreamProfile(StreamingProfile streamingProfile, RTCConferenceOptions conferenceOptions) {
        // Reads the encoding size from the conference options, so setRTCoptions must have run
        // first. The conference height is passed as the first size argument and the width as the
        // second, and the encoding orientation is set to portrait at the end of the method.
        streamingProfile.setVideoQuality(22)
                .setAudioQuality(21)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                .setPreferredVideoEncodingSize(conferenceOptions.getVideoEncodingHeight(), conferenceOptions.getVideoEncodingWidth())
                .setFpsControllerEnable(false)
                .setQuicEnable(false)
                .setYuvFilterMode(StreamingProfile.YuvFilterMode.None)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);

        // Audio uses 44100 Hz with a bitrate of 128*1024 = 131,072. Video uses 20 fps and
        // 3600*1024 = 3,686,400, the same upper bound as the connectType 1 range, with the H.264
        // HIGH profile.
        StreamingProfile.AudioProfile audioProfile = new StreamingProfile.AudioProfile(44100, 128 * 1024);
        StreamingProfile.VideoProfile videoProfile = new StreamingProfile.VideoProfile(20, 3600 * 1024, 40, StreamingProfile.H264Profile.HIGH);
        streamingProfile.setAVProfile(new StreamingProfile.AVProfile(videoProfile, audioProfile));

        streamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
    }

    /**
     * 结束直播
     */
    @Override
    public void finishLiving(String token, String creatorId, RTCMediaStreamingManager rtcMediaStreamingManager) {
        // Capture and streaming stop before the server is told, so the local push ends whatever
        // the request returns.
        rtcMediaStreamingManager.stopCapture();
        rtcMediaStreamingManager.stopStreaming();

        ApiClient.retrofit().create(ApiService.class).finishLiving(token, creatorId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FinishLivingBean>() {
                    @Override
                    public void onSuccess(FinishLivingBean model) {
                        // Only errCode 0 hands the FinishLivingBean to the activity. A null body,
                        // a non-zero code and OnError all report the same "异常关闭" (abnormal close)
                        // message, while network errors and finish do nothing.
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.finishLiving(model);
                            } else {
                                mvpView.onError("异常关闭");
                            }
                        } else {
                            mvpView.onError("异常关闭");
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError("异常关闭");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }


    /**
     * 初始化软键盘信息
     *
     * @param panelRoot
     * @param editText
     * @param ivEmo
     */
    @Override
    public void initKeyBoard(final KPSwitchFSPanelLinearLayout panelRoot, final EditText editText, ImageView ivEmo, EmojiBoard emojiBoard) {

        // Focusing or tapping the input hides the emoji panel, so the panel and the soft keyboard
        // are not shown at once.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    panelRoot.setVisibility(View.GONE);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("yang", "onClick: " + panelRoot.getVisibility());
                panelRoot.setVisibility(View.GONE);
            }
        });
        emojiBoard.setOnItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emoji) {
                // The string "/DEL" becomes a KEYCODE_DEL key-down event dispatched to the input,
                // so the normal delete handling removes a character. Any other emoji text is
                // inserted at the selection start.
                if (emoji.equals("/DEL")) {
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL);
                    editText.dispatchKeyEvent(keyEventDown);
                } else {
                    editText.getText()
                            .insert(editText.getSelectionStart(), emoji);
                }
            }
        });

    }


    /**
     * 直播间查询是否有连麦权限
     */
    @Override
    public void queryActor(String token, long anchorId, long roomId) {
        // A non-null body with errCode 0 passes the bean to queryActor, and a non-null body with
        // another code shows the server's errMsg. A null body does nothing, and OnError shows a
        // fixed "cannot connect, retry later" message.
        ApiClient.retrofit().create(ApiService.class).queryActor(token, anchorId, roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QueryActorBean>() {
                    @Override
                    public void onSuccess(QueryActorBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.queryActor(model);
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });


    }


    // 开播时的点击事件


    /**
     * 监听从屏幕下方弹出的分享布局界面中的点击事件
     *
     * @param dialogView
     */
    @Override
    public void shareLive(View dialogView) {
        // Bottom share sheet shown during the live. QQ sends 104, Qzone 105, WeChat 102, friend
        // 103 and Sina 101, the codes shareLiving decodes. Unlike endShareView there is no
        // livingType check here.
        ImageView shareQQ = (ImageView) dialogView.findViewById(R.id.share_qq);
        ImageView shareQzone = (ImageView) dialogView.findViewById(R.id.share_zqone);
        ImageView shareWechat = (ImageView) dialogView.findViewById(R.id.share_wechat);
        ImageView shareFriend = (ImageView) dialogView.findViewById(R.id.share_friend);
        ImageView shareSina = (ImageView) dialogView.findViewById(R.id.share_sina);
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(104);
            }
        });
        shareQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(105);
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(102);
            }
        });
        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(103);
            }
        });
        shareSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(101);
            }
        });
    }

    @Override
    public void shareView(View view) {
        // Delegates to shareLive with the same view.
        shareLive(view);
    }


    /**
     * 点击设置红包的弹窗
     *
     * @param dialogView
     * @param s
     * @param type       为0时校验并提交输入
     */
    @Override
    public void getSenRedDes(View dialogView, double s, int type) {
        EditText etRedGoldNum = (EditText) dialogView.findViewById(R.id.et_red_gold_num);
        EditText etRedNum = (EditText) dialogView.findViewById(R.id.et_red_num);
        EditText etRedDes = (EditText) dialogView.findViewById(R.id.et_red_des);
        TextView tvMaxRedNum = (TextView) dialogView.findViewById(R.id.tv_maxRedNum);
        TextView tvGoldRed = (TextView) dialogView.findViewById(R.id.tv_goldRed);
        // Only type 0 validates and submits; any other type goes straight to the reset at the end.
        // Each failed check shows a toast and returns before the reset, so the entered values stay
        // for correction. The order is: gold empty, gold exactly "0", gold with a leading zero,
        // count empty, count with a leading zero, count above 1000, blank description, description
        // over 20 characters, then count above gold.
        switch (type) {
            case 0:
                if (etRedGoldNum.getText().toString().trim().isEmpty()) {
                    mvpView.t("请输入金豆");
                    return;
                } else if (etRedGoldNum.getText().toString().trim().equals("0")) {
                    mvpView.t("输入金豆数需大于0");
                    return;
                } else if (!TextUtils.isEmpty(etRedGoldNum.getText().toString().trim().subSequence(0, 1)) && etRedGoldNum.getText().toString().trim().subSequence(0, 1).equals("0")) {
                    mvpView.t("输入金豆数首位不可以为0");
                    return;
                } else if (etRedNum.getText().toString().trim().isEmpty()) {
                    mvpView.t("请输入红包个数");
                    return;
                } else if (!TextUtils.isEmpty(etRedNum.getText().toString().trim().subSequence(0, 1)) && etRedNum.getText().toString().trim().subSequence(0, 1).equals("0")) {
                    mvpView.t("输入红包数首位不可以为0");
                    return;
                }

                else if (Integer.parseInt(etRedNum.getText().toString().trim())>1000){
                    mvpView.t("请输入小于1000的红包个数");
                    return;

                }
                else if (Utils.replaceSpc(etRedDes.getText().toString().trim()).isEmpty()) {
                    mvpView.t("请输入详情描述");
                    return;
                } else if (etRedDes.getText().toString().trim().length() > 20) {
                    mvpView.t("请输入小于20个字符的详情描述");
                    return;
                } else {
                    try {
                        // The count may not exceed the gold amount: 100 gold with 120 packets is
                        // refused, 100 with 100 is accepted. Valid input goes to
                        // mvpView.getSendRedDes with both numbers parsed and the description
                        // passed through replaceSpc. A parse exception here is printed and the
                        // method falls through to the reset.
                        if (Integer.parseInt(etRedNum.getText().toString().trim()) > Integer.parseInt(etRedGoldNum.getText().toString().trim())) {
                            mvpView.t("红包不能超出" + etRedGoldNum.getText().toString().trim() + "个");
                            return;
                        } else {
                            mvpView.getSendRedDes(Integer.parseInt(etRedGoldNum.getText().toString().trim()), Integer.parseInt(etRedNum.getText().toString().trim()), Utils.replaceSpc(etRedDes.getText().toString().trim()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
        // Reached after a submission or a non-zero type: clears both numbers, restores the default
        // description and sets the two summary labels to zero.
        etRedGoldNum.setText("");
        etRedNum.setText("");
        etRedDes.setText("宝宝们记得点主播关注哦");
        tvGoldRed.setText("0.00");
        tvMaxRedNum.setText("红包数量最大为0个");
    }

    /**
     * 发送红包
     *
     * @param token
     * @param anchorUserId
     * @param redPackageTotalPrice
     * @param redPackageTotalCount
     * @param content
     */
    @Override
    public void sendRed(String token, long anchorUserId, int redPackageTotalPrice, int redPackageTotalCount, final String content) {
        // content is final so the success callback can hand the same text to mvpView.sendRed
        // together with the bean.
        ApiClient.retrofit().create(ApiService.class).senRed(token, anchorUserId, redPackageTotalPrice, redPackageTotalCount, content)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SendRedBean>() {
                    @Override
                    public void onSuccess(SendRedBean model) {
                        // errCode 0 is success. Code 5 and every other non-zero code both show
                        // errMsg when it is not empty, and the latter also logs the code. A null
                        // body does nothing.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.sendRed(model, content);
                        } else if (model != null && model.getErrCode() == 5) {
                            if (!TextUtils.isEmpty(model.getErrMsg())) {
                                mvpView.onError(model.getErrMsg());
                            }
                        }
                        else if (model != null) {
                            Log.i("SendRedBean", "onSuccess: " + model.getErrCode());
                            if (!TextUtils.isEmpty(model.getErrMsg())) {
                                mvpView.onError(model.getErrMsg());
                            }
                        }

                    }

                    @Override
                    public void OnError(String msg) {
                        Log.i("StartLivePresenterImpl", "OnError: " + msg);
                        // The received message is only logged. A non-empty message here, and any
                        // network error below, show the fixed "标题中含有非法字符" (title contains illegal
                        // characters) text instead.
                        if (!TextUtils.isEmpty(msg)) {
                            mvpView.onError("标题中含有非法字符");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError("标题中含有非法字符");
                    }
                });

    }

    /**
     * 发送软键盘的信息
     *
     * @param imm
     * @param send_edit
     * @param rcSendMsgUtil
     * @param userLevel
     */
    @Override
    public void sendSoftinputMessage(final InputMethodManager imm, final EditText send_edit, final RCSendMsgUtil rcSendMsgUtil, final String userLevel) {
        // Any editor action on the field triggers a send. An empty trimmed text shows a "说点什么"
        // (say something) toast and keeps the field. Otherwise the text goes out through
        // sendInforMsg with the "普通" label, the user's level and "1", and the field is cleared.
        // Returning false leaves the action unconsumed, so the IME's default handling still runs.
        send_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String edit_string = send_edit.getText().toString().trim();
                if (edit_string.length() == 0) {
                    mvpView.t("说点什么");
                } else {
                    rcSendMsgUtil.sendInforMsg("普通", userLevel, edit_string, "1");
                    send_edit.setText("");
                }
                return false;
            }
        });
    }

    /**
     * 发送软键盘的emojo信息
     *
     * @param imm
     * @param send_edit
     * @param rcSendMsgUtil
     * @param userLevel
     */
    @Override
    public void sendEmojeMessage(InputMethodManager imm, EditText send_edit, RCSendMsgUtil rcSendMsgUtil, String userLevel) {
        // Same send rule as the editor action above, except that the field is cleared even when
        // nothing was sent.
        String edit_string = send_edit.getText().toString().trim();
        if (edit_string.length() == 0) {
            mvpView.t("说点什么");
        } else {
            rcSendMsgUtil.sendInforMsg("普通", userLevel, edit_string, "1");
        }
        send_edit.setText("");

    }


    /**
     * 显示开播时的倒计时动效
     *
     * @param ll_Rootlayout 中心信息
     * @param startLayout   开始动画
     * @param startView     动画显示
     */
    @Override
    public void liveStartAnim(final AutoRelativeLayout ll_Rootlayout, final LinearLayout startLayout, final ImageView startView) {
        // Shows the countdown layout and plays the anima_startlive_countdown frames in startView.
        // The two runnables given to AnimationDrawable hide the centre information layout and
        // restore it while hiding the countdown layout, so the two layouts swap around the
        // countdown.
        startLayout.setVisibility(View.VISIBLE);
        AnimationDrawable.animateRawManuallyFromXML(R.drawable.anima_startlive_countdown,
                startView,
                new Runnable() {
                    @Override
                    public void run() {
                        ll_Rootlayout.setVisibility(View.GONE);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        startLayout.setVisibility(View.GONE);
                        ll_Rootlayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 开始连麦
     *
     * @param rtcMediaStreamingManager
     * @param userId
     * @param roomId
     * @param roomToken
     */
    @Override
    public void startConference(final RTCMediaStreamingManager rtcMediaStreamingManager, final long userId, final String roomId, final String roomToken) {

        // Waits 3000 ms before joining; the 1000 ms ticks do nothing. The join itself is then
        // called from a new thread.
        new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (rtcMediaStreamingManager != null) {
                            Log.i("yang", "onStartConferenceSuccess: id" + String.valueOf(userId));
                            Log.i("yang", "onStartConferenceSuccess: id" + roomId);
                            Log.i("yang", "onStartConferenceSuccess: " + roomToken);
                            // User and room ids get an "id" prefix, so userId 42 joins as "id42".
                            // showAudienceInfo matches RTC participants with the same prefix, and
                            // passes it to kickRTCUser, so the format has to stay the same in both
                            // places.
                            rtcMediaStreamingManager.startConference("id" + String.valueOf(userId), "id" + roomId, roomToken, new RTCStartConferenceCallback() {
                                @Override
                                public void onStartConferenceSuccess() {
                                    // Mixed-frame callbacks and audio level monitoring are
                                    // switched on only after joining succeeds; a failure is only
                                    // logged with its code.
                                    rtcMediaStreamingManager.setMixedFrameCallbackEnabled(true);
                                    rtcMediaStreamingManager.setAudioLevelMonitorEnabled(true);
                                    Log.i("yang", "onStartConferenceSuccess: 000000000000");

                                }

                                @Override
                                public void onStartConferenceFailed(int i) {
                                    Log.i("yang", "onStartConferenceFailed: " + i + "id" + roomId + roomToken);
                                    Log.i("yang", "onStartConferenceFailed: " + i + "id" + roomToken);

                                }
                            });
                            // Set right after the join request is issued, without waiting for the
                            // conference callback.
                            rtcMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
                        }
                    }
                }).start();
            }
        }.start();

    }


    //开播过程中各种的播放动效


    /**
     * 开播信息展示动效
     *
     * @param context    抽出Activity 上下文
     * @param control
     * @param rcGiftMsg
     */
    @Override
    public void startLiveLDanma(Context context, DanmuControl control, InformationNotificationMessages rcGiftMsg) {
        // Builds one danmaku entry from the sender's portrait URI, the sender's name, and the text
        // "name：content".
        control.addDanmu(rcGiftMsg.getUserInfo().getPortraitUri().toString(), rcGiftMsg.getUserInfo().getName(), rcGiftMsg.getUserInfo().getName() + "：" + rcGiftMsg.getContent());
    }


    /**
     * 播放进房间的通知
     *
     * @param rcInforMsg 消息实体类
     */
    @Override
    public void addUserComing(final InformationNotificationMessages rcInforMsg, final LinearLayout activityIn, ImageView levelImage, TextView levelText, TextView nameText) {

        // The level string is parsed as an integer and picks the banner: 11 to 20 lev1020, 21 to
        // 30 lev2030, 31 to 40 lev3040, above 40 lev4050, and 10 or below hides it. Example: level
        // 25 shows lev2030, level 8 hides the banner.
        int userlever = Integer.parseInt(rcInforMsg.getUserLevel());
        if (userlever > 10 && userlever < 21) {
            activityIn.setBackgroundResource(R.drawable.lev1020);
            activityIn.setVisibility(View.VISIBLE);
        } else if (userlever > 20 && userlever < 31) {
            activityIn.setBackgroundResource(R.drawable.lev2030);
            activityIn.setVisibility(View.VISIBLE);
        } else if (userlever > 30 && userlever < 41) {
            activityIn.setBackgroundResource(R.drawable.lev3040);
            activityIn.setVisibility(View.VISIBLE);
        } else if (userlever > 40) {
            activityIn.setBackgroundResource(R.drawable.lev4050);
            activityIn.setVisibility(View.VISIBLE);
        } else {
            activityIn.setVisibility(View.GONE);
        }
        AnimationSet animationSet = new AnimationSet(true);
        // Slides the banner horizontally from one parent width to the left of its place to half a
        // parent width to the right, over 2000 ms, with no vertical movement and no repeat.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                0.5f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(2000);
        mHiddenAction.setRepeatCount(0);
        animationSet.addAnimation(mHiddenAction);
        // The level icon and the level number use the same level string that was parsed above.
        levelImage.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(rcInforMsg.getUserLevel())));
        levelText.setText(rcInforMsg.getUserLevel());
        // A null name leaves the name label with whatever text it held before.
        if (rcInforMsg.getUserInfo().getName() == null) {
            Log.i("name", "addUserComing: namekong");
        } else {
            nameText.setText(rcInforMsg.getUserInfo().getName() + " 进入了房间");
        }

        activityIn.startAnimation(animationSet);
        // The listener is attached just after startAnimation but well before the 2000 ms run ends;
        // its end callback sets the banner to GONE.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                try {
                    activityIn.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 房间里的用户列表
     *
     * @param token  用户凭证
     * @param roomId 房间的ID
     */
    @Override
    public void getUserInfoList(String token, long roomId) {
        // Passes the response straight to mvpView.getUserInfoList without checking it for null or
        // errCode; OnError, finish and network failures are ignored.
        ApiClient.retrofit().create(ApiService.class).getLivingRoomUserList(token, roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingRoomUserInfoBean>() {

                    @Override
                    public void onSuccess(LivingRoomUserInfoBean model) {
                        mvpView.getUserInfoList(model);
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     *
     * @param adapter
     * @param userInfo
     * @param userList
     */
    @Override
    public void addUserList(final LivingTopUserAdapter adapter, List<LivingUserInfos> userInfo, LivingRoomUserInfoBean userList) {

        // Appends every entry of the response to userInfo, keeping what the list already holds,
        // and notifies the adapter after each add, so three entries give three
        // notifyDataSetChanged calls. Each LivingUserInfos takes userId, level, sendGoldBean and
        // headImage.
        if (userList.getData().size()!=0){
            for (int j = 0; j < userList.getData().size(); j++) {
                userInfo.add(new LivingUserInfos(userList.getData().get(j).getUserId(), userList.getData().get(j).getLevel(), userList.getData().get(j).getSendGoldBean(),userList.getData().get(j).getHeadImage()));
                adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void clickAudienceImage(int identity, GridView usergrid, View dialogView, final List<LivingUserInfos> userInfo) {
        final TextView tvReport = (TextView) dialogView.findViewById(R.id.tv_report);
        final TextView tvManage = (TextView) dialogView.findViewById(R.id.tv_manage);
        final Button followUser = (Button) dialogView.findViewById(R.id.follow_user);
        final Button returnBtn = (Button) dialogView.findViewById(R.id.return_home);
        final Button inviteRTC = (Button) dialogView.findViewById(R.id.invite_rtc);

        // identity 1 reveals the invite button; other identities leave its visibility as laid out.
        if (identity == 1) {
            inviteRTC.setVisibility(View.VISIBLE);
        }
        Log.i("click", "onItemClick: " + userInfo.size());
        tvReport.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                mvpView.showReportDialog();
            }
        });
        followUser.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {

                // The button label holds the toggle state: "关注" (follow) requests a follow and
                // flips to "取消关注" (unfollow), and the reverse. The label changes before any server
                // reply.
                if (followUser.getText().toString().equals("关注")) {
                    //关注
                    mvpView.addFollow("关注");
                    followUser.setText("取消关注");
                } else {
                    //取消关注
                    mvpView.addFollow("取消关注");
                    followUser.setText("关注");
                }
            }
        });
        usergrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("click", "onItemClick: ");
                // The grid position indexes userInfo, so the grid must be backed by this same list
                // in the same order.
                mvpView.findUserInfo(String.valueOf(userInfo.get(position).getUserId()));
            }
        });
    }

    /**
     * 单机用户头像查看用户信息
     *
     * @param token        用户凭证
     * @param roomId       房间号ID
     * @param audienceId   被点击的用户ID
     * @param thousType    身份类型
     * @param anchorUserId 主播ID
     */
    @Override
    public void findUserInfo(String token, long roomId, long audienceId, long thousType, long anchorUserId) {
        // Only a non-null response with errCode 0 opens the profile card through showUserDialog;
        // every other outcome is dropped.
        ApiClient.retrofit().create(ApiService.class).getAudienceInfo(token, roomId, audienceId, thousType, anchorUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AudienceInfoBean>() {

                    @Override
                    public void onSuccess(AudienceInfoBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.showUserDialog(model);
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     *
     * @param closeImage
     * @param userList
     * @param dialogView
     * @param showUserInfo
     * @param infoBean
     * @param userID
     * @param anchorId
     * @param type
     */
    @Override

    public void showAudienceInfo(final ImageView closeImage, List<RTCUserInfoBean> userList, View dialogView, final Dialog showUserInfo, final AudienceInfoBean infoBean, final long userID, final long anchorId, int type) {
        final TextView tvReport = (TextView) dialogView.findViewById(R.id.tv_report);
        TextView tvLevel = (TextView) dialogView.findViewById(R.id.tv_level);
        ImageView ivHeadImage = (ImageView) dialogView.findViewById(R.id.iv_headImage);
        final TextView tvManage = (TextView) dialogView.findViewById(R.id.tv_manage);
        TextView tvName = (TextView) dialogView.findViewById(R.id.tv_name);
        ImageView ivSex = (ImageView) dialogView.findViewById(R.id.iv_sex);
        ImageView ivLevelImage = (ImageView) dialogView.findViewById(R.id.iv_level);
        TextView ivAnchorImage = (TextView) dialogView.findViewById(R.id.iv_userTypes);
        TextView tvLivingId = (TextView) dialogView.findViewById(R.id.tv_livingId);
        TextView tvSignature = (TextView) dialogView.findViewById(R.id.tv_signature);
        final TextView tvFollowNum = (TextView) dialogView.findViewById(R.id.tv_follow_num);
        final TextView tvGolderNum = (TextView) dialogView.findViewById(R.id.tv_golder_num);
        final TextView tvBuyNum = (TextView) dialogView.findViewById(R.id.tv_buy_num);
        TextView tvGoldeNum = (TextView) dialogView.findViewById(R.id.tv_golde_num);
        final Button followUser = (Button) dialogView.findViewById(R.id.follow_user);
        final Button returnBtn = (Button) dialogView.findViewById(R.id.return_home);
        final Button inviteRTC = (Button) dialogView.findViewById(R.id.invite_rtc);

        // Fills the profile card, decides which actions fit the viewer, binds the handlers and
        // shows the dialog last. Sex "SECRECY" hides the icon, "MAN" shows the male icon, and any
        // other value shows the female one.
        GlideUtils.loadCircle(infoBean.getData().getHeadImage(), R.drawable.default_head)
                .into(ivHeadImage);
        if (infoBean.getData().getSex().equals("SECRECY")) {
            ivSex.setVisibility(View.INVISIBLE);
        } else if (infoBean.getData().getSex().equals("MAN")) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.menicon);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.womenicon);
        }
        ivLevelImage.setImageResource(LevelUtils.getLevelBackground(infoBean.getData().getLevel()));
        tvName.setText(infoBean.getData().getUserName());
        tvLivingId.setText("" + infoBean.getData().getLivingRoomId());
        tvSignature.setText(infoBean.getData().getSignature());
        tvFollowNum.setText("" + infoBean.getData().getAttention());
        tvGolderNum.setText("" + infoBean.getData().getFans());
        tvBuyNum.setText("" + infoBean.getData().getSendGold());
        tvGoldeNum.setText("" + infoBean.getData().getGold());
        tvLevel.setText("" + infoBean.getData().getLevel());
        // The checks that follow set the invite button again, so its final state comes from them:
        // hidden for the viewer's own card, hidden for type 2, visible otherwise.
        if (type == 1) {
            inviteRTC.setVisibility(View.VISIBLE);
        }
        // 如果是点击的自己所显示不同的布局
        if (userID == infoBean.getData().getUserId()) {
            // On the viewer's own card, report and manage stay in place but invisible, and the
            // follow button is removed from the layout.
            tvReport.setVisibility(View.INVISIBLE);
            tvManage.setVisibility(View.INVISIBLE);
            followUser.setVisibility(View.GONE);
        } else {
            followUser.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.VISIBLE);
        }
        if (infoBean.getData().getUserId() == userID) {
            inviteRTC.setVisibility(View.GONE);
        } else {
            inviteRTC.setVisibility(View.VISIBLE);
        }

        // "OFFICIAL" and "MERCHANTS" accounts get a one-character badge ("官" and "商"); every other
        // type hides it.
        if ("OFFICIAL".equals(infoBean.getData().getType())) {
            ivAnchorImage.setVisibility(View.VISIBLE);
            ivAnchorImage.setText("官");
        } else if ("MERCHANTS".equals(infoBean.getData().getType())) {
            ivAnchorImage.setVisibility(View.VISIBLE);
            ivAnchorImage.setText("商");
        } else {
            ivAnchorImage.setVisibility(View.INVISIBLE);
        }
        if (type == 2) {//管理员
            // For type 2, manage is offered only when getThisisLivingManager is 1,
            // getIsLivingManager is 0 and the card is not the anchor's. Inviting is always hidden
            // for type 2.
            if (infoBean.getData().getThisisLivingManager() == 1 && infoBean.getData().getIsLivingManager() == 0) {
                if (infoBean.getData().getUserId() != anchorId) {
                    tvManage.setVisibility(View.VISIBLE);
                } else {
                    tvManage.setVisibility(View.GONE);
                }
            } else {
                tvManage.setVisibility(View.GONE);
            }
            inviteRTC.setVisibility(View.GONE);
        }

        returnBtn.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The return button opens MineShowActivity for the shown user with "username" and
                // "userid" extras, the id cast to long. It sets GoldLivingApp.isInChantRoom before
                // leaving, then dismisses the card and hides closeImage.
                GoldLivingApp.isInChantRoom = true;
                Intent intent1 = new Intent(mvpView, MineShowActivity.class);
                intent1.putExtra("username", infoBean.getData().getUserName());
                intent1.putExtra("userid", (long) infoBean.getData().getUserId());
                mvpView.startActivity(intent1);
                showUserInfo.dismiss();
                closeImage.setVisibility(View.INVISIBLE);
            }
        });
        // 主播对跳进跳出的用户处理事务
        tvManage.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // Passes the shown user's id to mvpView.queryGagUserList.
                mvpView.queryGagUserList(infoBean.getData().getUserId());
            }
        });
        // 关注消息发送事件
        // The follow action is optimistic. The label flips and the fan count shown changes by one,
        // based on the text on screen. For example, "12" becomes "13" on follow and "11" on
        // unfollow.
        followUser.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // Following oneself is refused with a toast. The count update parses tvGolderNum,
                // which holds the fan count written earlier in this method.
                if (infoBean.getData().getUserId() == userID) {
                    mvpView.t("不能自己关注自己");
                } else {

                    if (followUser.getText().toString().equals("关注")) {
                        //关注
                        mvpView.addFollow("关注");
                        followUser.setText("取消关注");
                        tvGolderNum.setText("" + (Integer.parseInt(tvGolderNum.getText().toString()) + 1));
                    } else {
                        //取消关注
                        mvpView.addFollow("取消关注");
                        tvGolderNum.setText("" + (Integer.parseInt(tvGolderNum.getText().toString()) - 1));
                        followUser.setText("关注");
                    }
                }
            }

        });
        // 设置是否关注
        if (infoBean.getData().getIsAttented() == 0) {
            // The initial label comes from getIsAttented: 0 shows "关注", any other value "取消关注".
            // The listener above reads the label at click time, so setting it after binding still
            // works.
            followUser.setText("关注");
        } else {
            followUser.setText("取消关注");
        }

        // 判断是否有RTC用户,显示邀请连麦 断开连麦
        if (userList != null) {
            // A user counts as connected when some RTC entry's id equals "id" plus their user id.
            // The loop stops at the first match with "断开连麦" (disconnect); a null or empty list, or
            // no match, leaves "邀请连麦" (invite). Example: entries "id7" and "id42" with user 42
            // show disconnect.
            if (userList.size() == 0) {
                inviteRTC.setText("邀请连麦");
            } else {
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).getUserId().equals("id" + infoBean.getData().getUserId())) {
                        inviteRTC.setText("断开连麦");
                        break;
                    } else {
                        inviteRTC.setText("邀请连麦");
                    }
                }
            }
        } else {
            inviteRTC.setText("邀请连麦");
        }
        inviteRTC.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The label decides the action: the invite label sends the RTC invitation, the
                // other label kicks the participant by the "id"-prefixed id used in
                // startConference.
                if (inviteRTC.getText().toString().equals("邀请连麦")) {
                    mvpView.sendInviteRTCMsg();
                } else {
                    mvpView.kickRTCUser("id" + infoBean.getData().getUserId());
                }
            }
        });
        showUserInfo.show();
    }

    /**
     * 监听到主播发送了红包
     *
     * @param messages 红包消息
     */
    @Override
    public void receiveRedPackageMsg(RedPackageMessage messages) {
        // Reads the packet id and content from the red packet message and hands both to the
        // activity to show.
        String redPackageId = messages.getRedPackageId();
        String redPackageMessage = messages.getContent();
        mvpView.showRedPackage(redPackageId, redPackageMessage);
    }

    /**
     * redDialogView 弹窗展示效果
     *
     * @param redDialogView
     * @param redDialog
     * @param anchorHead
     * @param redPackageId
     * @param anchorName
     * @param redDes
     */
    @Override
    public void showRedDialog(View redDialogView, final Dialog redDialog, final String redPackageId, String anchorHead, String anchorName, String redDes) {
        ImageView ivAnchorImage = (ImageView) redDialogView.findViewById(R.id.iv_anchor_image);
        TextView tvAnchorName = (TextView) redDialogView.findViewById(R.id.tv_anchor_name);
        TextView tvSignature = (TextView) redDialogView.findViewById(R.id.tv_red_des);
        ImageView ivGrabRed = (ImageView) redDialogView.findViewById(R.id.iv_grabRed);
        // Fills the anchor avatar, name and description. Tapping grab forwards the string packet
        // id to mvpView.grabRed, and the dialog is shown once everything is bound.
        GlideUtils.loadCircle(anchorHead, R.drawable.default_head).into(ivAnchorImage);
        tvAnchorName.setText(anchorName);
        tvSignature.setText(redDes);
        ivGrabRed.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                //抢红包
                mvpView.grabRed(redPackageId);
            }
        });
        redDialog.show();
    }

    /**
     * 抢红包
     *
     * @param token
     * @param userId
     * @param redPackageId
     */
    @Override
    public void grabRed(String token, long userId, final long redPackageId) {
        ApiClient.retrofit().create(ApiService.class).grabRed(token, userId, redPackageId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GrabRedBean>() {
                    @Override
                    public void onSuccess(GrabRedBean model) {
                        // Any non-null response reaches grabedRed with the packet id and getData,
                        // whatever its errCode. A null body shows the connection message, OnError
                        // shows the received text, and network errors are silent.
                        if (model != null) {
                            mvpView.grabedRed(redPackageId, model.getData());
                        } else {
                            mvpView.onError("无法连接服务，请稍后重试");
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * 抢红包成功
     *
     * @param grabRedGoldView
     * @param grabRedGoldDialog
     * @param redPackageId
     * @param redGoldView
     * @param redGoldDialog
     * @param anchorHead
     * @param anchorName
     * @param grabRedGold
     */
    @Override
    public void grabRedSuc(View grabRedGoldView, final Dialog grabRedGoldDialog, long redPackageId, View redGoldView, final Dialog redGoldDialog, String anchorHead, String anchorName, String grabRedGold) {

        // Posts to a Handler on the main looper, so the dialogs are built and shown on the main
        // thread whichever thread calls this method. handleMessage only calls the base class,
        // since only post is used.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {


            //抢红包成功
            //红包dialog
            redGoldDialog.show();
            // The prize dialog is shown first and then filled in: anchor avatar and name, the
            // amount followed by "金币" (gold coins) in one label, and the bare amount in another.
            ImageView ivAnchorHead = (ImageView) redGoldView.findViewById(R.id.iv_anchor_image);
            TextView tvAnchorName = (TextView) redGoldView.findViewById(R.id.tv_anchor_name);
            TextView tvGrabRedGoldMsg = (TextView) redGoldView.findViewById(R.id.tv_red_des);
            final TextView tvGrabRedGold = (TextView) redGoldView.findViewById(R.id.tv_grabRed_gold);
            TextView tvFindGoldList = (TextView) redGoldView.findViewById(R.id.tv_find_gold_list);
            final TextView ivShareRed = (TextView) redGoldView.findViewById(R.id.iv_share_red);
            GlideUtils.loadCircle(anchorHead, R.drawable.default_head)
                    .into(ivAnchorHead);
            tvAnchorName.setText(anchorName);
            tvGrabRedGoldMsg.setText(grabRedGold + "金币");
            tvGrabRedGold.setText(grabRedGold);
            // 查看红包列表
            tvFindGoldList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list link passes the long packet id to mvpView.findRedList.
                    mvpView.findRedList(redPackageId);
                }
            });
            // 分享红包
            ivShareRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share first prepares content with the anchor name, then shows the activity's
                    // shareLiveDialog field.
                    mvpView.grabGoldBeanShare(anchorName);
                    mvpView.shareLiveDialog.show();

                }
            });
            // 红包GIF动画展示
            ImageView ivgoldGif = (ImageView) grabRedGoldView.findViewById(R.id.iv_gold_gif);
            GlideUtils.loadGif(R.drawable.goldgif).into(ivgoldGif);
            grabRedGoldDialog.show();
            ivgoldGif.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    if (grabRedGoldDialog != null && grabRedGoldDialog.isShowing()) {
                        grabRedGoldDialog.dismiss();
                    }
                }
            });


            }
        });
    }


    /**
     * 抢红包失败展示页面
     * @param redPackageId
     * @param grabRedGoldView
     * @param grabRedGoldDialog
     */
    @Override
    public void grabRedFal(final long redPackageId, View grabRedGoldView, final Dialog grabRedGoldDialog) {
        // As in grabRedSuc, the work is posted to the main looper. Confirm only dismisses the
        // failure dialog, while the list link opens the packet's list before dismissing.
        Log.e("https","333333333333333333333");

            Handler handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("https","44444444444444444444444444");
                    grabRedGoldDialog.show();
                    Button button = (Button) grabRedGoldView.findViewById(R.id.btn_confirm);
                    TextView tvFindRedList = (TextView) grabRedGoldView.findViewById(R.id.tv_find_list);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            grabRedGoldDialog.dismiss();
                        }
                    });
                    tvFindRedList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mvpView.findRedList(redPackageId);
                            grabRedGoldDialog.dismiss();
                        }
                    });
                }
            });
    }

    //显示管理员菜单
    @Override
    public void showManageDilog(int identity, View manageView, final Dialog manageDialog,boolean gagStatus) {
        // Shows the dialog before binding its buttons. identity 2 hides the manager list and
        // set-manager buttons. gagStatus true starts the toggle at "解除禁言" (lift gag), false at
        // "禁言" (gag).
        manageDialog.show();
        Button managerList = (Button) manageView.findViewById(R.id.anchor_manager_list);
        Button gag = (Button) manageView.findViewById(R.id.anchor_btn_gag);
        Button block = (Button) manageView.findViewById(R.id.anchor_btn_block);
        Button setmanager = (Button) manageView.findViewById(R.id.anchor_set_manager);
        Button cancel = (Button) manageView.findViewById(R.id.cancel);

        if (identity == 2) {
            managerList.setVisibility(View.GONE);
            setmanager.setVisibility(View.GONE);
        }
        if (gagStatus){
            gag.setText("解除禁言");
        }else{
            gag.setText("禁言");
        }
        managerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.startActivity(new Intent(mvpView, ManagerListActivity.class));
            }
        });
        gag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label holds the state: a click calls removeGag or gagUser and flips the
                // label at once without waiting for the server, and the dialog stays open.
                if (gag.getText().toString().equals("解除禁言")){
                    mvpView.removeGag();
                    gag.setText("禁言");
                }else{
                    mvpView.gagUser();
                    gag.setText("解除禁言");
                }

            }
        });
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.blockUser();
            }
        });
        setmanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置管理员
                mvpView.setManager();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageDialog.dismiss();
            }
        });
    }

    /**
     * 弹窗显示举报内容
     * @param dialogView 弹窗布局
     * @param reportDialog 举报dialog
     */
    @Override
    public void showReportDialog(View dialogView, final Dialog reportDialog) {
        reportDialog.show();
        Button report_01 = (Button) dialogView.findViewById(R.id.report_01);
        Button report_02 = (Button) dialogView.findViewById(R.id.report_02);
        Button report_03 = (Button) dialogView.findViewById(R.id.report_03);
        Button report_04 = (Button) dialogView.findViewById(R.id.report_04);
        Button report_05 = (Button) dialogView.findViewById(R.id.report_05);
        Button report_06 = (Button) dialogView.findViewById(R.id.report_06);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);


        // Fixed report categories: button n sends contents[n-1] as the report text, so reordering
        // this array changes what each button reports.
        final String [] contents = new String []{
                 "淫秽色情",
                 "垃圾广告",
                 "欺诈骗钱",
                 "人身攻击",
                 "有害信息",
                 "违法信息"

        };
        report_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mvpView.reportUser(contents[0]);
            }
        });
        report_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(contents[1]);
            }
        });
        report_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(contents[2]);
            }
        });
        report_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(contents[3]);
            }
        });
        report_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(contents[4]);
            }
        });
        report_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(contents[5]);
            }
        });
        // Only cancel dismisses the dialog; the report buttons leave it open.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });

    }

    @Override
    public void reportUser(String token, String reportContent, long roomId, long reportedUserId) {
        // errCode 0 calls reportUserSuccess; other codes and OnError show the message. A null body
        // and network errors are silent.
        ApiClient.retrofit().create(ApiService.class).reportUser(token, reportContent, roomId, reportedUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReportUserBean>() {
                    @Override
                    public void onSuccess(ReportUserBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.reportUserSuccess();
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * 添加禁言的用户
     * @param token 用户凭证
     * @param userId 用户ID
     * @param roomId 房间ID
     */
    @Override
    public void addGagUser(String token, final long userId, String roomId) {
        // The id goes to the server as a string. After errCode 0 the same string reaches
        // sendGagMsg, which is why userId is final. All failures are silent.
        ApiClient.retrofit().create(ApiService.class).gagUser(token, String.valueOf(userId), roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GagUserBean>() {
                    @Override
                    public void onSuccess(GagUserBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.sendGagMsg(String.valueOf(userId));
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    @Override
    public void removeGagUser(String token, final long userId, String liveId) {
        // Mirrors addGagUser: after errCode 0 the string id goes to sendRemoveGagMsg, and failures
        // are silent.
        ApiClient.retrofit().create(ApiService.class).removeGagUser(token, String.valueOf(userId), liveId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GagUserBean>() {
                    @Override
                    public void onSuccess(GagUserBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.sendRemoveGagMsg(String.valueOf(userId));
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * 添加直播间屏蔽的用户
     * @param token 用户凭证
     * @param blockedUserId 被屏蔽的用户ID
     * @param roomId 直播间ID
     */
    @Override
    public void addBlockUser(String token, final long blockedUserId, String roomId) {
        // After errCode 0 the blocked id, as a string, goes to sendBlockMsg; all failures are
        // silent.
        ApiClient.retrofit().create(ApiService.class).blockUser(token, String.valueOf(blockedUserId), roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BlockUserBean>() {
                    @Override
                    public void onSuccess(BlockUserBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.sendBlockMsg(String.valueOf(blockedUserId));
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * 添加管理员
     *  @param token 用户凭证
     * @param userId 用户ID
     * @param roomId 直播间ID
     */
    @Override
    public void addManager(String token, long userId, long roomId) {
        // errCode 0 triggers sendManageMsg with no arguments; other codes and OnError surface the
        // message.
        ApiClient.retrofit().create(ApiService.class).addManager(token, userId, roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddManagerBean>() {

                    @Override
                    public void onSuccess(AddManagerBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.sendManageMsg();
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }


    /**
     * 关注用户操作
     *
     * @param token      凭证
     * @param followedId 被关注用户
     * @param followerId 关注用户
     */
    @Override
    public void addFollow(String token, final String followedId, String followerId) {
        // Only errCode 0 reaches addFollowSuccess, with followedId, which is final for that use.
        // Every failure is ignored, so nothing here changes the follow labels set in the dialogs.
        ApiClient.retrofit().create(ApiService.class).addFollow(token, followedId, followerId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {

                    @Override
                    public void onSuccess(AddFollowBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.addFollowSuccess(followedId);
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * 结束连麦
     *
     * @param rtcMediaStreamingManager
     */
    @Override
    public void endRTC(RTCMediaStreamingManager rtcMediaStreamingManager) {
        // Stops only the conference; capture and streaming continue, unlike in finishLiving.
        rtcMediaStreamingManager.stopConference();
    }


    /**
     * 点击红包列表 通过请求接口查询用户的红包列表信息弹窗出来
     *
     * @param token  用户凭证
     * @param userId 用户ID
     * @param pageNo 页码数
     * @param size   页面个数
     */

    @Override
    public void getRedList(String token, long userId, final int pageNo, int size) {
        // errCode 0 shows the page together with its pageNo. When errMsg is "没有红包信息" (no red
        // packet information), an error toast follows, after the result has already gone to
        // showRedList. Other outcomes are silent.
        ApiClient.retrofit().create(ApiService.class).queryRedList(token, userId, pageNo, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RedListBean>() {
                    @Override
                    public void onSuccess(RedListBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {
                                mvpView.showRedList(model,pageNo);
                                if ("没有红包信息".equals(model.getErrMsg())) {
                                   mvpView.onError("没有红包信息");
                                }
                            }
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * 查询红包的描述信息
     *
     * @param token        用户凭证
     * @param redPackageId 红包ID
     * @param pageNo       页码数
     * @param size         页面个数
     */
    @Override
    public void getRedDes(String token, long redPackageId, int pageNo, int size) {
        // errCode 0 passes the description to showRedDesList, other codes show errMsg, and a null
        // body and failures are silent.
        ApiClient.retrofit().create(ApiService.class).queryRed(token, redPackageId, pageNo, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RedDesBean>() {
                    @Override
                    public void onSuccess(RedDesBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.showRedDesList(model);
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * 传入红包描述
     *
     * @param redPacketDesDto
     * @param dialog
     * @param view
     */
    @Override
    public void showRedDesDialod(RedDesBean redPacketDesDto, Dialog dialog, View view) {
        // Binds both close icons to dismiss and fills the description, without showing the dialog
        // itself. Status 0 reads "claimed so far", 1 "all claimed" and 2 "expired"; any other
        // status leaves the record label as it was.
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvRedName = (TextView) view.findViewById(R.id.tv_red_name);
        ImageView ivAnchorHead = (ImageView) view.findViewById(R.id.anchor_head);
        TextView tvRedDes = (TextView) view.findViewById(R.id.tv_red_des);
        TextView tvRedSendNum = (TextView) view.findViewById(R.id.tv_red_record);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        GlideUtils.loadCircle(redPacketDesDto.getData().getHeadImage(), R.drawable.default_head)
                .into(ivAnchorHead);
        tvRedDes.setText(redPacketDesDto.getData().getContent());
        tvRedName.setText(redPacketDesDto.getData().getName());
        // Example: status 0 with getCount 3, total 10, getPrice 30 and totalPrice 100 gives
        // "该红包已领取3/10个，共30/100金币".
        if (redPacketDesDto.getData().getStatus() == 0) {
            tvRedSendNum.setText("该红包已领取" + redPacketDesDto.getData().getGetCount() + "/" + redPacketDesDto.getData().getTotal() + "个，"
                    + "共" + redPacketDesDto.getData().getGetPrice()
                    + "/" + redPacketDesDto.getData().getTotalPrice() + "金币");
        } else if (redPacketDesDto.getData().getStatus() == 1) {
            tvRedSendNum.setText("该红包已领完" + redPacketDesDto.getData().getGetCount() + "/" + redPacketDesDto.getData().getTotal() + "个，"
                    + "共" + redPacketDesDto.getData().getGetPrice()
                    + "/" + redPacketDesDto.getData().getTotalPrice() + "金币");
        } else if (redPacketDesDto.getData().getStatus() == 2) {
            tvRedSendNum.setText("该红包已过期，已领取" + redPacketDesDto.getData().getGetCount() + "/" + redPacketDesDto.getData().getTotal() + "个，"
                    + "共" + redPacketDesDto.getData().getGetPrice()
                    + "/" + redPacketDesDto.getData().getTotalPrice() + "金币");
        }
        // The data is handed to showRefreshRedDes whatever the status.
        mvpView.showRefreshRedDes(redPacketDesDto.getData());
    }

    @Override
    public void showSmallGift(GiftControl giftControl, String amount, String giftId,
                              String giftname, String giftpicname, String name,
                              String sendUserId, String userPicImage) {

        // An empty amount or an amount of 0 shows nothing. Otherwise a GiftModel is built from the
        // count and the gift and sender fields, with the name prefixed by "送了一个" (sent a), the
        // current time as send time and setCurrentStart(false). It is then loaded into the
        // GiftControl, and exceptions from building or loading are printed and swallowed.
        if (!TextUtils.isEmpty(amount)) {
            int num = Integer.parseInt(amount);
            if (num == 0) {
                return;
            } else {
                try {
                    GiftModel model = new GiftModel();
                    model.setGiftId(giftId)
                            .setGiftName("送了一个" + giftname).setGiftCount(num)
                            .setGiftPic(giftpicname).setSendUserId(sendUserId).setSendUserName(name)
                            .setSendUserPic(userPicImage)
                            .setSendGiftTime(System.currentTimeMillis()).setCurrentStart(false);
                    giftControl.loadGift(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void mobShare() {
    }

    @Override
    public void startLiveLGiftAnim(GiftFrameLayout leftLayout, GiftFrameLayout rightLayout) {

    }

    @Override
    public void startLiveSGiftAnim(ImageView svgaImage, ImageView svgaImage1) {

    }

    /**
     * Uses the ApiService of the micvedio package rather than the live one. haveGoods gets the
     * number of goods in the returned page, or 0 for an empty or null list, a non-zero code, a
     * null body, OnError or a network error.
     */
    public void getOrderList(String token, String userId, int page, int count) {
        ApiClient.retrofit()
                .create(com.li.newhuangjinbo.micvedio.api.ApiService.class)
                .getActorGoods(token, userId, page, count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GoodsBean>() {
                    @Override
                    public void onSuccess(GoodsBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                mvpView.haveGoods(model.getData().size());
                            } else {
                                mvpView.haveGoods(0);
                            }
                        } else {
                            mvpView.haveGoods(0);
                        }

                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.haveGoods(0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.haveGoods(0);
                    }
                });
    }


}
