/*
 * Implements IRCSendMsgUtil on top of LiveKit for one screen's Handler. initRongChat registers the
 * Handler and sets the current user. joinChatRoom enters the room and reports the result through
 * EventBus, and each send method wraps its strings in a custom message type for
 * LiveKit.sendMessage. quitChatRoom leaves the room and unregisters the Handler. initRongChat must
 * run before any send, because LiveKit.sendMessage throws without a current user, and a join must
 * come first so the room id is set.
 */
package com.li.newhuangjinbo.rongImlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.li.newhuangjinbo.live.mvp.model.LivingMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.RTCMsgEvent;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class RCSendMsgUtil implements IRCSendMsgUtil {

    private Context context;
    private Handler handler;


    /**
     * The Handler is registered with LiveKit only in initRongChat and removed only in
     * quitChatRoom.
     */
    public RCSendMsgUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void initRongChat(String userId, String userName, String imageUrl) {

        LiveKit.addEventHandler(handler);
        LiveKit.setCurrentUser(new UserInfo(userId, userName, Uri.parse(imageUrl)));
    }

    @Override
    public void joinChatRoom(String roomId, final Boolean isAnchor, final String userLevel, final double usersGoldBeans, final int inVideoPlayer) {
        LiveKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if(isAnchor){
                    Log.i("chat", "onSuccess: ");
                    EventBus.getDefault().post(new RTCMsgEvent(10,"id1"));
                }else {
                    if (inVideoPlayer == 1) {
                        sendInforMsg("进入", userLevel, "通过主播视频 进入直播间", String.valueOf(usersGoldBeans));
                    } else {
                        sendInforMsg("进入", userLevel, "我进入直播间啦", String.valueOf(usersGoldBeans));
                    }
                    EventBus.getDefault().post(new LivingMsgEvent(20, "", "", 11L, false, "coverLive"));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("chat", "onError: " + errorCode);
                LiveBean bean = new LiveBean();
                if(errorCode == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM){
                    bean.type = 21;
                }else {
                    bean.type = 20;
                }
                EventBus.getDefault().post(bean);
                EventBus.getDefault().post(new RTCMsgEvent(13,"id13"));
            }
        });
    }


    @Override
    public void sendInforMsg(String messageType, String userLevel, String content, String usersGoldBeans) {
        InformationNotificationMessages messages = new InformationNotificationMessages(messageType, userLevel, content, usersGoldBeans);
        Log.i("goldBean", "sendInforMsg: " + usersGoldBeans);
        LiveKit.sendMessage(messages);
    }

    @Override
    public void sendGiftMsg(String giftNum, String type, String giftId, String giftImageUrl, String giftName, String userLevel, String presentName, String presentImageUrl, String sendGold) {
        LiveKit.sendMessage(new GiftMessage(giftNum, type, giftId, giftImageUrl, giftName, userLevel, presentName, presentImageUrl, sendGold));
    }

    @Override
    public void sendRedPacMsg(String userLevel, String redPackageId, String content) {
        LiveKit.sendMessage(new RedPackageMessage(userLevel, redPackageId, content));
    }

    @Override
    public void sendRefreshrMsg(String userLevel, String goldNum, String heartNum) {
        LiveKit.sendMessage(new RefreshDataMessage(userLevel, goldNum, heartNum));
    }

    @Override
    public void sendManageMsg(String type, String userLevel, String kickerId, String kickerName, String content) {
        LiveKit.sendMessage(new ManageMessage(type, userLevel, kickerId, kickerName, content));
    }


    @Override
    public void quitChatRoom() {
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
            }
        });
    }
}
