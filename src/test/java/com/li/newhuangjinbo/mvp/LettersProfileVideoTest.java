/*
 * Robolectric tests for private letters, other users' pages, the short-video player and a user's
 * live list, using HomeTabsTest's sign-in, click and text helpers. Chat messages go through
 * RongCloudServer, where a test publishes replies as the other account. Contact rows are counted
 * in DataBaseManager's "rongyun" table. The player is opened by posting a sticky VisionEvents on
 * EventBus before building VideoPlayActivity, and the static player field keeps the latest one for
 * next(). Some tests point the api.server property at an unreachable port, then call
 * StandInServer.start() before the requests that must succeed.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.ScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalProfile;
import com.li.newhuangjinbo.mvp.ui.activity.ActReport;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllComment;
import com.li.newhuangjinbo.mvp.ui.activity.MineFriendActivity;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.views.mine.MineShowActivity;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Private letters, personal pages and short videos, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LettersProfileVideoTest {

    /** Lays the list out so its rows exist, and gives row i. */
    static View row(RecyclerView list, int i) {
        // Measures the list at exactly 720 by 1280 and lays it out. Until layout runs a
        // RecyclerView has no view holders, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // A row that doesn't fit in the laid-out 1280 pixels has no holder either, so this call
        // throws a NullPointerException for it.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Long-presses row i of the chat and taps one of the session menu's entries. */
    static void menu(RecyclerView list, int i, int entry) {
        // Long-pressing a chat row opens the session menu as a dialog.
        row(list, i).performLongClick();
        // The newest dialog is taken to be the one this long-press opened.
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(entry));
    }

    /**
     * Sends a letter and receives a reply, copies the reply, recalls the sent letter and deletes
     * the rest, then checks a reopened chat is empty too.
     */
    @Test
    public void aPrivateLetterIsSentReceivedCopiedRecalledAndDeleted() {
        State.Account me = signIn("13730000001");
        State.Account other = StandInServer.start().state.register("13730000002", "x");
        other.profile.put("nickName", "小红");
        home();
        // The other user's page is opened with their uid in the "userid" extra, and its message
        // entry leads to the chat.
        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        click(page.findViewById(R.id.mine_show_top_msg_lay));
        ActPersonalLetter letter = next(page, ActPersonalLetter.class);

        ((EditText) letter.findViewById(R.id.et_content)).setText("你好");
        click(letter.findViewById(R.id.tv_send));
        // The reply carries the other account's id, name and head image, as a received message
        // does.
        TextMessage reply = TextMessage.obtain("你好呀");
        reply.setUserInfo(new UserInfo(String.valueOf(other.uid), "小红", Uri.parse(StandInServer.start().url() + "/files/head_9001.png")));
        // Published from the other account to this one as a private conversation, so it lands in
        // the open chat.
        RongCloudServer.publish(String.valueOf(other.uid), Conversation.ConversationType.PRIVATE, String.valueOf(me.uid), reply);
        ShadowLooper.idleMainLooper();
        RecyclerView list = letter.findViewById(R.id.recyclerview);
        // Row 0 is the letter sent, row 1 the reply received.
        assertTrue(texts(row(list, 0)).contains("你好"));
        assertTrue(texts(row(list, 1)).contains("你好呀"));

        // Copy on the reply must put its text on the system clipboard.
        menu(list, 1, R.id.tvCopy);
        ClipboardManager clip = (ClipboardManager) letter.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好呀", clip.getText().toString());
        // Recall on the sent letter removes its row, leaving only the reply.
        menu(list, 0, R.id.tvReCall);
        assertEquals(1, list.getAdapter().getItemCount());
        // The reply, now at row 0, is deleted and the chat is empty.
        menu(list, 0, R.id.tvDelete);
        assertEquals(0, list.getAdapter().getItemCount());

        // what was recalled or deleted is gone when the chat opens again
        ActPersonalLetter again = Robolectric.buildActivity(ActPersonalLetter.class, letter.getIntent()).setup().get();
        // The same intent reopens the same chat; it must load no recalled or deleted message.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void twoLettersToAPartnerKeepOneContactRow() {
        signIn("13730000041");
        State.Account other = StandInServer.start().state.register("13730000042", "x");
        home();
        // Opened directly with the partner's id and name extras.
        ActPersonalLetter letter = Robolectric.buildActivity(ActPersonalLetter.class, new Intent()
                .putExtra("anchortid", other.uid).putExtra("name", "小红")).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) letter.findViewById(R.id.et_content)).setText("你好");
        click(letter.findViewById(R.id.tv_send));
        ((EditText) letter.findViewById(R.id.et_content)).setText("在吗");
        click(letter.findViewById(R.id.tv_send));

        // Counts contact rows whose senderid is the partner's uid, compared as a string.
        int rows = 0;
        for (Map<String, String> contact : new com.li.newhuangjinbo.util.database.DataBaseManager(letter).queryMap("rongyun")) {
            if (String.valueOf(other.uid).equals(contact.get("senderid"))) rows++;
        }
        // One row after two letters: a later letter must reuse the row the first created.
        assertEquals(1, rows);
    }

    /** Opens the player on the seed's video 701, as the square's hot grid does. */
    static VideoPlayAdapter.ViewHolder play() {
        return play(701);
    }

    /**
     * Builds a sticky VisionEvents holding one video with the given id and a URL on the
     * StandInServer. It builds VideoPlayActivity and returns the adapter's current view holder.
     */
    static VideoPlayAdapter.ViewHolder play(int viewId) {
        VisionEvents events = new VisionEvents();
        // Paging values and excludeId as the square's hot grid passes them.
        events.type = 12;
        events.pagenum = 1;
        events.pagesize = 10;
        events.excludeId = "-1";
        WeiShiBean.DataBean video = new WeiShiBean.DataBean();
        video.setViewId(viewId);
        video.setViewurl(StandInServer.start().url() + "/files/vision_" + viewId + ".mp4");
        events.datalist.add(video);
        // Sticky, so the activity built next can read the event after it was posted.
        EventBus.getDefault().postSticky(events);
        // Kept in the static field so a test can pass it to next() to find screens the player
        // started.
        player = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(player).getNextStartedActivity() != null) ;
        // mCurViewHolder is the page the player shows, whose views the tests tap.
        return ((VideoPlayAdapter) ((RecyclerView) player.findViewById(R.id.video_list)).getAdapter()).mCurViewHolder;
    }

    /**
     * The latest VideoPlayActivity built by play; each call replaces it.
     */
    static VideoPlayActivity player;

    /** The share sheet takes one tap each half second (of the wall clock). */
    static void later() {
        try {
            // 550 ms, just over the half second the share sheet waits between taps.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Likes, saves, follows the author of, comments on and reports video 701. It then reopens the
     * video and checks that the counts and states come back from the server, and that a second
     * like tap removes the like.
     */
    @Test
    public void aShortVideoIsLikedSavedItsAuthorFollowedCommentedAndReported() {
        State.Account me = signIn("13730000011");
        VideoPlayAdapter.ViewHolder page = play();
        assertTrue(texts(page.itemView).containsAll(java.util.Arrays.asList("清晨的西湖", "关注")));
        // Like, save, follow and open comments, each tap drained before the next.
        click(page.ivLove);
        click(page.ivSave);
        click(page.tvIsAttention);
        click(page.llXiaoxi);
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_inputapplycomment)).setText("好看");
        assertTrue(texts(comments.getWindow().getDecorView()).contains("发送"));
        click(comments.findViewById(R.id.tv_confirm));
        // Waits before tapping share, which ignores taps closer than half a second.
        later();
        click(page.llShare);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        // The report entry starts ActReport from the player.
        ActReport report = next(player, ActReport.class);
        click(report.findViewById(R.id.cb2));
        click(report.findViewById(R.id.tv_submit));
        assertTrue(report.isFinishing());
        // The first report row stored holds the chosen reason and the video's id.
        Map<String, Object> reported = StandInServer.start().state.table("visionReports").get(0);
        assertEquals("垃圾广告", reported.get("content"));
        assertEquals(701L, ((Number) reported.get("targetId")).longValue());

        // the next time the video opens, the like, the save and the comment are the server's
        page = play();
        assertEquals("1", page.tvLove.getText().toString());
        assertEquals("1", page.tvXiaoxi.getText().toString());
        assertEquals(View.GONE, page.tvIsAttention.getVisibility());
        // canSave false after reopening means the earlier save is known to the server.
        assertFalse(page.canSave);
        // The comment comes back as the first danmaku, its text ending in the full-width colon and
        // the comment.
        assertTrue(String.valueOf(page.videoPlayInfoDanmaku.getDanmakus().get(0).text).endsWith("：好看"));
        click(page.ivLove);
        // A second tap on love undoes the like, leaving the table empty.
        assertEquals(0, StandInServer.start().state.table("visionLikes").size());
    }

    @Test
    public void aVideoIsSharedToAFollowedFriendAsALetter() {
        State.Account me = signIn("13730000021");
        State.Account friend = StandInServer.start().state.register("13730000022", "x");
        friend.profile.put("nickName", "小明");
        // The follow makes this friend appear in the friend list the share opens.
        StandInServer.start().state.insert("follows", HomeTabsTest.row("userId", me.uid, "actorId", friend.uid));
        home();
        VideoPlayAdapter.ViewHolder page = play();
        later();
        click(page.llShare);
        // This entry opens MineFriendActivity from the player, read with next(player, ...).
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_attention_friend));
        MineFriendActivity friends = next(player, MineFriendActivity.class);
        RecyclerView list = friends.findViewById(R.id.mine_friend_ry);
        assertTrue(texts(list).contains("小明"));
        // Row 1 is the friend; row 0 holds another entry ahead of the names.
        click(row(list, 1));
        // The send box is a PopupWindow, found through the application's shadow, not a dialog.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.mine_friend_dialog_edi)).setText("看看这个");
        // Sending from the popup is what turns the share into a letter.
        click(pop.findViewById(R.id.mine_friend_dialog_send));

        // the letter to the friend carries the video
        ActPersonalLetter letter = Robolectric.buildActivity(ActPersonalLetter.class, new Intent()
                .putExtra("anchortid", friend.uid).putExtra("name", "小明")).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 0 of the chat must hold both the typed message and the shared video's title.
        List<String> shown = texts(row(letter.findViewById(R.id.recyclerview), 0));
        assertTrue(shown.toString(), shown.contains("看看这个") && shown.contains("清晨的西湖"));
    }

    @Test
    public void aUsersPageFollowsReportsBlocksListsAndTakesAnImpression() {
        State.Account me = signIn("13730000031");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13730000032", "x");
        other.profile.put("nickName", "小红");
        server.state.insert("visions", HomeTabsTest.row("userId", other.uid, "viewName", "小红的视频", "viewUrl", "v.mp4",
                "imageUrl", server.url() + "/files/vision_701.png", "playTimes", 0, "time", "2026-12-17 05:00:00"));
        server.state.insert("dramas", HomeTabsTest.row("dramaName", "小红的剧", "authorId", other.uid, "authorName", "小红", "playTimes", 0,
                "imageUrl", server.url() + "/files/drama_501.png", "created", System.currentTimeMillis(),
                "parts", java.util.Collections.singletonList(HomeTabsTest.row("partId", 1, "partNum", 1, "title", "第1集", "playUrl", "d.mp4"))));
        // Captured once so the formatted start time checked later matches the stored value to the
        // minute.
        long started = System.currentTimeMillis();
        server.state.insert("lives", HomeTabsTest.row("actorId", other.uid, "title", "小红的直播", "status", 0, "pullUrl", "rtmp://live/1",
                "coverImage", server.url() + "/files/live_cover.png", "start", started, "clickNum", 23L));
        // The (int) cast narrows the long uid; a uid above the int range would wrap.
        ActPersonalProfile page = Robolectric.buildActivity(ActPersonalProfile.class, new Intent()
                .putExtra("username", "小红").putExtra("userid", (int) other.uid).putExtra("source", "general")).setup().get();
        ShadowLooper.idleMainLooper();
        // Following must show the unfollow label and a fan count of 1, and store a follow row
        // whose actorId is the other account.
        click(page.findViewById(R.id.ll_attention));
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("取消关注", "粉丝1")));
        // Only one follow exists, so row 0 is the one the tap made.
        assertEquals(other.uid, ((Number) server.state.table("follows").get(0).get("actorId")).longValue());
        click(page.findViewById(R.id.iv_hengsandian));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.report));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.report_reason2));
        // The second reason in the report dialog is stored as the report content.
        assertEquals("政治敏感", server.state.table("reports").get(0).get("reportContent"));
        click(page.findViewById(R.id.iv_hengsandian));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        // The block confirmation shows exactly two buttons, in this order.
        assertEquals("[取消, 确定]", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // Confirming stores a blacks row naming the other account as the one blocked.
        assertEquals(other.uid, ((Number) server.state.table("blacks").get(0).get("beBlockederId")).longValue());

        // their videos
        click(page.findViewById(R.id.ll_live));
        // Each entry opens its own list screen, found with next(page, ...).
        click(page.findViewById(R.id.iv_vision));
        com.li.newhuangjinbo.mvp.ui.activity.ActPersonalVision videos = next(page, com.li.newhuangjinbo.mvp.ui.activity.ActPersonalVision.class);
        RecyclerView grid = videos.findViewById(R.id.recyclerview);
        // One item each, matching the single vision, drama and live inserted for this user.
        assertEquals(1, grid.getAdapter().getItemCount());
        click(row(grid, 0));
        // Tapping the video row starts VideoPlayActivity.
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.iv_drama));
        android.app.Activity dramas = next(page, com.li.newhuangjinbo.mvp.ui.activity.ActPersonalDrama.class);
        assertEquals(1, ((RecyclerView) dramas.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(page.findViewById(R.id.iv_live));
        android.app.Activity lives = next(page, com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive.class);
        assertEquals(1, ((RecyclerView) lives.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The live row shows the replay label, the start time in yyyy-MM-dd HH:mm in the default
        // zone, and the click count 23.
        assertTrue(texts(row((RecyclerView) lives.findViewById(R.id.recyclerview), 0)).containsAll(java.util.Arrays.asList("回放",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(started)), "23")));

        // an impression of them, listed among their tags
        RecyclerView tags = page.findViewById(R.id.recyclerview);
        // The last tag row is the one that opens the impression screen.
        click(row(tags, tags.getAdapter().getItemCount() - 1));
        com.li.newhuangjinbo.mvp.ui.activity.ActAnchorImpression impression = next(page, com.li.newhuangjinbo.mvp.ui.activity.ActAnchorImpression.class);
        click(((android.view.ViewGroup) impression.findViewById(R.id.exfloat)).getChildAt(0));
        click(impression.findViewById(R.id.tv_com));
        assertTrue(impression.isFinishing());
        // The chosen tag is listed first on this page once the impression screen finishes.
        assertTrue(texts(row(tags, 0)).contains("幽默"));
        // A fresh profile with the same intent must list the tag too, so it was stored on the
        // server.
        ActPersonalProfile again = Robolectric.buildActivity(ActPersonalProfile.class, page.getIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(row((RecyclerView) again.findViewById(R.id.recyclerview), 0)).contains("幽默"));
    }

    @Test
    public void aVideoCommentsRepliesListTheOnePosted() {
        signIn("13730000041");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13730000042", "x");
        other.profile.put("nickName", "小红");
        long millis = System.currentTimeMillis();
        // The comment is inserted first so its server id can be passed to the screen.
        Map<String, Object> comment = server.state.insert("visionComments", HomeTabsTest.row("targetId", 701, "userId", other.uid,
                "content", "真好看", "time", "2026-12-17 05:00:00", "millis", millis));
        // a video comment's row opens all its replies (VisionDetailAdapter)
        ActSeeAllComment all = Robolectric.buildActivity(ActSeeAllComment.class, new Intent()
                .putExtra("conmmentid", ((Number) comment.get("id")).intValue()).putExtra("username", "小红")
                .putExtra("time", String.valueOf(millis)).putExtra("content", "真好看").putExtra("clicknum", 0)
                .putExtra("isclick", true).putExtra("writebacknum", 0).putExtra("actorid", 9001).putExtra("userid", other.uid))
                .setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) all.findViewById(R.id.et_input)).setText("同感");
        // Posting drains the looper, so the reply is listed before the count is read.
        click(all.findViewById(R.id.tv_confirm));
        RecyclerView replies = all.findViewById(R.id.recyclerview);
        // Exactly one reply, the one just posted.
        assertEquals(1, replies.getAdapter().getItemCount());
        assertTrue(texts(row(replies, 0)).contains("同感"));
        assertEquals("同感", server.state.table("visionReplies").get(0).get("content"));
    }

    @Test
    public void twoFriendsOfTheSameNameAreEachListedOnce() {
        State.Account me = signIn("13730000051");
        StandInServer server = StandInServer.start();
        for (String mobile : new String[]{"13730000052", "13730000053"}) {
            State.Account friend = server.state.register(mobile, "x");
            friend.profile.put("nickName", "小明");
            server.state.insert("follows", HomeTabsTest.row("userId", me.uid, "actorId", friend.uid));
        }
        MineFriendActivity friends = Robolectric.buildActivity(MineFriendActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = friends.findViewById(R.id.mine_friend_ry);
        // Called only to lay the list out, so texts can read its rows.
        row(list, 0);
        // An entry ahead of the two names, then each name once.
        assertEquals("[X, 小明, 小明]", texts(list).toString());
    }

    @Test
    public void aVideoSharedToFriendsAgainKeepsOneContactRowEach() {
        State.Account me = signIn("13730000071");
        StandInServer server = StandInServer.start();
        State.Account ming = server.state.register("13730000072", "x");
        ming.profile.put("nickName", "小明");
        State.Account hong = server.state.register("13730000073", "x");
        hong.profile.put("nickName", "小红");
        server.state.insert("follows", HomeTabsTest.row("userId", me.uid, "actorId", ming.uid));
        server.state.insert("follows", HomeTabsTest.row("userId", me.uid, "actorId", hong.uid));
        home();
        MineFriendActivity friends = Robolectric.buildActivity(MineFriendActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = friends.findViewById(R.id.mine_friend_ry);
        for (String name : new String[]{"小明", "小明", "小红"}) {
            // No bound: a name that is never found runs into a row with no holder, and row()
            // throws, failing the test.
            for (int i = 0; ; i++) {
                if (texts(row(list, i)).contains(name)) {
                    click(row(list, i));
                    break;
                }
            }
            // Each tap on a friend opens a new popup; the latest is the one for this friend.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(pop.findViewById(R.id.mine_friend_dialog_send));
        }

        Map<String, Integer> rows = new java.util.HashMap<>();
        for (Map<String, String> contact : new com.li.newhuangjinbo.util.database.DataBaseManager(friends).queryMap("rongyun")) {
            // merge adds 1 per row, so a senderid seen twice maps to 2.
            rows.merge(contact.get("senderid"), 1, Integer::sum);
        }
        // One row each, even for the friend who was sent two letters.
        assertEquals(Integer.valueOf(1), rows.get(String.valueOf(ming.uid)));
        assertEquals(Integer.valueOf(1), rows.get(String.valueOf(hong.uid)));
    }

    @Test
    public void aFailedRefreshOrLoadMoreOfLivesStopsItsSpinnerAndGivesThePageBack() {
        signIn("13730000081");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13730000082", "x");
        for (int i = 0; i < 12; i++) {
            server.state.insert("lives", HomeTabsTest.row("actorId", other.uid, "title", "第" + i + "场", "status", 0, "pullUrl", "rtmp://live/" + i,
                    "coverImage", server.url() + "/files/live_cover.png", "start", System.currentTimeMillis(), "clickNum", 1L));
        }
        android.app.Activity lives = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive.class,
                new Intent().putExtra("id", (int) other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = lives.findViewById(R.id.recyclerview);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = lives.findViewById(R.id.refreshlayout);
        // The first page holds 10 of the 12 lives.
        assertEquals(10, grid.getAdapter().getItemCount());
        // Every request from here on fails until the server is started again.
        System.setProperty("api.server", "http://127.0.0.1:1"); // the server is out of reach
        pull.autoRefresh();
        ShadowLooper.idleMainLooper();
        // A failed refresh must not leave the layout refreshing.
        assertFalse(pull.isRefreshing());
        pull.autoLoadmore();
        ShadowLooper.idleMainLooper();
        // From here on the test relies on the server being reached again.
        StandInServer.start();
        pull.autoLoadmore();
        ShadowLooper.idleMainLooper();
        // 10 plus the last 2 means the retry asked again for the page that failed.
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void liveRecordsThatFailToLoadSaySo() {
        signIn("13730000091");
        State.Account other = StandInServer.start().state.register("13730000092", "x");
        // Set before the activity is built, so its very first request fails.
        System.setProperty("api.server", "http://127.0.0.1:1"); // the server is out of reach
        android.app.Activity lives = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive.class,
                new Intent().putExtra("id", (int) other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        // Started again only after the failure has been shown.
        StandInServer.start();
        List<String> shown = texts(lives.getWindow().getDecorView());
        // The failure text must be on screen, and the loading text must not be.
        assertTrue(shown.toString(), shown.contains("加载失败"));
        assertFalse(shown.contains("加载中…"));
    }

    @Test
    public void aFreeLiveAfterAPaidOneOpensItself() {
        signIn("13730000061");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13730000062", "x");
        long started = System.currentTimeMillis();
        server.state.insert("lives", HomeTabsTest.row("actorId", other.uid, "title", "付费", "status", 0, "pullUrl", "rtmp://live/1",
                "coverImage", server.url() + "/files/live_cover.png", "start", started, "clickNum", 1L, "pay", 10));
        server.state.insert("lives", HomeTabsTest.row("actorId", other.uid, "title", "免费", "status", 0, "pullUrl", "rtmp://live/2",
                "coverImage", server.url() + "/files/live_cover.png", "start", started, "clickNum", 2L, "pay", 0));
        android.app.Activity lives = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive.class,
                new Intent().putExtra("id", (int) other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 1 is the free live, inserted second.
        click(row((RecyclerView) lives.findViewById(R.id.recyclerview), 1));
        // The tap posts a sticky LiveBean with the list and the chosen position; it is read back
        // from EventBus.
        com.li.newhuangjinbo.mvp.moudle.LiveBean opened = EventBus.getDefault().getStickyEvent(com.li.newhuangjinbo.mvp.moudle.LiveBean.class);
        // The live at the posted position must carry the free live's pull URL.
        assertEquals("rtmp://live/2", opened.data.get(opened.position).pullUrl);
    }
}
