/*
 * Declares what the start-live screen implements: user lookups and dialogs, reporting, blocking,
 * gagging and manager changes, following, sticker selection, sharing, red-packet sending and
 * grabbing, RTC invites and kicks, finishing the live, and errors. Parameters mix response beans,
 * raw strings and ids.
 */
package com.li.newhuangjinbo.live.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.FinishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.RedListBean;
import com.li.newhuangjinbo.live.mvp.model.SendRedBean;
import com.li.newhuangjinbo.qiniu.tusdk.StickerListAdapter;

import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;

public interface IStartLiveView extends BaseView {
    void findUserInfo(String console);

    void shareLivingType(int type);

    /**
     * Ties this contract to the imported StickerGroup and StickerListAdapter.StickerHolder types,
     * so changes to those sticker types reach every implementer.
     */
    void onStickerGroupSelected(StickerGroup stickerGroup, StickerListAdapter.StickerHolder stickerHolder, int position);

    void share(String info);

    void sendBlockMsg(String console);

    void getUserInfoList(LivingRoomUserInfoBean livingRoomUserInfoBean);

    void showUserDialog(AudienceInfoBean audienceInfoBean);

    void reportUser(String info);

    void reportUserSuccess();


    void blockUser();

    void setManager();

    void managerAudience(boolean isManager);

    void sendRemoveGagMsg(String consoles);

    void removeGag();

    void sendGagMsg(String consoles);

    void gagUser();

    void queryActor(QueryActorBean queryActorBean);

    void addFollow(String consoles);

    void addFollowSuccess(String console);

    void queryGagUserList(long gagUserId);

    void finishLiving(FinishLivingBean bean);

    void shareLiving();

    void showReportDialog();

    void sendManageMsg();

    void getSendRedDes(int type, int matchID, String title);

    void showRedDesList(RedDesBean redDesBean);

    void haveGoods(int amount);

    void sendRed(SendRedBean sendRedBean, String des);

    void showRedList(RedListBean redListBean, int redId);

    void findRedList(long redId);

    void grabGoldBeanShare(String anchorName);

    void showRefreshRedDes(RedDesBean.DataBean dataBean);

    void showRedPackage(String avatar, String userBean);

    /**
     * final on an interface parameter binds no implementation. Red ids appear as int here and in
     * showRedList, long in findRedList and String in grabRed, so they must be converted when
     * passed between these methods.
     */
    void grabedRed(final long time, final int redId);

    void grabRed(String redId);

    void sendInviteRTCMsg();

    void kickRTCUser(String console);

    void onError(String msg);
}
