/*
 * Wraps the RongCloud IM SDK for the app: it initializes both the RongIM and RongIMClient entry
 * points with one app key and registers five custom message types along with the view class for
 * each. It keeps static shared state: the current chat room id, the current user and a list of
 * Android Handlers. Incoming private messages are saved to local database tables and announced
 * through sticky EventBus events. Messages addressed to the joined room are sent to every Handler
 * with a numeric `what` code chosen by the message's object name. The expected order is init, then
 * setCurrentUser and a join call, before sendMessage or quitChatRoom, because both read
 * currentUser and currentRoomId.
 */
package com.li.newhuangjinbo.rongImlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.mvp.event.MessageEvent;
import com.li.newhuangjinbo.mvp.event.RedCircleBean;
import com.li.newhuangjinbo.mvp.event.RefreshConversationList;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.rongImlib.rongMsgType.BaseMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InfoMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshMsgView;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LiveKit {
    /**
     * Links each message content class to the view class that renders it; init fills it, and
     * getRegisterMessageView returns null for a class never registered.
     */
    private static HashMap<Class<? extends MessageContent>, Class<? extends BaseMsgView>> msgViewMap = new HashMap<>();
    /**
     * Set by joinChatRoom and joinExistChatRoom and read by the receive filter, sendMessage and
     * quitChatRoom; it stays null until a join call and is not cleared on quit.
     */
    private static String currentRoomId;
    private static UserInfo currentUser;
    /**
     * Every Handler here gets its own copy of each dispatched event; addEventHandler keeps each
     * Handler at most once.
     */
    private static ArrayList<Handler> eventHandlerList = new ArrayList<>();
    /**
     * `what` code for a successful send; failed sends use -1 and messages received in the room use
     * 1 to 6.
     */
    public final static int MESSAGE_SENT = 0;
    public final static int MESSAGE_PRIVATE = 7;
    public static String rongToken;
    /**
     * Created lazily on the first private message, from the application context.
     */
    static DataBaseManager dataBaseManager;
    /**
     * Scratch flag for the sender lookup below; the finally block resets it so each message starts
     * with false.
     */
    private static boolean isContainPeople;

    private static RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(final Message message, int i) {

            // A private message is stored and announced here, then still falls through to the room
            // check below.
            if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {


                // Any exception skips the rest of this block and is logged. This happens if
                // content is not a TextMessage, if the user info or portrait is null, or if the
                // sender id is not numeric.
                try {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.type = "come";
                    UserInfo userInfo = message.getContent().getUserInfo();
                    messageEvent.name = userInfo.getName();
                    messageEvent.uri = userInfo.getPortraitUri();

                    messageEvent.messageId = message.getMessageId() + "";

                    TextMessage content = (TextMessage) message.getContent();
                    messageEvent.cotent = content.getContent();
                    messageEvent.userId = Integer.parseInt(userInfo.getUserId());

                    messageEvent.extra = message.getExtra();
                    messageEvent.messageId = String.valueOf(message.getMessageId());
                    messageEvent.callBackType = 1;
                    if (dataBaseManager == null) {
                        dataBaseManager = new DataBaseManager(GoldLivingApp.getContext());
                    }
                    // Scans the whole table to see whether this sender is already stored; e.g.
                    // rows with senderid "12" and "40" and a message from "40" set the flag and
                    // skip the insert, while a sender "7" adds a row with name and icon.
                    Cursor cursor = dataBaseManager.query("rongyun", null, null, null, null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String senderId = cursor.getString(cursor.getColumnIndex("senderid"));
                                if (senderId.equals(userInfo.getUserId())) {
                                    isContainPeople = true;
                                }
                            }
                            while (cursor.moveToNext());
                        }
                        if (!isContainPeople) {
                            ContentValues values = new ContentValues();
                            values.put("senderid", userInfo.getUserId());
                            values.put("name", userInfo.getName());
                            values.put("icon", userInfo.getPortraitUri().toString());
                            dataBaseManager.saveData("rongyun", values);
                        }
                    } finally {
                        isContainPeople = false;
                        cursor.close();
                    }
                    if (dataBaseManager == null) {
                        dataBaseManager = new DataBaseManager(GoldLivingApp.getContext());
                    }
                    // Each private message is appended to the message table as type "come"
                    // together with both user ids; extra here comes from the TextMessage content,
                    // while the event's extra came from the Message itself.
                    ContentValues values = new ContentValues();
                    values.put("content", content.getContent());
                    values.put("name", userInfo.getName());
                    values.put("portrait", userInfo.getPortraitUri().toString());
                    values.put("type", "come");
                    values.put("userid", userInfo.getUserId());
                    values.put("myuserid", UiUtils.getUserId() + "");
                    values.put("extra", content.getExtra());
                    values.put("messageId", String.valueOf(message.getMessageId()));
                    dataBaseManager.saveData("message", values);
                    // Sticky posts keep the latest event for subscribers that register later;
                    // callBackType 1 marks an arrival, the recall listener uses 2.
                    EventBus.getDefault().postSticky(messageEvent);
                    EventBus.getDefault().postSticky(new RefreshConversationList());
                    RedCircleBean bean = new RedCircleBean();
                    bean.isShow = true;
                    EventBus.getDefault().postSticky(bean);
                    Log.e("htt","刷新小红点");

                } catch (Exception e) {
                    Log.e("LiveKit", "private message not stored", e);
                }
            }


            // Only messages whose target is the joined room are dispatched: gift 1, red package 2,
            // refresh data 3, information 4, manage 5, plain text 6; any other object name is
            // ignored.
            if (message.getTargetId().equals(currentRoomId) && message != null) {
                if (message.getObjectName().equals("HJB:GiftMsg")) {//礼物消息类型
                    handleEvent(1, message.getContent());
                } else if (message.getObjectName().equals("HJB:RedPackageMsg")) {
                    handleEvent(2, message.getContent());
                } else if (message.getObjectName().equals("HJB:RefreshDataMsg")) {
                    handleEvent(3, message.getContent());
                } else if (message.getObjectName().equals("HJB:InformationNotificationMsg")) { //其他信息类型
                    handleEvent(4, message.getContent());
                } else if (message.getObjectName().equals("HJB:ManageMsg")) { //管理消息
                    handleEvent(5, message.getContent());
                } else if (message.getObjectName().equals("RC:TxtMsg")) {    //普通消息

                    handleEvent(6, message.getContent());
                }
            }
            // Returns false for every message, private or not.
            return false;
        }
    };


    /**
     * A recall only posts a callBackType 2 event with the recalled id and a list refresh; no
     * database row is changed here.
     */
    private static RongIMClient.RecallMessageListener recallMessageListener = new RongIMClient.RecallMessageListener() {
        @Override
        public void onMessageRecalled(int messageId, RecallNotificationMessage recallNotificationMessage) {

            MessageEvent event = new MessageEvent();
            event.callBackType = 2;
            event.messageId = String.valueOf(messageId);
            EventBus.getDefault().postSticky(event);
            EventBus.getDefault().postSticky(new RefreshConversationList());
        }
    };


    /**
     * Both SDK entry points get the same key and the same receive listener. The five custom types
     * must be registered so the SDK can decode them, and each one is then paired with its view
     * class.
     */
    public static void init(Context context, String appKey) {//初始化
        RongIM.init(context, appKey);
        RongIMClient.init(context, appKey);
        EmojiManager.init(context);//表情键盘初始化
        RongPushClient.init(context, appKey);


        RongIMClient.setOnReceiveMessageListener(onReceiveMessageListener);
        RongIM.setOnReceiveMessageListener(onReceiveMessageListener);


        RongIMClient.setRecallMessageListener(recallMessageListener);
        registerMessageType(GiftMessage.class);
        registerMessageType(InformationNotificationMessages.class);
        registerMessageType(ManageMessage.class);
        registerMessageType(RedPackageMessage.class);
        registerMessageType(RefreshDataMessage.class);

        registerMessageView(GiftMessage.class, GiftMsgView.class);
        registerMessageView(InformationNotificationMessages.class, InfoMsgView.class);
        registerMessageView(ManageMessage.class, ManageMsgView.class);
        registerMessageView(RedPackageMessage.class, RedPackageMsgView.class);
        registerMessageView(RefreshDataMessage.class, RefreshMsgView.class);
    }

    public static void setCurrentUser(UserInfo currentUser) {

        LiveKit.currentUser = currentUser;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * A class that lacks the required annotation throws AnnotationNotFoundException; the exception
     * is printed and swallowed, so that type stays unregistered and init carries on.
     */
    public static void registerMessageType(Class<? extends MessageContent> clazz) {
        try {
            RongIMClient.registerMessageType(clazz);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void registerMessageView(Class<? extends MessageContent> messageClass, Class<? extends BaseMsgView> viewClass) {
        msgViewMap.put(messageClass, viewClass);
    }

    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> messageClass) {
        return msgViewMap.get(messageClass);
    }

    /**
     * The same token and callback are handed to both entry points.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
        RongIMClient.connect(token, callback);
    }

    public static void logout() {
        RongIMClient.getInstance().logout();
        RongIM.getInstance().logout();

    }

    public static void disconnect() {
        RongIMClient.getInstance().disconnect();
        RongIM.getInstance().disconnect();
    }

    /**
     * The room id is stored before the request, so it is set even if the join fails; RCSendMsgUtil
     * passes -1 as the message count.
     */
    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(currentRoomId, defMessageCount, callback);
    }

    public static void joinExistChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        currentRoomId = roomId;
        RongIMClient.getInstance().joinExistChatRoom(currentRoomId, defMessageCount, callback);
    }

    /**
     * Leaves whatever room was joined last; Handlers stay registered unless the caller removes
     * them.
     */
    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(currentRoomId, callback);
    }

    /**
     * Sends to currentRoomId as a CHATROOM message carrying the current user's info. On success,
     * Handlers get what 0 with the content. On failure they get what -1, arg1 set to the error
     * code value, arg2 0 and the content. The second callback does nothing.
     */
    public static void sendMessage(final MessageContent messageContent) {
        RongIM.getInstance().setMessageAttachedUserInfo(true); //是否将用户信息带入message内
        // setCurrentUser must have been called first; otherwise this throws before anything is
        // sent.
        if (currentUser == null) {
            throw new RuntimeException("currentUser should not be null.");
        }
        messageContent.setUserInfo(currentUser);
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, messageContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {
                handleEvent(MESSAGE_SENT, messageContent);
            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                // A muted sender gets a toast in addition to the -1 event.
                if (errorCode.equals(RongIMClient.ErrorCode.FORBIDDEN_IN_CHATROOM)) {
                    ToastUtils.s(GoldLivingApp.getContext(), "您已经被禁言");
                }
                handleEvent(-1, errorCode.getValue(), 0, messageContent);
            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public static void addEventHandler(Handler handler) {
        if (!eventHandlerList.contains(handler)) {
            eventHandlerList.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlerList.remove(handler);
    }

    /**
     * A fresh android.os.Message is obtained for each Handler because one Message instance can be
     * queued only once.
     */
    private static void handleEvent(int event) {
        for (Handler handler : eventHandlerList) {

            android.os.Message msg = android.os.Message.obtain();
            msg.what = event;
            handler.sendMessage(msg);
        }
    }

    private static void handleEvent(int event, Object obj) {
        for (Handler handler : eventHandlerList) {
            android.os.Message msg = android.os.Message.obtain();
            msg.what = event;
            msg.obj = obj;
            Log.i("chat", "handleEvent: fale");
            handler.sendMessage(msg);
        }
    }

    /**
     * Carries two extra ints in arg1 and arg2; sendMessage's error path uses this form.
     */
    private static void handleEvent(int event, int category, int operation, Object obj) {
        for (Handler handler : eventHandlerList) {
            android.os.Message msg = android.os.Message.obtain();
            msg.what = event;
            msg.arg1 = category;
            msg.arg2 = operation;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}
