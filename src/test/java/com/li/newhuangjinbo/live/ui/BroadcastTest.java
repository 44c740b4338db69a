/*
 * Exercises the anchor's side of a live: PrepareLiveActivity sets up and starts a room,
 * StartLiveActivity broadcasts it, and the dialogs and activities opened from the broadcast are
 * checked against the server's tables. The setup goes through WatchLiveTest's helpers. viewer
 * signs in and connects IM, onAir inserts a room on air, and broadcast builds StartLiveActivity
 * with the extras an anchor's start carries. click, dialogWith and started drive the screens and
 * find what they opened. The row maps that onAir and insert return are read again after the app's
 * calls, so changes the server makes, such as a status or a balance, show in them. Every room
 * opened through WatchLiveTest.open is torn down after each test.
 */
package com.li.newhuangjinbo.live.ui;

import static com.li.newhuangjinbo.live.ui.WatchLiveTest.click;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.dialogWith;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.onAir;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.server;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.started;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.text;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.user;
import static com.li.newhuangjinbo.live.ui.WatchLiveTest.viewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.State;
import com.li.newhuangjinbo.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The anchor's side: preparing a live, broadcasting it, and the screens opened from the broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    /**
     * WatchLiveTest's list of opened rooms is static, so a fresh instance here backs out, pauses,
     * stops and destroys the rooms these tests opened.
     */
    @org.junit.After
    public void closeRooms() {
        new WatchLiveTest().closeRooms();
    }

    @Test
    public void aPreparedLiveStartsWithItsCoverTagsAndTitleAndShowsInTheLists() {
        // viewer(0) registers and signs in a new account with no gold beans and connects IM;
        // through TestBackend.start it also clears the server at the start of the test.
        State.Account me = viewer(0);
        // Camera, audio and storage are granted up front, so the prepare screen's permission
        // checks pass without a prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The uploads count is taken before the cover pick, so the wait below can tell this test's
        // upload from rows already there.
        int uploads = server().state.table("uploads").size();
        PrepareLiveActivity prepare = Robolectric.buildActivity(PrepareLiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        click(prepare.findViewById(R.id.prepare_live_cover_iv));
        click(dialogWith(R.id.take_album).findViewById(R.id.take_album));
        // The upload runs off the main looper. await idles the looper and sleeps 50 ms up to 100
        // times until a new row appears.
        WatchLiveTest.await(() -> server().state.table("uploads").size() > uploads);
        List<Map<String, Object>> sent = server().state.table("uploads");
        // The newest uploads row is this cover; its key is expected at the end of the live's
        // coverImage.
        String uploaded = (String) sent.get(sent.size() - 1).get("key");
        // The cover tapped again and the chooser left without a pick keeps the uploaded cover.
        click(prepare.findViewById(R.id.prepare_live_cover_iv));
        dialogWith(R.id.take_album).dismiss();

        click(prepare.findViewById(R.id.prepare_live_lable_tv));
        // started consumes launched intents until it meets LiveLabelActivity, passing over others
        // such as the home screen opened after sign-in.
        Intent pick = started(LiveLabelActivity.class);
        // The same intent builds the label screen and later delivers its result, so receiveResult
        // matches the request prepare made.
        LiveLabelActivity labels = Robolectric.buildActivity(LiveLabelActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup flow = labels.findViewById(R.id.livegoods_flow_fl);
        // Child 1 of the tag flow is the tag expected to show as "#唱歌" and to be sent as tagIds
        // "2".
        flow.getChildAt(1).performClick();
        // tv_com confirms the label screen and sets the result that the next line hands back to
        // prepare.
        labels.tv_com.performClick();
        shadowOf(prepare).receiveResult(pick, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertEquals("#唱歌", text(prepare, R.id.prepare_live_lable_tv));

        ((EditText) prepare.findViewById(R.id.prepare_live_title_et)).setText("第一次开播");
        // Confirming is expected to create a live row on the server and start StartLiveActivity.
        click(prepare.findViewById(R.id.prepare_live_confirm_bt));

        Intent broadcast = started(StartLiveActivity.class);
        // Role 1 is the anchor's broadcast. The co-host test opens the same screen with role 2 for
        // a guest, and 0 is only the default when the extra is missing.
        assertEquals(1, broadcast.getIntExtra("role", 0));
        List<Map<String, Object>> lives = server().state.table("lives");
        // The newest lives row is the one the confirm just created.
        Map<String, Object> live = lives.get(lives.size() - 1);
        assertEquals(me.uid, live.get("actorId"));
        assertEquals("第一次开播", live.get("title"));
        assertEquals("2", live.get("tagIds"));
        assertNotNull(live.get("coverImage"));
        assertEquals(true, ((String) live.get("coverImage")).endsWith(uploaded));
        // The chatroom id the broadcast receives is the live's id; fromRoom publishes to the same
        // id, which ties room messages to the row.
        assertEquals(live.get("id"), broadcast.getLongExtra("chatroomId", 0));
    }

    /** The broadcast screen as PrepareLiveActivity opens it for a room on air. */
    static StartLiveActivity broadcast(Map<String, Object> live) {
        // Camera and audio are granted, so the broadcast opens without a permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        // The push URL is built from the room's streamName on 127.0.0.1. The room id serves both
        // as the IM chatroom id (a long) and as the RTC room name (text), with lianMaiToken as the
        // RTC token.
        Intent intent = new Intent().putExtra("role", 1)
                .putExtra("pushUrl", "rtmp://127.0.0.1/live/" + live.get("streamName"))
                .putExtra("streamName", (String) live.get("streamName"))
                .putExtra("chatroomId", ((Number) live.get("id")).longValue())
                .putExtra("roomName", String.valueOf(live.get("id")))
                .putExtra("roomToken", (String) live.get("lianMaiToken"))
                .putExtra("title", (String) live.get("title"));
        // open records the controller, so closeRooms destroys this screen after the test.
        StartLiveActivity start = WatchLiveTest.open(Robolectric.buildActivity(StartLiveActivity.class, intent));
        ShadowLooper.idleMainLooper();
        return start;
    }

    @Test
    public void endingTheBroadcastFinishesTheLiveAndShowsItsSummary() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        StartLiveActivity start = broadcast(live);
        // The anchor name is expected to be the signed-in profile's nickName.
        assertEquals(me.profile.get("nickName"), text(start, R.id.tv_live_anchor_name));
        assertNotNull(((android.widget.ImageView) start.findViewById(R.id.iv_qcode)).getDrawable());
        // copy_url is expected to put the push URL on the clipboard; the expected text is rebuilt
        // exactly as broadcast() built pushUrl.
        click(start.findViewById(R.id.copy_url));
        assertEquals("rtmp://127.0.0.1/live/" + live.get("streamName"),
                ((android.content.ClipboardManager) start.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());

        click(start.findViewById(R.id.iv_close_live));
        // Closing asks for confirmation first. Only the confirm ends the live, turning status from
        // 1 to 0 on the same map onAir returned.
        click(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        assertEquals(0, live.get("status"));
        assertEquals("1", WatchLiveTest.text(dialogWith(R.id.live_numbers_anchor), R.id.live_numbers_anchor));
    }

    @Test
    public void theAnchorsFilterBeautyAndMusicReachTheEngineAndTheMixer() throws Exception {
        // The signed-in viewer is also the room's anchor, so the broadcast runs under its own
        // account.
        StartLiveActivity start = broadcast(onAir(viewer(0)));
        click(start.findViewById(R.id.iv_filter));
        android.support.v7.widget.RecyclerView filters = start.findViewById(R.id.rl_filter_list);
        // The icon in the third filter cell is clicked, and the engine's filter is then expected
        // to have code "pink01".
        click(filters.getChildAt(2).findViewById(R.id.iv_icon));
        // The filter engine and its filter are private fields, so ReflectionHelpers reads them to
        // see what reached the engine.
        Object engine = org.robolectric.util.ReflectionHelpers.getField(start, "mFilterEngine");
        org.lasque.tusdk.core.seles.tusdk.FilterWrap filter = org.robolectric.util.ReflectionHelpers.getField(engine, "filter");
        assertEquals("pink01", filter.getCode());

        click(start.findViewById(R.id.iv_beauty));
        org.lasque.tusdk.impl.view.widget.TuSeekBar smoothing = start.findViewById(R.id.lsq_dermabrasion_bar)
                .findViewById(R.id.lsq_seekView);
        // A touch at half the seek bar's width is expected to set the first smoothing argument to
        // 0.5, checked within 0.01.
        smoothing.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                smoothing.getWidth() / 2f, 1, 0));
        assertEquals(0.5f, filter.getFilterParameter().getArgs().get(0).getPrecentValue(), 0.01f);

        click(start.findViewById(R.id.iv_live_selectMusic));
        Intent pick = started(com.li.newhuangjinbo.micvedio.music.MusicSelectActivity.class);
        com.li.newhuangjinbo.micvedio.music.MusicSelectActivity music = Robolectric.buildActivity(
                com.li.newhuangjinbo.micvedio.music.MusicSelectActivity.class, pick).setup().get();
        // A real temporary file is used, so the path handed to the mixer exists; its prefix
        // repeats the id 3 and the title passed on the next line.
        java.io.File track = java.io.File.createTempFile("3_跳跳糖", ".mp3");
        // SendMessageValue sets the music screen's result from id 3, the file's path, an empty
        // third argument, the title and 1000; the next line hands that result to the broadcast.
        music.SendMessageValue(3, track.getPath(), "", "跳跳糖", 1000);
        shadowOf(start).receiveResult(pick, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        Object mixer = ((com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager) org.robolectric.util.ReflectionHelpers
                .getField(start, "mRTCStreamingManager")).getAudioMixer();
        // The mixer's private file field must hold exactly the temporary file's path.
        assertEquals(track.getPath(), org.robolectric.util.ReflectionHelpers.getField(mixer, "file"));
    }

    @Test
    public void theBottomRowSharesOpensTheShopAndTheCameraSettings() {
        StartLiveActivity start = broadcast(onAir(viewer(0)));
        // Share opens a dialog that is found by its QQ button.
        click(start.findViewById(R.id.live_iv_share));
        assertNotNull(dialogWith(R.id.share_qq));
        // The shop opens as a separate LiveShopDialogActivity.
        click(start.findViewById(R.id.iv_live_shop));
        assertNotNull(started(com.li.newhuangjinbo.views.shop.LiveShopDialogActivity.class));
        // Settings are expected to open nothing new; they only make the ll_bottom_more row
        // visible.
        click(start.findViewById(R.id.live_iv_setting));
        assertEquals(android.view.View.VISIBLE, start.findViewById(R.id.ll_bottom_more).getVisibility());
    }

    @Test
    public void theAnchorsRedPacketIsPaidInGoldBeansAndListed() {
        State.Account me = viewer(100);
        // The prefs copy under userGoldBean is set to the same 100 as the server profile, so both
        // balances agree before the send.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", 0).edit()
                .putString("userGoldBean", "100").commit();
        StartLiveActivity start = broadcast(onAir(me));

        click(start.findViewById(R.id.iv_live_sendRed));
        android.app.Dialog send = dialogWith(R.id.btn_sendRed);
        ((EditText) send.findViewById(R.id.et_red_gold_num)).setText("30");
        ((EditText) send.findViewById(R.id.et_red_num)).setText("3");
        ((EditText) send.findViewById(R.id.et_red_des)).setText("恭喜发财");
        // 30 beans in 3 packets are sent with a greeting; the server is expected to take the 30
        // from the anchor.
        click(send.findViewById(R.id.btn_sendRed));
        // 100 - 30 = 70 on the server profile. goldBean is held as a Double, so the cast and a
        // zero delta compare exactly.
        assertEquals(70.0, (Double) me.profile.get("goldBean"), 0);
        List<Map<String, Object>> reds = server().state.table("reds");
        // The newest reds row must belong to this anchor.
        assertEquals(me.uid, reds.get(reds.size() - 1).get("actorId"));

        click(start.findViewById(R.id.iv_live_sendRed));
        // Opening the send dialog again and tapping its record link lists the anchor's packets.
        click(dialogWith(R.id.tv_find_redList).findViewById(R.id.tv_find_redList));
        android.widget.ListView list = dialogWith(R.id.list_view).findViewById(R.id.list_view);
        // Only the packet sent above exists, and it shows its total as "30金豆".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("30金豆", WatchLiveTest.text(list.getAdapter().getView(0, null, list), R.id.tv_red_num));
    }

    @Test
    public void theGoldRankingOpensFromTheBroadcastAndPutsTheBiggestGiverFirst() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        State.Account small = user("小粉丝");
        State.Account big = user("大粉丝");
        // Gifts go straight into the gifts table: small gives 5 twice and big 100 once. Summed per
        // giver, that is 100.0 for big and 5 + 5 = 10.0 for small, and the ranking should order by
        // that sum.
        gift(small, me, live, 5);
        gift(big, me, live, 100);
        gift(small, me, live, 5);
        // The broadcast opens after the gifts, so the ranking's first load sees them.
        StartLiveActivity start = broadcast(live);

        // The gold area of the anchor bar opens GoldListActivity, which is built from the started
        // intent and idled so its request completes before the checks.
        click(start.findViewById(R.id.ll_live_golds_anchor));
        GoldListActivity ranking = Robolectric.buildActivity(GoldListActivity.class, started(GoldListActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("大粉丝", text(ranking, R.id.medal_gold_name1));
        // Totals are shown as doubles, hence "100.0" and "10.0".
        assertEquals("100.0", text(ranking, R.id.medal_gold_number1));
        assertEquals("小粉丝", text(ranking, R.id.medal_silver_name1));
        assertEquals("10.0", text(ranking, R.id.medal_silver_number1));
    }

    /** A gift as /living/LIVING/senfGift records it. */
    static void gift(State.Account from, State.Account anchor, Map<String, Object> live, double price) {
        // The row gets the giver, the anchor, the live id and the price, and insert adds it to the
        // gifts table.
        Map<String, Object> g = new java.util.LinkedHashMap<>();
        g.put("userId", from.uid);
        g.put("actorId", anchor.uid);
        g.put("livingId", live.get("id"));
        // totalPrice is stored as a double, which matches the "100.0" the ranking shows.
        g.put("totalPrice", price);
        server().state.insert("gifts", g);
    }

    @Test
    public void aViewerIsMadeManagerAndMutedFromTheCardAndRemovedFromTheManagerList() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        State.Account fan = user("房管候选");
        StartLiveActivity start = broadcast(live);
        com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages hello =
                new com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages("进入", "1", "我进入直播间啦", "0.0");
        // The fan's 进入 notice is expected to add the fan to the top viewer grid, so position 0
        // below is the fan.
        WatchLiveTest.fromRoom(fan, live, hello);

        android.widget.GridView top = start.findViewById(R.id.startlive_people_gv);
        // performItemClick with the view from getView(0, ...) acts as a tap on the first viewer
        // and is expected to open the user card.
        top.performItemClick(top.getAdapter().getView(0, null, top), 0, 0);
        ShadowLooper.idleMainLooper();
        android.app.Dialog card = dialogWith(R.id.tv_manage);
        assertEquals("房管候选", WatchLiveTest.text(card, R.id.tv_name));
        // The manage menu is reopened from the card before each action below.
        click(card.findViewById(R.id.tv_manage));
        // Choosing set manager is expected to add exactly one managers row for this anchor and
        // fan.
        click(dialogWith(R.id.anchor_set_manager).findViewById(R.id.anchor_set_manager));
        assertEquals(1, server().state.table("managers").stream()
                .filter(m -> m.get("actorId").equals(me.uid) && m.get("userId").equals(fan.uid)).count());

        click(card.findViewById(R.id.tv_manage));
        click(dialogWith(R.id.anchor_btn_gag).findViewById(R.id.anchor_btn_gag));
        // Muting is expected to add one gags row for the fan.
        assertEquals(1, server().state.table("gags").stream().filter(g -> g.get("userId").equals(fan.uid)).count());

        click(card.findViewById(R.id.tv_manage));
        // The manager list opens as ManagerListActivity; it is built from the started intent and
        // idled so the list is loaded.
        click(dialogWith(R.id.anchor_manager_list).findViewById(R.id.anchor_manager_list));
        ManagerListActivity managers = Robolectric.buildActivity(ManagerListActivity.class, started(ManagerListActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        android.widget.ListView list = managers.findViewById(R.id.manage_list);
        assertEquals("房管候选", WatchLiveTest.text(list.getAdapter().getView(0, null, list), R.id.tv_manager_name));
        // Tapping the manager and confirming is expected to remove the row on the server and the
        // entry in the adapter, so both counts drop to 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        assertEquals(0, server().state.table("managers").stream().filter(m -> m.get("actorId").equals(me.uid)).count());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aSecondTapOnGagInTheSameMenuLiftsTheGag() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        State.Account fan = user("禁言对象");
        StartLiveActivity start = broadcast(live);
        // The same 进入 notice puts the fan at position 0 of the grid.
        WatchLiveTest.fromRoom(fan, live,
                new com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages("进入", "1", "我进入直播间啦", "0.0"));

        android.widget.GridView top = start.findViewById(R.id.startlive_people_gv);
        top.performItemClick(top.getAdapter().getView(0, null, top), 0, 0);
        ShadowLooper.idleMainLooper();
        click(dialogWith(R.id.tv_manage).findViewById(R.id.tv_manage));
        // The same Button reference is clicked twice, so the second tap goes to the menu still
        // showing. click's 510 ms sleep keeps OnClickEvent's 500 ms gap from dropping that tap.
        android.widget.Button gag = dialogWith(R.id.anchor_btn_gag).findViewById(R.id.anchor_btn_gag);
        click(gag);
        assertEquals(1, server().state.table("gags").stream().filter(g -> g.get("userId").equals(fan.uid)).count());
        click(gag);
        // After the second tap the label is back to "禁言" and the fan's gags row is gone.
        assertEquals("禁言", gag.getText().toString());
        assertEquals(0, server().state.table("gags").stream().filter(g -> g.get("userId").equals(fan.uid)).count());
    }

    @Test
    public void aViewerEnteringTwiceIsListedOnceAndGoneOnceLeft() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        State.Account fan = user("常来观众");
        StartLiveActivity start = broadcast(live);
        // The head URL has the same /files/head<uid>.png form that fromRoom uses.
        String head = server().url() + "/files/head" + fan.uid + ".png";
        String enter = "{\"type\":\"进入\",\"content\":\"我进入直播间啦\",\"userLevel\":1,\"userId\":" + fan.uid
                + ",\"userName\":\"常来观众\",\"headImage\":\"" + head + "\"}";
        WatchLiveTest.fromRoom(fan, live, io.rong.message.TextMessage.obtain(enter));
        // The same enter message arrives twice, and the grid must still hold the fan only once.
        WatchLiveTest.fromRoom(fan, live, io.rong.message.TextMessage.obtain(enter));
        android.widget.GridView top = start.findViewById(R.id.startlive_people_gv);
        assertEquals(1, top.getAdapter().getCount());

        // Replacing 进入 with 退出 in the same JSON makes a leave message for the same user, which is
        // expected to empty the grid.
        WatchLiveTest.fromRoom(fan, live, io.rong.message.TextMessage.obtain(enter.replace("进入", "退出")));
        assertEquals(0, top.getAdapter().getCount());
    }

    @Test
    public void aPaidLiveFromAPushIsPaidInTheTransparentHostAndOpened() {
        Map<String, Object> live = onAir(user("付费主播"));
        // pay is set on the row map after onAir, so later reads of this room see a price of 10.
        live.put("pay", 10);
        State.Account me = viewer(30);
        // The prefs balance is set to the same 30 as the server profile.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", 0).edit()
                .putString("userGoldBean", "30").commit();

        // The room's id, anchor and pull URL are copied into a type 9 LiveBean, which is posted
        // sticky before the host is built.
        com.li.newhuangjinbo.mvp.moudle.LiveBean push = new com.li.newhuangjinbo.mvp.moudle.LiveBean();
        push.type = 9;
        push.livingId = ((Number) live.get("id")).longValue();
        push.achorId = ((Number) live.get("actorId")).intValue();
        push.pullUrl = (String) live.get("pullUrl");
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(push);
        // The host gets type "pay" and the price as text, and is expected to show the pay dialog
        // reading "本视频10金豆".
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class,
                new Intent().putExtra("type", "pay").putExtra("goldBeanNum", "10")).setup().get();
        ShadowLooper.idleMainLooper();

        android.app.Dialog pay = dialogWith(R.id.tv_pay_des);
        assertEquals("本视频10金豆", WatchLiveTest.text(pay, R.id.tv_pay_des));
        click(pay.findViewById(R.id.btn_confirm));
        // Paying leaves 30 - 10 = 20 on the server. RootActivity is expected to start and the host
        // to finish.
        assertEquals(20.0, (Double) me.profile.get("goldBean"), 0);
        assertNotNull(started(RootActivity.class));
        assertEquals(true, host.isFinishing());
    }

    @Test
    public void aViewerWhoAcceptsTheInvitationJoinsTheAnchorsCoHostList() {
        State.Account me = viewer(0);
        Map<String, Object> live = onAir(me);
        State.Account fan = user("连麦嘉宾");
        StartLiveActivity start = broadcast(live);

        // A 同意连麦 ManageMessage from the fan is expected to add the fan to the anchor's co-host
        // list.
        WatchLiveTest.fromRoom(fan, live, new com.li.newhuangjinbo.rongImlib.rongMsgType.ManageMessage("同意连麦", "1", "1", "1", "1"));
        click(start.findViewById(R.id.live_iv_chatroom));
        // The co-host list is a PopupWindow, not a dialog, so it is found through the application
        // shadow's latest popup.
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = window.getContentView().findViewById(R.id.rtc_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("连麦嘉宾", WatchLiveTest.text(list.getAdapter().getView(0, null, list), R.id.tv_rtc_name));

        // the guest's app opens the co-host screen as WatchLiveFragment.applyRTCSuccess builds it; after the 3 s both
        // wait, each is in the other's remote window (the anchor's mixes the guest into the push)
        fan.password = com.li.newhuangjinbo.TestBackend.passwordHash("123456");
        // Signing in replaces the saved session with the fan's, so the guest screen built next
        // runs as the fan.
        com.li.newhuangjinbo.TestBackend.signIn(fan.mobile, "123456");
        // Role 2 with anchorId, the room token and the room id as room name builds the guest's
        // side of the co-host session.
        StartLiveActivity guest = WatchLiveTest.open(Robolectric.buildActivity(StartLiveActivity.class, new Intent()
                .putExtra("chatroomId", ((Number) live.get("id")).longValue()).putExtra("cameraPosition", 0).putExtra("role", 2)
                .putExtra("roomName", String.valueOf(live.get("id"))).putExtra("title", (String) live.get("title"))
                .putExtra("livingType", 0).putExtra("roomToken", (String) live.get("lianMaiToken"))
                .putExtra("anchorId", String.valueOf(me.uid)).putExtra("isOpen", true).putExtra("shareCoverImage", "")));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The RTC join may finish on other threads, so await polls until both remote windows are
        // visible, failing after about 5 s.
        WatchLiveTest.await(() -> start.findViewById(R.id.RemoteWindowA).getVisibility() == android.view.View.VISIBLE
                && guest.findViewById(R.id.RemoteWindowA).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void anUnfinishedLiveIsOfferedAgainAndEitherResumedOrEnded() {
        State.Account me = viewer(0);
        Map<String, Object> ended = onAir(me);
        Map<String, Object> resumed = null;
        // the reply comes after the screen is built, as it does over the network (setDatas asks before it builds the
        // dialog the reply opens)
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // Swapping io for a scheduler that posts to the main looper means the unfinished-live
        // check replies only when the looper is idled after setup. The immediate io from
        // TestBackend would answer inside setup.
        rx.plugins.RxJavaHooks.setOnIOScheduler(io -> rx.schedulers.Schedulers.from(main::post));
        PrepareLiveActivity prepare = Robolectric.buildActivity(PrepareLiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.app.Dialog offer = dialogWith(R.id.tv_leftTime);
        assertEquals("剩余：300s", WatchLiveTest.text(offer, R.id.tv_leftTime));
        // performClick skips click's wait. Cancel is expected to end the unfinished live, and the
        // idle lets the posted reply run before status is checked for 0.
        offer.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ended.get("status"));

        resumed = onAir(me);
        // onAir has just called TestBackend.start, which sets io back to immediate, so the posting
        // scheduler must be installed again before the second build.
        rx.plugins.RxJavaHooks.setOnIOScheduler(io -> rx.schedulers.Schedulers.from(main::post));
        prepare = Robolectric.buildActivity(PrepareLiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Confirming is expected to resume the new live: the broadcast starts with its streamName
        // and id.
        dialogWith(R.id.tv_leftTime).findViewById(R.id.btn_confirm).performClick();
        Intent broadcast = started(StartLiveActivity.class);
        assertEquals(resumed.get("streamName"), broadcast.getStringExtra("streamName"));
        assertEquals(resumed.get("id"), broadcast.getLongExtra("chatroomId", 0));
        // Prepare must finish once the broadcast starts.
        assertEquals(true, prepare.isFinishing());
    }
}
