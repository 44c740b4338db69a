/*
 * Declares the viewer-side live room presenter: room info and watch check, clear-screen binding,
 * gifts and gold, chat, danmaku and emoji input, a co-host request, sharing, reporting,
 * moderation, red packets and the end-of-live display. Many method names repeat
 * IStartLivePresenter, but neither interface extends the other, so changing one leaves the other
 * unchanged. Every method returns void and works on views, dialogs and players the caller passes
 * in.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.model.GiftListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.pdPlayer.GLPlayer;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;

import yellow5a5.clearscreenhelper.View.FrameRootView;

public interface IWatchPresenter {

    void getLivingInfo(String token, long userId, long roomId);

    void showGuide(TextView liveCover);

    void isSeeLive(long roomId);

    /**
     * clearScreen and unBindclearScreen take the same two views, so the caller needs both
     * references again when unbinding.
     */
    void clearScreen(FrameRootView frameRootView, AutoRelativeLayout liveRootView);

    void unBindclearScreen(FrameRootView frameRootView, AutoRelativeLayout liveRootView);

    void getSendGoldCount(String token, long roomId, long anchorId);

    void getGiftList(String token);

    void showAnchorInfo(TextView livingcNickname, String name, TextView livingLevel, String level, TextView livingId, String livingid);

    /**
     * Takes a CheckBox, videoKeyboardEmoji, that the host version lacks; sendEmojeMessage has the
     * same extra argument.
     */
    void sendSoftinputMessage(InputMethodManager manager, CheckBox videoKeyboardEmoji, EditText editText, RCSendMsgUtil rcSendMsgUtil, String chatRoomId);

    void sendEmojeMessage(InputMethodManager manager, CheckBox videoKeyboardEmoji, EditText editText, RCSendMsgUtil rcSendMsgUtil, String chatRoomId);

    /**
     * subgold is a String while the ids are longs, so its numeric form is left to the
     * implementation.
     */
    void sendGift(String token, long userId, long anchorId, long giftId, String subgold);

    void applyRTC(String token, long userId, long anchorId);

    void confirmRTC(View mContainer, Dialog dialog);

    void addUserList(LivingTopUserAdapter mUserAdapter, List<LivingUserInfos> userList, LivingRoomUserInfoBean userInfo);

    void addUserComing(InformationNotificationMessages content, LinearLayout llEnterContainer, ImageView userIcon, TextView userName, TextView userLevel);

    void startLiveLDanma(Context mContext, DanmuControl danmuC, InformationNotificationMessages content);

    void shareView(View shareView);

    void shareLiving( int shareType, Context context, String title, String content, String image, String url);

    /**
     * parentId is a String here although the other ids are longs, and token comes first, unlike
     * reportUser below.
     */
    void reportLiving(String token, String parentId, long userId, long livingId);

    void endLive(String token, long userId, long roomId);

    /**
     * Receives both a PLVideoTextureView and a GLPlayer, along with the EndLiveBean, an image
     * string and the user name.
     */
    void endLiveShow(PLVideoTextureView video_view, String img, String userName, EndLiveBean bean, GLPlayer player);

    void getShareUrl(String shareForm, long livingId);

    void findUserInfo(String token, long userId, long targetId, long houseId, long livingId);

    /**
     * Takes only a boolean isGager, unlike the host version, which also takes an int isGag and an
     * isManager flag.
     */
    void showManageDilog(View banned, final Dialog manageDialog, boolean isGager);

    void addBlockUser(String token, long userId, String remarks);

    void removeGagUser(String token, long userId, String remarks);

    void reportUser(String userId, String token, long reportId, long livingId);

    /**
     * Takes a GLPlayer and a String livingRoomId, where the host version takes an RTC user list
     * and an int position. The final modifiers do not bind implementations.
     */
    void showAudienceInfo(GLPlayer glPlayer, final ImageView giftBottomView, View view, Dialog dialog, final AudienceInfoBean audienceInfoBean, long currentUserId, long livingUserId, String livingRoomId);

    void receiveRefreshMsg(RefreshDataMessage message);

    void addGagUser(String token, long userId, String remarks);

    /**
     * There is no position argument here, unlike the host version.
     */
    void clickAudienceImage(GridView audienceImage, View view, List<LivingUserInfos> userList);

    void showReportDialog(View report_live, Dialog reportDialog);

    void queryGager(String token, String parentId);

    void addDanmu(String token, long userId, String content);

    void initKeyBoard(KPSwitchFSPanelLinearLayout panelRoot, EditText textView, ImageView emoji, EmojiBoard board);

    void showSmallGift(GiftControl giftControl, String amount, String giftId, String giftName, String giftPic, String name, String sendUserId, String userPic);

    void showGoldGif(View closeRed, Dialog redDialog);

    void showRedDialog(View closeSenRed, Dialog senRedDialog, String nickname, String headUrl, String headUrlFrame, String greet);

    /**
     * The third id is named anchorId here and target in the host version; both are longs.
     */
    void grabRed(String token, long id, long anchorId);

    void grabRedSuc(View grabRedCloseSuc, final Dialog grabRedDialogSuc, long redPacketId, View grabRedCloseRl, final Dialog grabRedDialog, String nickname, String headUrl, String headUrlFrame);

    void grabRedFal(long redPackerId, View redCloseFal, final Dialog redDialogFal);

    void getRedDes(String token, long redpackageId, int pageNum, int pageSize);

    void showRedDesDialod(RedDesBean redDesBean, Dialog dialog, View view);

    /**
     * Takes parentId as a String plus two long ids, a different signature from the host
     * getGagUsers(token, userId, roomId).
     */
    void getGagUsers(String token, String parentId, long userId, long targetId);

    void queryActor(String token, long userId, long targetId);

    /**
     * Takes twelve arguments: two lists, a GiftControl, and nine views or windows, among them a
     * ViewPager, a RecyclerView and a PopupWindow.
     */
    void initGiftView(List<GiftListBean.DataBean> giftList, List<GiftModel> giftModels, GiftControl giftControl, AutoLinearLayout llgiftContainer, RelativeLayout rlRootview, ViewPager mVpGift, RecyclerView mRvGift, LinearLayout vpIndicatorContainer, TextView tvGold, LinearLayout llGold, View anchorView, PopupWindow mPopupWindow);

    void receiveRedPackageMsg(RedPackageMessage redPackageMessage);

    void addExperienceValue(String token, long userId);

    void getUserInfoList(String token,long userId);

    /**
     * Takes livingId, userId and parentId as longs, in that order, after the token.
     */
    void addClickNum(String token, long livingId,long userId,long parentId);

    /**
     * userId comes first and token second, the reverse of IWatchLiveEndPresenter.addFollow; all
     * three are Strings.
     */
    void addFollow(String userId, String token,String followedId);
}
