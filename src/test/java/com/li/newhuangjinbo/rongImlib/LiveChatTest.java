/*
 * Drives the chat layer end to end under Robolectric. A signed-in account connects with the token
 * its login saved and joins a chat room through RCSendMsgUtil. The test then publishes a room gift
 * and a private text as another user and checks where each one lands. Room traffic is collected by
 * a main-looper Handler given to RCSendMsgUtil, while private text is checked through the sticky
 * EventBus event and the local message table. Registered message views are built by reflection to
 * check how they render a message, and each step idles the main looper so posted callbacks run
 * before the assertions.
 */
package com.li.newhuangjinbo.rongImlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import backend.State;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.event.MessageEvent;
import com.li.newhuangjinbo.rongImlib.rongMsgType.BaseMsgView;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Live-room and private chat over the RongCloud stand-in: LiveKit, RCSendMsgUtil, the app's message types and views. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Test
    public void roomAndPrivateMessagesGoThroughLiveKit() throws Exception {
        State.Account me = TestBackend.signIn("13800138111", "123456");
        Application app = RuntimeEnvironment.getApplication();
        LiveKit.dataBaseManager = null; // LiveKit keeps the database of the first application it wrote for: this test's is new
        // GoldLivingApp has registered the message types; the home frame connects with the login's token.
        final String[] connected = new String[1];
        // The token is read from the GOLDLIVING preferences that signing in filled. connected is a
        // one-element array so the anonymous callback can hand the user id back to the test. It
        // stays null on an error or a rejected token, so the assertion after the idle fails
        // instead of passing by accident.
        LiveKit.connect(app.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getString("rongCloudToken", ""),
                new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        connected[0] = userId;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onTokenIncorrect() {
                    }
                });
        // Runs whatever the connect call posted to the main looper before connected[0] is read.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(me.uid), connected[0]);

        final List<Message> room = new ArrayList<>();
        // Message.obtain(msg) copies each message because the looper recycles the original after
        // the callback returns. Storing msg itself would leave the list holding reused objects
        // whose what and obj change. Returning the result of add, which is true, marks each
        // message as handled.
        RCSendMsgUtil chat = new RCSendMsgUtil(app, new Handler(Looper.getMainLooper(), msg -> room.add(Message.obtain(msg))));
        chat.initRongChat(String.valueOf(me.uid), "我", "http://img.test/me.png");
        // Joining posts an entry notice of its own. Since the list starts empty, room.get(0) is
        // that sent notice.
        chat.joinChatRoom("9001", false, "77", 12.0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(LiveKit.MESSAGE_SENT, room.get(0).what);
        assertEquals("进入", ((InformationNotificationMessages) room.get(0).obj).getType());

        GiftMessage gift = new GiftMessage("3", "1", "1", "http://img.test/rose.png", "玫瑰", "12", "玫瑰", "http://img.test/rose.png", "1");
        gift.setUserInfo(new UserInfo("88", "小红", Uri.parse("http://img.test/88.png")));
        RongCloudServer.publish("88", Conversation.ConversationType.CHATROOM, "9001", gift);
        ShadowLooper.idleMainLooper();
        // The gift is the newest arrival, so the last element is read rather than a fixed index.
        // what is 1 for a received message, unlike LiveKit.MESSAGE_SENT for the entry notice.
        Message received = room.get(room.size() - 1);
        assertEquals(1, received.what);
        // The view class registered for GiftMessage needs a public constructor taking a Context,
        // or getConstructor throws NoSuchMethodException. It is then bound to the received
        // content.
        BaseMsgView view = LiveKit.getRegisterMessageView(GiftMessage.class).getConstructor(Context.class).newInstance(app);
        view.setContent((MessageContent) received.obj);
        // The expected line combines the sender name set through setUserInfo with the count and
        // gift name from the GiftMessage above.
        assertEquals("小红：我送了3个玫瑰", ((TextView) view.findViewById(R.id.tv_gift_user_name)).getText().toString());

        TextMessage hello = TextMessage.obtain("你好");
        hello.setUserInfo(new UserInfo("88", "小红", Uri.parse("http://img.test/88.png")));
        // A private message addressed to this account's uid should raise a sticky MessageEvent and
        // store one row locally. getStickyEvent returns only the last event of that type that was
        // posted.
        RongCloudServer.publish("88", Conversation.ConversationType.PRIVATE, String.valueOf(me.uid), hello);
        ShadowLooper.idleMainLooper();
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals("你好", event.cotent);
        assertEquals(88, event.userId);
        // A fresh DataBaseManager on the same application reads what LiveKit stored. Exactly one
        // row is expected, so saving the private message twice would fail here.
        assertEquals(1, new DataBaseManager(app).queryMap("message").size());
        // Leaving the room and idling lets the queued callbacks run before the test ends.
        chat.quitChatRoom();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMuteNoticeShowsOnlyItsTextInARecycledRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One view instance is bound twice, first to an admin notice and then to a mute notice,
        // the way a reused list row is. The assertions check that the second binding hides the
        // name field and shows only the notice text.
        BaseMsgView row = LiveKit.getRegisterMessageView(ManageMessage.class).getConstructor(Context.class).newInstance(app);
        ManageMessage admin = new ManageMessage("管理", "3", "88", "小红", "设为管理了");
        admin.setUserInfo(new UserInfo("1", "主播", Uri.parse("http://img.test/1.png")));
        row.setContent(admin);
        ManageMessage mute = new ManageMessage("禁言", "3", "88", "小红", "小红被禁言了");
        mute.setUserInfo(new UserInfo("1", "主播", Uri.parse("http://img.test/1.png")));
        row.setContent(mute);
        assertEquals(View.GONE, row.findViewById(R.id.tv_manage_user_name).getVisibility());
        TextView notice = row.findViewById(R.id.tv_manage_content);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("小红被禁言了", notice.getText().toString());
    }
}
