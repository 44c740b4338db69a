package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.row;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The mvp screens, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Builds the screen the given activity just started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity pops the oldest queued intent, so each call moves on to the next
        // screen and a stale intent left in the queue would be checked instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails fast when the click opened a different screen, rather than building the wrong
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the started intent keeps its extras, so the new screen reads the same ids the
        // app handed it; setup runs create, start, resume and makes it visible.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Scans the whole table each time, so it reflects rows added by the app during the test. Every
     * row must carry a numeric userId or the cast and unboxing throw.
     */
    static int count(String table, long userId) {
        int n = 0;
        for (Map<String, Object> r : StandInServer.start().state.table(table)) {
            if (((Number) r.get("userId")).longValue() == userId) n++;
        }
        return n;
    }

    @Test
    public void globalSearchKeepsTheTermAndFindsVideos() {
        signIn("13720000001");
        // The second account's nickname contains the search term, so it is what the accounts page
        // should list.
        State.Account cook = StandInServer.start().state.register("13720000011", "x");
        cook.profile.put("nickName", "美食家");
        MainActivity main = home();
        // Opening home also starts the lucky-pan teaser (the lucky-pan test relies on it), so that
        // intent is popped here; otherwise next would find it instead of the search screen.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.iv_seach));
        com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch search = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch.class);
        // Before any search is typed, the screen already shows the entry 旅行.
        assertTrue(texts(search.getWindow().getDecorView()).contains("旅行"));
        ((EditText) search.findViewById(R.id.et_search)).setText("美食");
        // The button runs the search; the results must include a video whose title holds the term.
        click(search.findViewById(R.id.tv_search));
        assertTrue(texts(search.getWindow().getDecorView()).contains("街头美食"));
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Idling after switching the pager to the fourth page lets that page's fragment be created
        // and filled before its list is read.
        ShadowLooper.idleMainLooper();
        android.support.v7.widget.RecyclerView actors = search.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.recyclerview);
        click(actors.getChildAt(0));
        // Tapping the first listed account must start its profile with that account's id in the
        // userid extra; 0 comes back only when the extra is absent.
        assertEquals(cook.uid, shadowOf(search).getNextStartedActivity().getLongExtra("userid", 0));
        boolean kept = false;
        // The term must also be saved in the app's local database, where the actor table's history
        // column holds past searches.
        for (Map<String, String> r : new DataBaseManager(search).queryMap("actor")) kept |= "美食".equals(r.get("history"));
        assertTrue(kept);
    }

    @Test
    public void theLuckyPanDrawsAPrizeThatJoinsMyPrizesAndMyBeans() {
        State.Account me = signIn("13720000002");
        // Starting from zero beans means the balance after the draw equals exactly what this draw
        // paid.
        me.profile.put("goldBean", 0.0);
        State.Account other = StandInServer.start().state.register("13720000012", "x");
        other.profile.put("nickName", "小红");
        // Two earlier wins by another account give the pan's recent-winners text something to
        // list.
        for (String won : new String[] {"50金豆", "10金豆"}) {
            StandInServer.start().state.insert("luckyDraws", row("userId", other.uid, "awardid", 3, "awardInfo", won, "day", "2026-12-16", "time", "2026-12-16 09:00"));
        }
        MainActivity main = home();
        // Home starts the lucky-pan teaser on its own, with no click.
        com.li.newhuangjinbo.mvp.ui.activity.ActShowLuckyPan show = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActShowLuckyPan.class);
        click(show.findViewById(R.id.iv_show));
        com.li.newhuangjinbo.mvp.ui.activity.ActLuckyPan pan = next(show, com.li.newhuangjinbo.mvp.ui.activity.ActLuckyPan.class);
        click(pan.findViewById(R.id.iv_start_go));
        // The spin runs on timers, so ten seconds of main-looper time are idled for it and for the
        // draw request to finish.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // Exactly one draw row must exist for this user after one spin.
        assertEquals(1, count("luckyDraws", me.uid));
        // After one draw the remaining-count label reads 2.
        assertEquals("您今天还有2次抽奖机会", ((TextView) pan.findViewById(R.id.tv_last)).getText().toString());
        String won = "";
        // If several rows matched, the last one would win; here there is one, so won is this
        // draw's prize text.
        for (Map<String, Object> d : StandInServer.start().state.table("luckyDraws")) if (d.get("userId").equals(me.uid)) won = (String) d.get("awardInfo");
        // A prize text such as 50金豆 parses to 50.0. Any prize not ending in 金豆 counts as 0 beans.
        double beans = won.endsWith("金豆") ? Double.parseDouble(won.replace("金豆", "")) : 0;
        // The balance started at 0, so it must equal the beans just parsed. For a non-bean prize
        // it stays 0.
        assertEquals(beans, ((Number) me.profile.get("goldBean")).doubleValue(), 0);

        // A fresh pan screen is built with no intent, to check what it loads from the server
        // rather than what the first one kept.
        com.li.newhuangjinbo.mvp.ui.activity.ActLuckyPan again = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActLuckyPan.class).setup().get();
        ShadowLooper.idleMainLooper();
        String latest = ((TextView) again.findViewById(R.id.intro)).getText().toString();
        // The recent-winners text shows each win as nickname, a full-width colon, 获得 and the
        // prize, and must not contain the fragment k#.
        assertTrue(latest, latest.contains("小红：获得50金豆") && latest.contains("小红：获得10金豆") && !latest.contains("k#"));
        // The user's own prize list shows the prize text only when it was beans, so a non-bean
        // prize must be absent from it.
        assertEquals(beans > 0, ((TextView) again.findViewById(R.id.introPrize)).getText().toString().contains(won));
    }

    @Test
    public void theMessagesCentreListsCommentsAndLikesOnMyVideos() {
        State.Account me = signIn("13720000003");
        State.Account other = StandInServer.start().state.register("13720000004", "x");
        other.profile.put("nickName", "小蓝");
        // insert returns the stored row with its new id, which the comment and like below point at
        // through targetId.
        Map<String, Object> mine = StandInServer.start().state.insert("visions",
                row("userId", me.uid, "viewName", "我的视频", "viewUrl", "v.mp4", "imageUrl", "c.png", "playTimes", 0));
        StandInServer.start().state.insert("visionComments", row("targetId", mine.get("id"), "userId", other.uid,
                "content", "拍得好", "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        StandInServer.start().state.insert("visionLikes", row("userId", other.uid, "targetId", mine.get("id"),
                "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        MainActivity main = home();
        // Pops the teaser that home starts, so next sees the messages screen.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.iv_news));
        com.li.newhuangjinbo.mvp.ui.activity.ActNews news = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActNews.class);
        // One comment on the user's video gives a comment count of 1.
        assertEquals("1", ((TextView) news.findViewById(R.id.tv_comment_number)).getText().toString());
        // the likes tab comes first; each like's row has its own ll_comment, so the comment tab is taken from the screen
        assertTrue(texts(news.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("小蓝", "赞了你的作品")));
        // Only direct children of the screen's top container are scanned, so the same-id views
        // inside list rows are never clicked.
        android.view.ViewGroup screen = (android.view.ViewGroup) news.findViewById(R.id.rl_cotainer).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) if (screen.getChildAt(i).getId() == R.id.ll_comment) click(screen.getChildAt(i));
        assertTrue(texts(news.getWindow().getDecorView()).contains("拍得好"));
    }
    @Test
    public void aPrivateLetterReceivedIsListedInMessagesAndAnsweredFromTheLetterScreen() {
        State.Account me = signIn("13720000005");
        State.Account friend = StandInServer.start().state.register("13720000006", "x");
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        // The friend sends a private text message to this user through the test messaging server.
        // Idling then lets the message arrive before the messages screen loads its conversations.
        io.rong.imlib.RongCloudServer.publish(String.valueOf(friend.uid), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                String.valueOf(me.uid), io.rong.message.TextMessage.obtain("在吗"));
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.iv_news));
        com.li.newhuangjinbo.mvp.ui.activity.ActNews news = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActNews.class);
        // Switches to the private-message pane, whose list holds one conversation per sender.
        click(news.findViewById(R.id.ll_message));
        android.support.v7.widget.RecyclerView conversations = news.findViewById(R.id.recyclerview_conversations);
        assertTrue(texts(conversations).contains("在吗"));
        // Opening the only conversation leads to the letter screen for that friend; a message sent
        // there must appear in its own view.
        click(conversations.getChildAt(0));
        com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter letter = next(news, com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter.class);
        ((EditText) letter.findViewById(R.id.et_content)).setText("在的");
        click(letter.findViewById(R.id.tv_send));
        assertTrue(texts(letter.getWindow().getDecorView()).contains("在的"));
    }

    @Test
    public void swipingAConversationAwayDeletesItFromTheMessagesPane() {
        State.Account me = signIn("13720000007");
        State.Account friend = StandInServer.start().state.register("13720000008", "x");
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        io.rong.imlib.RongCloudServer.publish(String.valueOf(friend.uid), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                String.valueOf(me.uid), io.rong.message.TextMessage.obtain("删我"));
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.iv_news));
        com.li.newhuangjinbo.mvp.ui.activity.ActNews news = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActNews.class);
        click(news.findViewById(R.id.ll_message));
        android.support.v7.widget.RecyclerView conversations = news.findViewById(R.id.recyclerview_conversations);
        // One published message from one friend makes exactly one conversation.
        assertEquals(1, conversations.getAdapter().getItemCount());
        ((com.li.newhuangjinbo.mvp.adapter.NewsAdapter) conversations.getAdapter()).onItemDelete(0);
        // onItemDelete stands for the swipe gesture. Idling lets the removal's reply come back,
        // and the row and toast only change once that reply is handled.
        ShadowLooper.idleMainLooper();
        assertEquals(0, conversations.getAdapter().getItemCount());
        assertEquals("删除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A fresh messages screen must also list nothing, so the removal reached the stored
        // conversations and did not only drop the adapter row.
        com.li.newhuangjinbo.mvp.ui.activity.ActNews again = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActNews.class).setup().get();
        click(again.findViewById(R.id.ll_message));
        assertEquals(0, ((android.support.v7.widget.RecyclerView) again.findViewById(R.id.recyclerview_conversations)).getAdapter().getItemCount());
    }

    @Test
    public void twoConversationsSwipedAwayTogetherLeaveTheThird() {
        State.Account me = signIn("13720000013");
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        String[] said = {"一", "二", "三"};
        for (int i = 0; i < said.length; i++) {
            // Phone numbers 13720000014, 15 and 16 give three separate friends, each sending one
            // of 一, 二, 三 in that order.
            State.Account friend = StandInServer.start().state.register("1372000001" + (4 + i), "x");
            io.rong.imlib.RongCloudServer.publish(String.valueOf(friend.uid), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    String.valueOf(me.uid), io.rong.message.TextMessage.obtain(said[i]));
        }
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.iv_news));
        com.li.newhuangjinbo.mvp.ui.activity.ActNews news = next(main, com.li.newhuangjinbo.mvp.ui.activity.ActNews.class);
        click(news.findViewById(R.id.ll_message));
        android.support.v7.widget.RecyclerView conversations = news.findViewById(R.id.recyclerview_conversations);
        // the second swipe comes before the first removal is answered
        ((com.li.newhuangjinbo.mvp.adapter.NewsAdapter) conversations.getAdapter()).onItemDelete(0);
        ((com.li.newhuangjinbo.mvp.adapter.NewsAdapter) conversations.getAdapter()).onItemDelete(1);
        // Both removals are answered only here, so positions 0 and 1 refer to the list as it stood
        // before either removal.
        ShadowLooper.idleMainLooper();
        // latest first: "三" and "二" went, "一" stays
        assertEquals(1, conversations.getAdapter().getItemCount());
        // The message text goes into the failure message, so a wrong survivor is shown.
        assertTrue(texts(conversations).toString(), texts(conversations).contains("一"));
    }

    @Test
    public void aVideosRedPacketGivesEachViewerAShareOfWhatItsPublisherPutIn() {
        StandInServer server = StandInServer.start();
        State.Account me = signIn("13710000031");
        me.profile.put("goldBean", 0.0);
        Map<String, Object> red = new java.util.LinkedHashMap<>();
        // Publisher id 1 and a packet of 10 split into 2 shares, with all 10 still left.
        red.put("userId", 1L);
        red.put("totalPrice", 10);
        red.put("count", 2);
        red.put("left", 10);
        // The row insert returns is read again below, so a deduction the server makes to it shows
        // up in the assertion.
        red = server.state.insert("microviewReds", red);
        Map<String, Object> video = new java.util.LinkedHashMap<>();
        video.put("userId", 1L);
        video.put("viewName", "有红包的视频");
        video.put("redPackage", true);
        // The video is marked as carrying a packet and points at the packet row by its id.
        video.put("redpackageId", red.get("id"));
        video = server.state.insert("visions", video);
        com.li.newhuangjinbo.mvp.event.VisionEvents events = new com.li.newhuangjinbo.mvp.event.VisionEvents();
        // The event's type value and one item whose viewId is the video's id are what the player
        // is given to open.
        events.type = 5;
        com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean item = new com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean();
        item.setViewId((int) ((Number) video.get("id")).longValue());
        events.datalist.add(item);
        // Posted sticky before the player is built, so the player still receives it when it
        // registers during creation.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(events);
        com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity player = Robolectric.buildActivity(
                com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Taps the packet icon on the page now playing, which opens a dialog.
        click(((com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter) ((android.support.v7.widget.RecyclerView) player.findViewById(R.id.video_list))
                .getAdapter()).mCurViewHolder.ivHongbao);
        // Opening the packet in that dialog claims one share.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_hongbao));
        // Each viewer gets 10 divided by 2 shares, so 5 beans on a balance that started at 0.
        assertEquals(5.0, ((Number) me.profile.get("goldBean")).doubleValue(), 0);
        // The packet's remaining amount drops from 10 to 5.
        assertEquals(5L, ((Number) red.get("left")).longValue());
        assertTrue(dialogText("5个金币"));
    }

    /**
     * Looks through every dialog shown during the test, but counts only those still showing whose
     * views contain the text.
     */
    private static boolean dialogText(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }
}
