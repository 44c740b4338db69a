/*
 * Declares the live-streaming room presenter: filters and stickers, camera and streaming profile,
 * RTC conference, chat and emoji input, gift and danmaku animation, sharing, reporting, moderation
 * (gag, block, manager) and red packets. Every method returns void, and most receive the caller's
 * own views, dialogs, adapters or SDK managers and act on them. The red packet calls cover
 * sending, grabbing, success and failure dialogs, and detail lookup.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.RTCUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.qiniu.tusdk.StickerListAdapter;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftFrameLayout;
import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;

public interface IStartLivePresenter {


    void initStickerListView(StickerListAdapter stickerListAdapter, RecyclerView stickerListView);

    /**
     * Takes a CameraStreamingSetting.CAMERA_FACING_ID, while updateTuSDKFilterEngineCameraInfo
     * takes a CameraConfigs.CameraFacing. These are different enum types, so a facing value has to
     * be mapped between them.
     */
    void prepareFilterEngine(TuSDKFilterEngine mFilterEngine, TuSDKFilterEngine.TuSDKFilterEngineDelegate delegate, CameraStreamingSetting.CAMERA_FACING_ID cameraFacingId);

    void updateTuSDKFilterEngineCameraInfo(TuSDKFilterEngine mFilterEngine, CameraConfigs.CameraFacing cameraFacing);

    void onStickerGroupSelected(TuSDKFilterEngine mFilterEngine, StickerListAdapter mStickerListAdapter, StickerGroup mStickerGroup, StickerListAdapter.StickerHolder stickerHolder, int position);

    void initKeyBoard(KPSwitchFSPanelLinearLayout panelRoot, EditText textView, ImageView emoji, EmojiBoard board);

    /**
     * The final modifiers on interface parameters do not bind implementations. position is an int
     * here while the user ids are longs.
     */
    void showAudienceInfo(final ImageView giftBottomView, List<RTCUserInfoBean> rtcUserIdList, View view, Dialog dialog, final AudienceInfoBean audienceInfoBean, long currentUserId, long livingUserId, final int position);

    void setStreamProfile(StreamingProfile streamProfile, RTCConferenceOptions rtcOptions);

    void setRTCoptions(int type, RTCConferenceOptions options);

    /**
     * Pairs with endRTC, which takes the same RTCMediaStreamingManager type; finishLiving below
     * also takes one.
     */
    void startConference(RTCMediaStreamingManager mRTCStreamingManager, long roomId, String publishUrl, String uid);

    void endRTC(RTCMediaStreamingManager rtcMediaStreamingManager);

    void initCameraSettings(CameraStreamingSetting camera, CameraStreamingSetting.CAMERA_FACING_ID cameraFacingId);

    void updateTVInfo(TextView tvFilterName, int type);

    void shareView(View view);

    void endShareView(int right, View view, Dialog dialog);

    void getShareUrl(String shareForm, long roomId);

    void shareLiving(int shareMedia, Context context, String title, String description, String thumbUrl, String url);

    /**
     * userId comes before token here, both as Strings, while findUserInfo and the gag calls put
     * token first. Swapped String arguments compile without error.
     */
    void reportUser(String userId, String token, long reportId, long livingId);

    void addUserList(LivingTopUserAdapter mUserAdapter, List<LivingUserInfos> userList, LivingRoomUserInfoBean userInfo);

    void sendSoftinputMessage(InputMethodManager manager, EditText editText, RCSendMsgUtil rcSendMsgUtil, String chatRoomId);

    void sendEmojeMessage(InputMethodManager manager, EditText editText, RCSendMsgUtil rcSendMsgUtil, String chatRoomId);

    void addUserComing(InformationNotificationMessages content, LinearLayout llEnterContainer, ImageView userIcon, TextView userName, TextView userLevel);


    void startLiveLGiftAnim(GiftFrameLayout largeFirst, GiftFrameLayout largeSecond);

    /**
     * addGagUser, removeGagUser and addBlockUser share one shape (token, user id, remarks), so
     * only the method name tells the actions apart.
     */
    void addGagUser(String token,long userId,String remarks);

    void startLiveLDanma(Context mContext, DanmuControl danmuC, InformationNotificationMessages content);

    void startLiveSGiftAnim(ImageView giftTopView, ImageView giftBottomView);

    void shareLive(View shareView);

    void showReportDialog(View report_live, Dialog dialog);

    void liveStartAnim(AutoRelativeLayout adj_root, LinearLayout ll_init_container, ImageView startAnim);

    /**
     * withdrawalGold is a double, so fractional amounts can be passed, unlike sendRed, whose
     * amount is an int.
     */
    void getSenRedDes(View goldDialog, double withdrawalGold, int withdrawalTime);

    void getRedList(String userId, long parentId, int pageNum, int pageSize);

    void showRedDialog(View closeSenRed, Dialog senRedDialog, String nickname, String headUrl, String headUrlFrame, String greet);

    void addBlockUser(String token,long userId,String remarks);

    void findUserInfo(String token,long userId,long targetId,long parentId,long actorId);

    /**
     * Takes isGag as an int and isManager as a boolean; the IWatchPresenter version has neither
     * and takes a boolean isGager instead.
     */
    void showManageDilog(int isGag, View banned, final Dialog manageDialog,boolean isManager);

    void removeGagUser(String token,long userId,String remarks);

    /**
     * amount and number are both ints, so swapping them still compiles; disc is the only String
     * besides token.
     */
    void sendRed(String token, long userId, int amount, int number,String disc);

    void grabRed(String token, long id,long target);

    /**
     * Takes two pairs of close view and dialog, one for the success dialog and one for the grab
     * dialog, plus the sender's nickname and two head image strings.
     */
    void grabRedSuc(View grabRedCloseSuc, final Dialog grabRedDialogSuc, long redPacketId, View grabRedCloseRl, final Dialog grabRedDialog, String nickname, String headUrl, String headUrlFrame);

    void grabRedFal(long redPackerId, View redCloseFal, final Dialog redDialogFal);

    void getRedDes(String token, long redPackerId, int pageNum, int pageSize);

    void showRedDesDialod(RedDesBean redDesBean, Dialog dialog, View view);

    void getGagUsers(String token,String userId,long roomId);

    void addManager(String token,long userId,long targetId);

    void queryActor(String token,long userId,long targetId);

    void getUserInfoList(String token,long userId);

    void receiveRedPackageMsg(RedPackageMessage redPackageMessage);

    void addExperienceValue(String token,long userId);

    /**
     * Puts userId before token, while IWatchLiveEndPresenter's addFollow puts token first, with
     * the same three String types.
     */
    void addFollow(String userId, String token,String followedId);

    /**
     * Takes the tapped position as an int, whereas IWatchPresenter's clickAudienceImage has no
     * position argument.
     */
    void clickAudienceImage(int position, GridView audienceImage, View view, List<LivingUserInfos> userList);

    /**
     * Unlike IPrepareLivePresenter's finishLiving, this one also takes the RTC streaming manager.
     */
    void finishLiving(String token, String liveId, RTCMediaStreamingManager manager);

    /**
     * Every gift detail arrives as a String, including the amount and the ids.
     */
    void showSmallGift(GiftControl giftControl, String amount, String giftId, String giftName, String giftPic, String name, String sendUserId, String userPic);

}
