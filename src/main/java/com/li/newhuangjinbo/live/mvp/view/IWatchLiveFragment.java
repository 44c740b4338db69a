/*
 * Declares what the watch-live fragment implements: user lookups and dialogs, reporting, gagging
 * and blocking, following, sharing, gifts and gold-bean sending, danmu messages, red packets, RTC
 * requests, live info, end-of-live data, and errors. Many members repeat IStartLiveView's
 * signatures, but the two interfaces are unrelated types, so a change to one does not reach the
 * other.
 */
package com.li.newhuangjinbo.live.mvp.view;

import android.widget.Button;
import android.widget.TextView;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.ApplyRTCBean;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.model.GiftListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.SendGiftBean;

public interface IWatchLiveFragment extends BaseView {
    void findUserInfo(String console);

    void shareLivingType(int type);

    void share(String info);

    void confirmRTC();

    void gagUser();

    void sendRemoveGagMsg(String cmd);

    void removeGag();

    /**
     * Capitalized, unlike IStartLiveView's sendGagMsg, so implementations must use this exact
     * spelling, and one method cannot satisfy both interfaces.
     */
    void SendGagMsg(String cmd);

    void sendBlockMsg(String console);

    void queryActor(QueryActorBean queryActorBean);

    void refreshData(String g, String p, String console);

    void shareLiving();

    void queryGag(boolean isGag);

    void isSeeLive(boolean isSeeLive);

    void grabGoldBeanShare(String anchorName);

    void getSelectGiftMsg(String s1, String giftName, String s2);

    void getSendGoldBeanSuc(double amount);

    void getSendGoldBeanFat(double amount);

    void getGiftList(GiftListBean bean);

    void getLivingInfo(LivingBean bean);

    void showReportDialog();

    void applyRTCSuccess(ApplyRTCBean applyRTCBean);

    void sendDanmuMsg(String console);

    void unBindClearScreen();

    void showDanmuMsg(String nickname, String text);

    void queryGagUserList(long gagUserId);

    void haveGoods(int amount);

    void showRedDesList(RedDesBean redDesBean);

    void sendGiftSuc(SendGiftBean sendGiftBean);

    void showRefreshRedDes(RedDesBean.DataBean dataBean);

    void showRedPackage(String avatar, String userBean);

    /**
     * final on an interface parameter binds no implementation; red ids arrive as int here, String
     * in grabRed and long in findRedList.
     */
    void grabedRed(final long time, final int redId);

    void grabRed(String redId);

    void findRedList(long redId);

    void reportUserSuccess();

    void reportUser(String console);

    void showUserDialog(AudienceInfoBean audienceInfoBean);

    void getUserInfoList(LivingRoomUserInfoBean livingRoomUserInfoBean);

    /**
     * Takes the follow button and the count TextView themselves, so this contract depends on
     * Android widgets, not only on data.
     */
    void updateInfo(Button btnLiveFollow, TextView tvFollowCount, String info);

    void managerAudience(boolean status);

    void blockUser();

    void addClick(int num);

    void addFollowSuccess(String result);

    void addFollow(String result);

    void endLive(EndLiveBean addFollowBean);


    void onError(String msg);
}
