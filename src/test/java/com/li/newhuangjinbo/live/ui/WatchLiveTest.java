/*
 * Covers the viewer's side of a live room and holds the helpers that BroadcastTest shares. Each
 * test builds server state with user, onAir and viewer. It then enters a room by posting a sticky
 * type 22 LiveBean and starting RootActivity, whose WatchLiveFragment loads the room. Messages
 * from others go through RongCloudServer.publish, and the main looper is idled so their handlers
 * run before the assertions. click sleeps 510 ms so OnClickEvent's 500 ms guard lets each tap
 * through. Every room opened through open is kept in a static list, which closeRooms backs out and
 * destroys after the test, also clearing the Rx hooks that tests set.
 */
package com.li.newhuangjinbo.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.rongImlib.rongMsgType.GiftMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's side of a live room: RootActivity entered as the lists enter it, with WatchLiveFragment in it. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    /**
     * Counter behind every phone number that user and viewer make. It is static and never reset,
     * so numbers stay distinct across tests in one run while the server state is cleared per test;
     * the first is 1390000 followed by 0100.
     */
    private static int mobiles = 100;

    /**
     * Each call also reinstalls the immediate io and main Rx hooks, which replaces any io
     * scheduler a test set earlier; the server is cleared only when the application has changed.
     */
    static StandInServer server() {
        return TestBackend.start();
    }

    /** A new account in the stand-in (an anchor or another viewer), named as its profile says. */
    static State.Account user(String name) {
        // The stored password is the plain "x", so such an account can sign in only after its
        // password is set to a hash, as the co-host test does.
        State.Account a = server().state.register("1390000" + String.format("%04d", mobiles++), "x");
        a.profile.put("nickName", name);
        return a;
    }

    /** A room on air in the stand-in, as livingNow leaves it. */
    static Map<String, Object> onAir(State.Account anchor) {
        StandInServer s = server();
        Map<String, Object> live = new LinkedHashMap<>();
        // status 1 is on air and ending sets 0. streamName, the pull URL and lianMaiToken are all
        // derived from the anchor's uid.
        live.put("actorId", anchor.uid);
        live.put("title", "live of " + anchor.uid);
        live.put("pay", 0);
        live.put("livingType", 1); // PrepareLiveActivity sends 1 for every live
        live.put("streamName", "s" + anchor.uid);
        live.put("pullUrl", s.url() + "/files/live/s" + anchor.uid + ".m3u8");
        live.put("lianMaiToken", "rtc-" + anchor.uid);
        live.put("status", 1);
        // clickNum starts as a Long, matching the hearts test's 4L comparison.
        live.put("clickNum", 0L);
        live.put("start", System.currentTimeMillis());
        // insert returns the stored row map carrying the id that tests read as live.get("id").
        return s.state.insert("lives", live);
    }

    /** Signs in through the login screen and connects RongCloud with the saved token, as the home frame does. */
    static State.Account viewer(double goldBeans) {
        // The number is built exactly as in user, so both draw on the one counter.
        String mobile = "1390000" + String.format("%04d", mobiles++);
        // goldBeans is boxed as a Double, which is why the tests cast profile.get("goldBean") to
        // Double.
        server().state.register(mobile, TestBackend.passwordHash("123456")).profile.put("goldBean", goldBeans);
        // signIn logs in through LoginActivity, which is expected to leave the rongCloudToken in
        // prefs GOLDLIVING; the empty default is read when none was saved.
        State.Account me = TestBackend.signIn(mobile, "123456");
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE)
                .getString("rongCloudToken", "");
        // The callbacks are empty, so a failed connect shows only later, as room messages that
        // never arrive.
        LiveKit.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        // The idle lets the connect complete on the main looper before any room is entered.
        ShadowLooper.idleMainLooper();
        return me;
    }

    /** A list item as the square lists make it from their reply. */
    static InnerLiveBean item(Map<String, Object> live, boolean seen) {
        InnerLiveBean item = new InnerLiveBean();
        item.livingId = ((Number) live.get("id")).longValue();
        item.achorId = ((Number) live.get("actorId")).longValue();
        item.pullUrl = (String) live.get("pullUrl");
        item.pay = ((Number) live.get("pay")).intValue();
        item.isRead = seen;
        return item;
    }

    /**
     * Controllers of the rooms opened in the current test. The list is static, so the teardown
     * BroadcastTest runs through a new WatchLiveTest sees them too.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> rooms = new java.util.ArrayList<>();

    /** Starts a room screen; after the test it is left with the back key and destroyed, so that it leaves the IM room
     * and the event bus. */
    static <T extends Activity> T open(org.robolectric.android.controller.ActivityController<T> controller) {
        // The controller is listed before setup, so the room is already queued for teardown
        // whatever happens after this point.
        rooms.add(controller);
        T activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @org.junit.After
    public void closeRooms() {
        for (org.robolectric.android.controller.ActivityController<?> c : rooms) {
            // Only a RootActivity that is not already finishing is backed out; other screens go
            // straight to the lifecycle below.
            if (c.get() instanceof RootActivity && !c.get().isFinishing()) {
                // leaving the room as the back key does: the fragment quits the IM room
                c.get().onBackPressed();
                ShadowLooper.idleMainLooper();
            }
            // Every controller, root or not, is paused, stopped and destroyed.
            c.pause().stop().destroy();
        }
        rooms.clear();
        // The computation and error hooks that tests set are cleared here; io and main are left,
        // since the next TestBackend.start reinstalls them.
        rx.plugins.RxJavaHooks.setOnComputationScheduler(null);
        rx.plugins.RxJavaHooks.setOnError(null);
        // A last idle runs what the destroys posted before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /** Posts the sticky LiveBean a list posts and starts RootActivity. */
    static RootActivity enter(InnerLiveBean... rooms) {
        // The items go into data in the order given, which is the order the swipe test moves
        // through.
        LiveBean bean = new LiveBean();
        bean.type = 22;
        for (InnerLiveBean room : rooms) {
            bean.data.add(room);
        }
        EventBus.getDefault().postSticky(bean);
        // The Intent is empty: the room list comes only from the sticky bean.
        RootActivity root = open(Robolectric.buildActivity(RootActivity.class, new Intent()));
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** The next activity started that is of this class (others, such as the home frame after sign-in, are passed). */
    static Intent started(Class<?> c) {
        // Each call takes intents off the application shadow's queue, so intents passed over here
        // cannot be found by a later call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents with no component are passed over.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The last dialog shown that holds this view. */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and skips dismissed ones, so a reopened dialog
        // returns its current instance.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Another user's message to the room, as the IM service hands it on. */
    static void fromRoom(State.Account from, Map<String, Object> live, MessageContent content) {
        // UserInfo carries the uid as id, the profile's nickName and a head URL of the form
        // /files/head<uid>.png.
        content.setUserInfo(new UserInfo(String.valueOf(from.uid), (String) from.profile.get("nickName"),
                Uri.parse(server().url() + "/files/head" + from.uid + ".png")));
        // The chatroom target is the live id as text, the same id broadcast passes as chatroomId.
        RongCloudServer.publish(String.valueOf(from.uid), Conversation.ConversationType.CHATROOM, String.valueOf(live.get("id")), content);
        // Delivery is handled on the main looper, so it is idled before returning.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run until the condition holds (for work the app does on other threads, e.g. uploads). */
    static void await(java.util.function.BooleanSupplier condition) {
        // Up to 100 rounds of idling plus a 50 ms sleep, about 5 s of wall time, stopping as soon
        // as the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes and a
        // timeout fails here.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Views bound with OnClickEvent ignore a click less than 500 ms after the last one. */
    static void click(View v) {
        try {
            // 510 ms of wall time clears the 500 ms gap; the sleep does not move the looper's
            // virtual clock.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        // The idle lets handlers and immediate Rx replies finish before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void swipingMovesTheRoomToTheNextLive() {
        Map<String, Object> first = onAir(user("主播一"));
        Map<String, Object> second = onAir(user("主播二"));
        viewer(0);

        // Both items are marked read, as in the other tests that expect no entry dialog; their
        // order makes first page 0 and second page 1.
        RootActivity root = enter(item(first, true), item(second, true));
        assertEquals("主播一", text(root, R.id.tv_live_anchor_name));

        // Without a smooth scroll the page changes at once, and the idle lets the fragment load
        // the second room.
        root.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("主播二", text(root, R.id.tv_live_anchor_name));
        // The room container is expected to sit in the page of position 1, whose view id is 1.
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.room_container).getParent()).getId());
    }

    @Test
    public void aPasswordRoomOpensOnlyWithItsPassword() {
        Map<String, Object> live = onAir(user("加密主播"));
        // pwd is put on the row after insert; the room is entered unread, and the password dialog
        // is expected.
        live.put("pwd", "123456");
        viewer(0);

        RootActivity root = enter(item(live, false));
        Dialog dialog = dialogWith(R.id.et_confirm_pwd);
        ((EditText) dialog.findViewById(R.id.et_confirm_pwd)).setText("654321");
        // A wrong password must keep the dialog open and leave the anchor name empty, so nothing
        // of the room has loaded.
        click(dialog.findViewById(R.id.btn_confirm));
        assertTrue(dialog.isShowing());
        assertEquals("", text(root, R.id.tv_live_anchor_name));

        ((EditText) dialog.findViewById(R.id.et_confirm_pwd)).setText("123456");
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("加密主播", text(root, R.id.tv_live_anchor_name));
    }

    @Test
    public void aPaidRoomAsksForItsPriceAndOpensOncePaid() {
        Map<String, Object> live = onAir(user("付费主播"));
        live.put("pay", 30);
        State.Account me = viewer(100);

        RootActivity root = enter(item(live, false));
        Dialog dialog = dialogWith(R.id.tv_pay_des);
        // The dialog shows the price of 30 and the balance as the double 100.0.
        assertEquals("本视频30金豆", text(dialog, R.id.tv_pay_des));
        assertEquals("账户余额：100.0金豆", text(dialog, R.id.tv_leftGoldBean));
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        // Paying leaves 100 - 30 = 70 on the server, and the room then loads.
        assertEquals(70.0, (Double) me.profile.get("goldBean"), 0);
        assertEquals("付费主播", text(root, R.id.tv_live_anchor_name));
    }

    @Test
    public void closingThePayDialogLeavesTheRoom() {
        Map<String, Object> live = onAir(user("付费主播"));
        live.put("pay", 30);
        viewer(0);

        RootActivity root = enter(item(live, false));
        // Closing the pay dialog must finish RootActivity rather than open the room.
        click(dialogWith(R.id.tv_pay_des).findViewById(R.id.iv_close));
        assertTrue(root.isFinishing());
    }

    @Test
    public void aViewerShortOfBeansIsSentToRecharge() {
        Map<String, Object> live = onAir(user("付费主播"));
        live.put("pay", 30);
        viewer(0);

        enter(item(live, false));
        Dialog dialog = dialogWith(R.id.tv_pay_des);
        // With 0 beans the confirm button reads 立即充值, and tapping it is expected to open
        // GoldBeansRechargeActivity instead of paying.
        assertEquals("立即充值", ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());
        click(dialog.findViewById(R.id.btn_confirm));
        assertNotNull(started(com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity.class));
    }

    @Test
    public void aChatLineShowsInTheRoomAndADanmakuCostsTenGoldBeans() {
        Map<String, Object> live = onAir(user("聊天主播"));
        State.Account me = viewer(100);
        RootActivity root = enter(item(live, true));

        click(root.findViewById(R.id.live_iv_message_con));
        ((EditText) root.findViewById(R.id.user_send_edt)).setText("你好主播");
        click(root.findViewById(R.id.tv_msg_send));
        ListView chat = root.findViewById(R.id.startlive_chatlist);
        // A plain chat line becomes the newest chat item.
        assertEquals("你好主播", ((InformationNotificationMessages) chat.getAdapter().getItem(chat.getCount() - 1)).getContent());
        // A plain line costs nothing, so the balance stays 100.
        assertEquals(100.0, (Double) me.profile.get("goldBean"), 0);

        click(root.findViewById(R.id.live_iv_message_con));
        ((android.widget.CheckBox) root.findViewById(R.id.btn_danmu_switch)).setChecked(true);
        ((EditText) root.findViewById(R.id.user_send_edt)).setText("弹幕来了");
        click(root.findViewById(R.id.tv_msg_send));
        // With the danmaku switch on, the same send costs 10: 100 - 10 = 90.
        assertEquals(90.0, (Double) me.profile.get("goldBean"), 0);
        // The prefs copy of the balance is expected to follow, as the text "90.0".
        assertEquals("90.0", root.getSharedPreferences("GOLDLIVING", 0).getString("userGoldBean", ""));

        // another viewer's danmaku, sent as a new account's app sends it (no head picture yet)
        State.Account other = user("新观众");
        InformationNotificationMessages danmaku = new InformationNotificationMessages("弹幕", "1", "新人弹幕", "0");
        danmaku.setUserInfo(new UserInfo(String.valueOf(other.uid), "新观众", Uri.parse("")));
        // Published directly rather than through fromRoom, so the profile-based UserInfo that
        // fromRoom builds does not replace the one set above.
        RongCloudServer.publish(String.valueOf(other.uid), Conversation.ConversationType.CHATROOM, String.valueOf(live.get("id")), danmaku);
        ShadowLooper.idleMainLooper();
        // The other viewer's danmaku must become the newest chat item.
        assertEquals("新人弹幕", ((InformationNotificationMessages) chat.getAdapter().getItem(chat.getCount() - 1)).getContent());
    }

    @Test
    public void heartsAreCountedInFiveSecondBatches() {
        Map<String, Object> live = onAir(user("点赞主播"));
        viewer(0);
        RootActivity root = enter(item(live, true));

        // five quick taps (ButterKnife's bound click lets one through per main-looper turn, and a turn here lets
        // the hearts' animation run its 2.5 s)
        WatchLiveFragment room = (WatchLiveFragment) root.getSupportFragmentManager().getFragments().get(0);
        View heart = root.findViewById(R.id.watchlive_heartLayout);
        for (int i = 0; i < 5; i++) {
            room.onViewClicked(heart);
        }
        // Five virtual seconds let the batch be sent; the server's clickNum and the fans count are
        // then both expected to read 4.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(4L, live.get("clickNum"));
        assertEquals("4", text(root, R.id.tv_live_anchor_fans_num));
    }

    @Test
    public void aGiftIsPaidInGoldBeansAndCountsForTheAnchor() throws InterruptedException {
        State.Account anchor = user("收礼主播");
        Map<String, Object> live = onAir(anchor);
        State.Account me = viewer(20);
        RootActivity root = enter(item(live, true));

        click(root.findViewById(R.id.live_iv_gift));
        ViewGroup page = (ViewGroup) ((android.support.v4.view.ViewPager) root.findViewById(R.id.toolbox_pagers_face)).getChildAt(0);
        ViewGroup row = (ViewGroup) page.getChildAt(0);
        // Child 1 of the first row on the first gift page is the gift expected to cost 5 beans;
        // toolbox_iv_face sends it.
        row.getChildAt(1).performClick();
        click(root.findViewById(R.id.toolbox_iv_face));

        // 20 - 5 = 15 beans remain, and the anchor's gold rises to 5.0.
        assertEquals(15.0, (Double) me.profile.get("goldBean"), 0);
        assertEquals(5.0, (Double) anchor.profile.get("gold"), 0);
        assertEquals("5.0", text(root, R.id.tv_live_anchor_gold_num));
        // Exactly one gifts row is recorded for the anchor.
        assertEquals(1, server().state.table("gifts").stream().filter(g -> g.get("actorId").equals(anchor.uid)).count());

        // the car costs more than the 15 beans left: the recharge is offered and nothing is charged (a gift is sent
        // at most once in two seconds of the wall clock)
        row.getChildAt(2).performClick();
        // 1500 ms here plus click's 510 ms is about 2 s of wall time since the first send.
        Thread.sleep(1500);
        click(root.findViewById(R.id.toolbox_iv_face));
        // The balance stays 15, so the refused car charged nothing.
        assertEquals(15.0, (Double) me.profile.get("goldBean"), 0);
        // Confirming the recharge offer must open GoldBeansRechargeActivity.
        click(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        assertNotNull(started(com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity.class));
    }

    /** A big gift from another viewer, as sendGiftMsg sends one. */
    static GiftMessage bigGift(String url) {
        // The same URL fills two positions, and the tests vary only that URL.
        return new GiftMessage("1", "大礼物", "3", url, "跑车", "1", "跑车", url, "0");
    }

    /** A big gift's wait runs on a timer and then on the main looper, as on a device (here main is immediate). */
    static void bigGiftsWaitOnTheMainLooper() {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // Computation work is moved onto main-looper posts, so a gift's timer fires only when the
        // looper is idled; closeRooms clears this hook.
        rx.plugins.RxJavaHooks.setOnComputationScheduler(s -> rx.schedulers.Schedulers.from(main::post));
    }

    @Test
    public void aBigGiftThatFailsToLoadLetsTheNextOnePlay() {
        State.Account fan = user("送礼观众");
        Map<String, Object> live = onAir(user("大礼物主播"));
        viewer(0);
        RootActivity root = enter(item(live, true));
        bigGiftsWaitOnTheMainLooper();

        // A missing file comes first, and the second gift must still play.
        fromRoom(fan, live, bigGift(server().url() + "/files/missing.png"));
        fromRoom(fan, live, bigGift(server().url() + "/files/gift_car.png"));
        ImageView gif = root.findViewById(R.id.live_iv_gif);
        await(() -> gif.getVisibility() == View.GONE);
        // The gift ends with the view gone and the PNG's BitmapDrawable left in it.
        assertTrue(gif.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void leavingWhileABigGiftPlaysDoesNotCrash() throws InterruptedException {
        State.Account fan = user("送礼观众");
        Map<String, Object> live = onAir(user("大礼物主播"));
        viewer(0);
        RootActivity root = enter(item(live, true));
        bigGiftsWaitOnTheMainLooper();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava errors are collected instead of thrown, so a failure after leaving shows as an
        // entry in crashes.
        rx.plugins.RxJavaHooks.setOnError(crashes::add);
        // a GIF of one frame shown for two seconds
        backend.Files.put("two_seconds.gif", new byte[] {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0,
                (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x21, (byte) 0xf9, 4, 0, (byte) 0xc8, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0,
                2, 1, 0x44, 0, 0x3b});

        fromRoom(fan, live, bigGift(server().url() + "/files/two_seconds.gif"));
        ImageView gif = root.findViewById(R.id.live_iv_gif);
        // The wait ends once Glide shows the GIF, so the back press lands while the gift is
        // playing.
        await(() -> gif.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        root.onBackPressed();
        // 2.5 s of wall time outlasts the GIF's two seconds, so the end of the gift comes after
        // the room has gone.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        // No error may have reached the hook.
        assertEquals(new java.util.ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aBigGiftPlaysInARoomPickedFromTheLiveList() {
        State.Account fan = user("送礼观众");
        Map<String, Object> first = onAir(user("列表主播一"));
        Map<String, Object> second = onAir(user("列表主播二"));
        viewer(0);
        // The first room's live-list button is expected to start ActNewLiveList.
        click(enter(item(first, true)).findViewById(R.id.tv_live_list));
        // The controller of the room just entered is kept so it can be destroyed by hand.
        org.robolectric.android.controller.ActivityController<?> left = rooms.get(rooms.size() - 1);
        com.li.newhuangjinbo.mvp.ui.activity.ActNewLiveList list = open(Robolectric.buildActivity(
                com.li.newhuangjinbo.mvp.ui.activity.ActNewLiveList.class, started(com.li.newhuangjinbo.mvp.ui.activity.ActNewLiveList.class)));
        android.support.v7.widget.RecyclerView grid = list.findViewById(R.id.recyclerview);
        // The cell showing 列表主播二 is picked, whether it is at 0 or at 1.
        click(grid.getChildAt("列表主播二".equals(text(grid.getChildAt(0), R.id.tv_username)) ? 0 : 1));
        // Taken off rooms, so closeRooms does not back it out or destroy it a second time.
        rooms.remove(left);
        left.pause().stop().destroy(); // the finished room goes, as the system ends it
        // The new RootActivity is built from the intent the list started.
        RootActivity root = open(Robolectric.buildActivity(RootActivity.class, started(RootActivity.class)));
        bigGiftsWaitOnTheMainLooper();

        fromRoom(fan, second, bigGift(server().url() + "/files/gift_car.png"));
        ImageView gif = root.findViewById(R.id.live_iv_gif);
        // The gift must play and end in the new room: the view gone with a drawable left in it.
        await(() -> gif.getVisibility() == View.GONE && gif.getDrawable() != null);
    }

    @Test
    public void aRedPacketGoesToTheFirstViewerWhoGrabsIt() {
        State.Account anchor = user("红包主播");
        anchor.profile.put("goldBean", 50.0);
        Map<String, Object> live = onAir(anchor);
        // A packet of 30 beans in 1 share with an empty takes list, so the first grab takes all
        // 30.
        Map<String, Object> red = new LinkedHashMap<>();
        red.put("actorId", anchor.uid);
        red.put("totalPrice", 30);
        red.put("total", 1);
        red.put("content", "恭喜发财");
        red.put("takes", new java.util.ArrayList<Map<String, Object>>());
        red = server().state.insert("reds", red);
        String redId = String.valueOf(red.get("id"));

        State.Account first = viewer(0);
        RootActivity root = enter(item(live, true));
        // The anchor's RedPackageMessage carries the row id as text.
        fromRoom(anchor, live, new RedPackageMessage("1", redId, "恭喜发财"));
        Dialog grab = dialogWith(R.id.iv_grabRed);
        grab.findViewById(R.id.iv_grabRed).performClick();
        ShadowLooper.idleMainLooper();
        // The first viewer's balance goes from 0 to 30.
        assertEquals(30.0, (Double) first.profile.get("goldBean"), 0);
        assertEquals("30", text(dialogWith(R.id.tv_grabRed_gold), R.id.tv_grabRed_gold));
        dialogWith(R.id.tv_find_gold_list).findViewById(R.id.tv_find_gold_list).performClick();
        ShadowLooper.idleMainLooper();
        Dialog details = dialogWith(R.id.record_list);
        // The details read 1/1 shares and 30/30 taken.
        assertEquals("该红包已领完1/1个，共30/30金币", text(details, R.id.tv_red_record));
        ListView takers = details.findViewById(R.id.record_list);
        assertEquals(first.profile.get("nickName"), text(takers.getAdapter().getView(0, null, takers), R.id.tv_red_user));
        // The room is finished before the second viewer enters; closeRooms later backs out only
        // roots that are not finishing.
        root.finish();

        State.Account second = viewer(0);
        RootActivity again = enter(item(live, true));
        fromRoom(anchor, live, new RedPackageMessage("1", redId, "恭喜发财"));
        dialogWith(R.id.iv_grabRed).findViewById(R.id.iv_grabRed).performClick();
        ShadowLooper.idleMainLooper();
        // The second viewer gets nothing and is shown the list link instead.
        assertEquals(0.0, (Double) second.profile.get("goldBean"), 0);
        assertNotNull(dialogWith(R.id.tv_find_list));
        again.finish();
    }

    @Test
    public void theAnchorsCardFollowsAndReports() {
        State.Account anchor = user("名片主播");
        Map<String, Object> live = onAir(anchor);
        State.Account me = viewer(0);
        RootActivity root = enter(item(live, true));

        click(root.findViewById(R.id.live_anchor_avatar));
        Dialog card = dialogWith(R.id.follow_user);
        assertEquals("名片主播", text(card, R.id.tv_name));
        click(card.findViewById(R.id.follow_user));
        // Following adds one follows row from this viewer to the anchor.
        assertEquals(1, server().state.table("follows").stream()
                .filter(f -> f.get("userId").equals(me.uid) && f.get("actorId").equals(anchor.uid)).count());

        click(card.findViewById(R.id.tv_report));
        click(dialogWith(R.id.report_01).findViewById(R.id.report_01));
        // report_01 files one report whose target is the live id.
        assertEquals(1, server().state.table("reports").stream()
                .filter(r -> r.get("reporterId").equals(me.uid) && r.get("target").equals(live.get("id"))).count());
    }

    @Test
    public void sharingTheRoomEarnsExperience() {
        Map<String, Object> live = onAir(user("分享主播"));
        State.Account me = viewer(0);
        RootActivity root = enter(item(live, true));

        click(root.findViewById(R.id.live_iv_share));
        click(dialogWith(R.id.share_qq).findViewById(R.id.share_qq));
        // Sharing to QQ adds 10 experience on the server.
        assertEquals(10.0, (Double) me.profile.get("experience"), 0);
    }

    @Test
    public void anInvitedViewerJoinsAsCoHost() {
        State.Account anchor = user("连麦主播");
        Map<String, Object> live = onAir(anchor);
        State.Account me = viewer(0);
        // The viewer is made an ACTOR on the server before the invite arrives.
        me.profile.put("userType", "ACTOR");
        RootActivity root = enter(item(live, true));

        // The invite names this viewer's uid; confirming is expected to start StartLiveActivity as
        // role 2 with the token onAir derived from the anchor's uid.
        fromRoom(anchor, live, new ManageMessage("邀请连麦", "1", String.valueOf(me.uid), "", "邀请你连麦"));
        click(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        Intent started = started(StartLiveActivity.class);
        assertEquals(2, started.getIntExtra("role", 0));
        assertEquals("rtc-" + anchor.uid, started.getStringExtra("roomToken"));
    }

    @Test
    public void whenTheAnchorLeavesTheViewerSeesTheEndScreenAndCanFollow() {
        State.Account anchor = user("下播主播");
        Map<String, Object> live = onAir(anchor);
        Map<String, Object> other = onAir(user("还在播"));
        State.Account me = viewer(0);
        RootActivity root = enter(item(live, true));

        // status 0 is set before the notice, so anything read from the room after the anchor
        // leaves sees it as ended.
        live.put("status", 0);
        // The anchor's 退出 notice is expected to start WatchLiveEndActivity.
        fromRoom(anchor, live, new InformationNotificationMessages("退出", "1", "我退出了", "0"));
        Intent started = started(WatchLiveEndActivity.class);

        WatchLiveEndActivity end = Robolectric.buildActivity(WatchLiveEndActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("下播主播", text(end, R.id.tv_anchor_name));
        click(end.findViewById(R.id.endwatch_attention_liver));
        assertEquals(1, server().state.table("follows").stream()
                .filter(f -> f.get("userId").equals(me.uid) && f.get("actorId").equals(anchor.uid)).count());

        android.widget.GridView grid = end.findViewById(R.id.gv_recommend);
        // The room still on air is the first recommendation, and tapping it is expected to start
        // RootActivity.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertNotNull(started(RootActivity.class));
        // The sticky LiveBean must now carry that room's id.
        assertEquals(other.get("id"), EventBus.getDefault().getStickyEvent(LiveBean.class).livingId);
    }
}
