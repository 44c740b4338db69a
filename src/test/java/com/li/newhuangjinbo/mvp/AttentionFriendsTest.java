/*
 * Tests the follow, channel and friend-recommendation screens. It reuses HomeTabsTest's helpers
 * for sign-in, the home screen, seeded rows, clicks and visible texts, and LiveHallTest.onAir to
 * put an anchor's room on air. Each screen is built directly after home(). The cases cover: the
 * followed grid showing only followed anchors' rooms and videos, load-more not repeating a
 * recommended anchor, a drag moving a channel into my channels, the phone tab following a contact,
 * and a failed unfollow keeping the followed button.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.row;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.LiveHallTest.onAir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActAttention;
import com.li.newhuangjinbo.mvp.ui.activity.ActChannelMade;
import com.li.newhuangjinbo.mvp.ui.activity.ActRecommendFriend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Followed anchors, channel order, friend recommendations. */
@RunWith(RobolectricTestRunner.class)
public class AttentionFriendsTest {

    /** ActAttention as NewSquareRecommendFragment's tv_toattention opens it (nothing instantiates that fragment). */
    static ActAttention attention() {
        // Builds the home screen first, as when the screen is reached from it.
        home();
        ActAttention screen = Robolectric.buildActivity(ActAttention.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void followedAnchorsListTheirRoomsAndVideos() {
        State.Account me = signIn("13730000001");
        // onAir returns the room row; its actorId is the anchor uid used by the video and follow
        // rows below.
        long followed = (Long) onAir("13730000002", "主播", "MAN", "我关注的直播", "").get("actorId");
        // A second room on air that is not followed, so it must not show.
        onAir("13730000003", "别人", "MAN", "别人的直播", "");
        StandInServer.start().state.insert("visions", row("userId", followed, "viewName", "主播的小视频", "viewUrl", "v.mp4",
                "imageUrl", "c.png", "playTimes", 5, "time", "2026-12-17 06:00:00"));
        // The follow is added last; the screen reads it only when built below.
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", followed));
        List<String> shown = texts(attention().findViewById(R.id.has_attention_recyclerview));
        // The visible texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(shown.toString(), shown.contains("我关注的直播") && shown.contains("主播的小视频") && !shown.contains("别人的直播"));
    }

    @Test
    public void withNoneFollowedRecommendedAnchorsShowAndLoadingMoreAddsNoneTwice() {
        signIn("13730000004");
        onAir("13730000005", "推荐", "MAN", "推荐的直播", "");
        ActAttention screen = attention();
        RecyclerView grid = screen.findViewById(R.id.has_attention_recyclerview);
        assertTrue(texts(grid).toString(), texts(grid).contains("推荐的直播"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshlayout)).autoLoadmore();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** ActChannelMade as SquareFragment's iv_add opens it (nothing instantiates SquareFragment). */
    @Test
    public void aChannelDraggedUpFromOtherChannelsJoinsMyChannels() {
        signIn("13730000006");
        home();
        ActChannelMade screen = Robolectric.buildActivity(ActChannelMade.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // a channel below the first of the other channels, dragged up across the rows above it
        View from = grid.getLayoutManager().findViewByPosition(18);
        View to = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("电视台", ((TextView) from.findViewById(R.id.tv_text)).getText().toString());
        // Touch point is the centre of the dragged cell.
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the press for a second of looper time before moving, as a long press would.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Ends 5 px above the target's offset. For example, with from at top 900, to at top 0 and
        // height 100, y is 950, dy is −905, and the finger ends at 45, inside the target cell.
        float dy = to.getTop() - from.getTop() - 5;
        // Twelve small moves, each followed by an idle, let the drag follow the finger row by row
        // instead of jumping.
        for (int i = 1; i <= 12; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 12, 0));
            ShadowLooper.idleMainLooper();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After the drop, 电视台 is expected at position 9, among my channels.
        View ninth = grid.getLayoutManager().findViewByPosition(9);
        assertEquals("电视台", ((TextView) ninth.findViewById(R.id.tv_text)).getText().toString());
    }

    /** ActRecommendFriend, which nothing starts, built behind the sign-in: its phone tab lists my contacts who joined and follows one. */
    @Test
    public void thePhoneTabListsContactsWhoJoinedAndFollowsOne() {
        State.Account me = signIn("13730000007");
        // The friend is registered but never signed in; its mobile is what links the address-book
        // row to an account.
        State.Account friend = StandInServer.start().state.register("13730000008", "x");
        StandInServer.start().state.insert("addressBooks", row("userId", me.uid, "name", "老同学", "mobile", friend.mobile));
        home();
        ActRecommendFriend screen = Robolectric.buildActivity(ActRecommendFriend.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(screen.findViewById(R.id.rl_phone));
        // Tapping rl_phone switches the pager to page 1, the phone tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // The phone page's view is reached through the adapter's item for index 1.
        View page = ((com.li.newhuangjinbo.mvp.adapter.RecommendFriendViewpagerAdapter) ((android.support.v4.view.ViewPager)
                screen.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertTrue(texts(list).contains("老同学"));
        click(list.getChildAt(0).findViewById(R.id.tv_attention_lay));
        // A follow row from me to the friend has to exist after the tap.
        assertTrue(StandInServer.start().state.table("follows").stream().anyMatch(
                f -> ((Number) f.get("userId")).longValue() == me.uid && ((Number) f.get("actorId")).longValue() == friend.uid));
    }

    @Test
    public void anUnfollowThatFailsPutsTheFollowedButtonBack() {
        State.Account me = signIn("13730000009");
        State.Account friend = StandInServer.start().state.register("13730000010", "x");
        StandInServer.start().state.insert("addressBooks", row("userId", me.uid, "name", "老同学", "mobile", friend.mobile));
        // Already followed, so the row's button starts as 已关注.
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", friend.uid));
        home();
        ActRecommendFriend screen = Robolectric.buildActivity(ActRecommendFriend.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(screen.findViewById(R.id.rl_phone));
        View page = ((com.li.newhuangjinbo.mvp.adapter.RecommendFriendViewpagerAdapter) ((android.support.v4.view.ViewPager)
                screen.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        View row = ((RecyclerView) page.findViewById(R.id.recyclerview)).getChildAt(0);
        TextView button = row.findViewById(R.id.tv_attention);
        assertEquals("已关注", button.getText().toString());
        StandInServer.start().state.accounts.remove(me.uid); // the session has run out meanwhile
        click(row.findViewById(R.id.tv_attention_lay));
        // The unfollow request fails without the session, and the button has to stay 已关注 rather
        // than switch.
        assertEquals("已关注", button.getText().toString());
    }
}
