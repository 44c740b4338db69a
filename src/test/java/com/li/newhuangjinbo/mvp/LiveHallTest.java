/*
 * Runs the live hall screens under Robolectric against the in-process StandInServer: each test
 * signs in, seeds accounts or rooms into the server's state, opens a screen, clicks views and
 * checks the texts the lists render. onAir registers an anchor and inserts a row into the "lives"
 * table, and open builds an Activity and records its controller so closeScreens can tear it down
 * after the test. signIn, home, click, row, texts and next come from HomeTabsTest and ScreensTest.
 * Seeding happens before home() or before the screen is opened, unless a test refreshes or loads
 * more afterwards to pick up later changes.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.row;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.ScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActLive;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewLiveList;
import com.li.newhuangjinbo.mvp.ui.activity.ActSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The live hall with its filter drawer, the hot list from a live room, user search. */
@RunWith(RobolectricTestRunner.class)
public class LiveHallTest {

    /** An anchor with a room on air, as livingNow leaves it. */
    static Map<String, Object> onAir(String mobile, String name, String sex, String title, String tagIds) {
        // Registers the anchor with password "x", then sets nickName and sex on its profile map;
        // the tests later look for these names in the rendered lists.
        StandInServer s = StandInServer.start();
        State.Account anchor = s.state.register(mobile, "x");
        anchor.profile.put("nickName", name);
        anchor.profile.put("sex", sex);
        // The row takes the anchor's uid as actorId and derives streamName and pullUrl from it,
        // e.g. uid 7 gives streamName "s7" and a pullUrl ending in /files/live/s7.m3u8. It starts
        // with status 1, pay 0 and clickNum 0. The inserted map is returned so tests can read its
        // id or put extra fields such as pay, pwd or cityName into it.
        return s.state.insert("lives", row("actorId", anchor.uid, "title", title, "tagIds", tagIds, "pay", 0,
                "streamName", "s" + anchor.uid, "pullUrl", s.url() + "/files/live/s" + anchor.uid + ".m3u8",
                "status", 1, "clickNum", 0L, "start", System.currentTimeMillis()));
    }

    /**
     * Controllers of the screens built through open, in the order they were built; screens reached
     * through next are not in this list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds a screen with an empty Intent; it is destroyed after the test, so that it leaves the event bus. */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, new Intent());
        opened.add(screen);
        // The controller is recorded before setup, so closeScreens also sees a screen whose setup
        // failed part way.
        screen.setup();
        // Runs the tasks setup queued on the main looper before the test reads any view.
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    @After
    public void closeScreens() {
        // Steps back through the lifecycle from the resumed state setup leaves: pause, then stop,
        // then destroy.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Signed in, home, then into a live room as the lists enter it (a sticky LiveBean, then RootActivity). */
    @Test
    public void theHotListFromALiveRoomShowsTheLivesOnAirAndATapEntersOne() {
        signIn("13740000003");
        // Two rooms with different anchors, sex and tagIds; both must appear in the hot list.
        Map<String, Object> first = onAir("13740000001", "主播甲", "MAN", "甲的直播", "1");
        Map<String, Object> second = onAir("13740000002", "主播乙", "WOMAN", "乙的直播", "2");
        home();
        // Built the way the lists enter a room: one InnerLiveBean for the first room, marked read,
        // carrying its id, anchor id and pullUrl.
        LiveBean bean = new LiveBean();
        bean.type = 22;
        InnerLiveBean item = new InnerLiveBean();
        item.livingId = ((Number) first.get("id")).longValue();
        item.achorId = ((Number) first.get("actorId")).longValue();
        item.pullUrl = (String) first.get("pullUrl");
        item.isRead = true;
        bean.data.add(item);
        // Posted sticky before RootActivity is built, so the screen finds it already on the bus
        // when it registers.
        EventBus.getDefault().postSticky(bean);
        RootActivity root = open(RootActivity.class);

        // tv_live_list opens the hot list, and next returns the ActNewLiveList started from the
        // room.
        click(root.findViewById(R.id.tv_live_list));
        ActNewLiveList hot = next(root, ActNewLiveList.class);
        RecyclerView grid = hot.findViewById(R.id.recyclerview);
        List<String> shown = texts(grid);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("主播甲", "甲的直播", "主播乙", "乙的直播")));

        // The grid's row order is not fixed, so the child index comes from the order of the texts:
        // if 主播乙 appears before 主播甲, the second room is child 0, otherwise child 1.
        click(grid.getChildAt(shown.indexOf("主播乙") < shown.indexOf("主播甲") ? 0 : 1));
        // Entering a room from the hot list finishes both the hot list and the room it was opened
        // from.
        assertTrue(hot.isFinishing());
        assertTrue(root.isFinishing());
        // The tapped room is handed on as a new sticky LiveBean whose position points at the
        // second room, and a fresh RootActivity is started from the hot list.
        LiveBean entered = EventBus.getDefault().getStickyEvent(LiveBean.class);
        assertEquals(((Number) second.get("id")).longValue(), entered.data.get(entered.position).livingId);
        assertEquals(RootActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
    }

    /** ActLive is opened (with no extras) by NewSquareRecommendFragment and NewRecommendAdapter, which nothing instantiates. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void theLiveHallListsTheLivesOfItsThreeTabsAndTheDrawersFilterNarrowsTheHotTab() {
        // The 2000dp height lets every tab lay out all its rows at once, so texts sees each room.
        // The four rooms differ in type tag, sex, pay and city; only 唱歌的她 has tag 2, WOMAN and 北京市
        // together.
        signIn("13740000011");
        // The 上海市 room matches type and sex, so only the city filter can drop it.
        onAir("13740000015", "上海唱歌的她", "WOMAN", "沪上女声", "2").put("cityName", "上海市");
        onAir("13740000012", "唱歌的他", "MAN", "男声", "2").put("pay", 30);
        Map<String, Object> her = onAir("13740000013", "唱歌的她", "WOMAN", "女声", "2");
        her.put("pwd", "1234");
        her.put("cityName", "北京市");
        onAir("13740000014", "聊天的她", "WOMAN", "闲聊", "1");
        home();
        ActLive hall = open(ActLive.class);
        // fragmentList holds the hall's three tabs: index 0 is the hot tab, 1 the paid tab behind
        // tv_momey, 2 the tab behind tv_lanmu.
        android.view.View hot = hall.fragmentList.get(0).getView();
        assertTrue(texts(hot).toString(), texts(hot).containsAll(java.util.Arrays.asList("唱歌的他", "唱歌的她", "聊天的她")));

        // ll_switch opens the filter drawer; the type tags are found by their text, not their
        // position.
        click(hot.findViewById(R.id.ll_switch));
        android.view.ViewGroup types = hall.findViewById(R.id.type_contaner);
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("唱歌".equals(((android.widget.TextView) types.getChildAt(i)).getText().toString())) click(types.getChildAt(i));
        }
        click(hall.findViewById(R.id.tv_woman));
        // The arrow opens the city list; in each row it is the mytag view that selects the city.
        click(hall.findViewById(R.id.iv_arrow_location));
        RecyclerView cities = hall.findViewById(R.id.location_contanner);
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (texts(cities.getChildAt(i)).contains("北京市")) click(cities.getChildAt(i).findViewById(R.id.mytag));
        }
        // Confirm applies type, sex and city together, so the man, the tag-1 room and the 上海市 room
        // all drop out.
        click(hall.findViewById(R.id.tv_confirm));
        List<String> shown = texts(hot);
        assertTrue(shown.toString(), shown.contains("唱歌的她"));
        assertFalse(shown.toString(), shown.contains("唱歌的他") || shown.contains("聊天的她") || shown.contains("上海唱歌的她"));

        click(hall.findViewById(R.id.tv_momey));
        // The paid tab shows the pay-30 room with the label "付费  30金豆", with two spaces.
        assertTrue(texts(hall.fragmentList.get(1).getView()).containsAll(java.util.Arrays.asList("付费  30金豆", "唱歌的他")));
        click(hall.findViewById(R.id.tv_lanmu));
        // The third tab shows 唱歌的她, the room with a pwd, but not the paid 唱歌的他.
        assertTrue(texts(hall.fragmentList.get(2).getView()).contains("唱歌的她"));
        assertFalse(texts(hall.fragmentList.get(2).getView()).contains("唱歌的他"));
    }

    /** The paid tab, empty at first, lists a paid room gone live since when it is pulled to refresh. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void thePaidTabEmptyAtFirstListsAPaidRoomAfterAPullToRefresh() {
        // No room is on air when the hall opens, so the paid tab starts without 唱歌的他.
        signIn("13740000031");
        home();
        ActLive hall = open(ActLive.class);
        click(hall.findViewById(R.id.tv_momey));
        android.view.View paid = hall.fragmentList.get(1).getView();
        assertFalse(texts(paid).toString(), texts(paid).contains("唱歌的他"));
        // The paid room is inserted after the tab has loaded, so only the refresh below can bring
        // it in.
        onAir("13740000032", "唱歌的他", "MAN", "男声", "2").put("pay", 30);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) paid.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh queues its work on the main looper; idling runs it and the load it starts.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(paid).toString(), texts(paid).containsAll(java.util.Arrays.asList("付费  30金豆", "唱歌的他")));
    }

    /** A live-type tag tapped twice is unselected again, so the confirmed filter no longer restricts the type. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void aTypeTagTappedAgainNoLongerFiltersTheHotTab() {
        signIn("13740000021");
        onAir("13740000022", "唱歌的他", "MAN", "男声", "2");
        onAir("13740000023", "聊天的她", "WOMAN", "闲聊", "1");
        home();
        ActLive hall = open(ActLive.class);
        android.view.View hot = hall.fragmentList.get(0).getView();

        // The 唱歌 tag is looked up once and the same view is tapped in both rounds.
        android.view.ViewGroup types = hall.findViewById(R.id.type_contaner);
        android.view.View singing = null;
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("唱歌".equals(((android.widget.TextView) types.getChildAt(i)).getText().toString())) singing = types.getChildAt(i);
        }
        click(hot.findViewById(R.id.ll_switch));
        click(singing);
        click(hall.findViewById(R.id.tv_confirm));
        // One tap selects the tag, so the first confirm leaves only the singing room.
        assertTrue(texts(hot).toString(), texts(hot).contains("唱歌的他") && !texts(hot).contains("聊天的她"));

        // The second round taps the selected tag again, which unselects it; the confirm then
        // applies no type filter and both rooms come back.
        click(hot.findViewById(R.id.ll_switch));
        click(singing);
        click(hall.findViewById(R.id.tv_confirm));
        List<String> shown = texts(hot);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("唱歌的他", "聊天的她")));
    }

    /** ActSearch opened from the hall's toolbar search icon (ActLive as NewSquareRecommendFragment opens it). */
    @Test
    public void userSearchFindsUsersByNameAndById() {
        signIn("13740000021");
        // Three more accounts with mobiles "1374000003" + i; the first two names contain 金鱼, the
        // third does not.
        State.Account[] users = new State.Account[3];
        String[] names = {"小金鱼", "金鱼王", "路人甲"};
        for (int i = 0; i < 3; i++) {
            users[i] = StandInServer.start().state.register("1374000003" + i, "x");
            users[i].profile.put("nickName", names[i]);
        }
        home();
        ActLive hall = open(ActLive.class);
        click(hall.findViewById(R.id.toolbar_menu_icon));
        ActSearch search = next(hall, ActSearch.class);
        RecyclerView found = search.findViewById(R.id.recyclerview);

        ((EditText) search.findViewById(R.id.et_search)).setText("金鱼");
        // The name search matches a part of the name: 小金鱼 and 金鱼王 contain 金鱼, 路人甲 does not.
        click(search.findViewById(R.id.tv_search));
        List<String> shown = texts(found);
        assertTrue(shown.toString(), shown.contains("小金鱼") && shown.contains("金鱼王") && !shown.contains("路人甲"));

        ((EditText) search.findViewById(R.id.et_search)).setText(String.valueOf(users[2].uid));
        // Searching the uid as text gives exactly one row, the name and a fan count of 0.
        click(search.findViewById(R.id.tv_search));
        assertEquals(java.util.Arrays.asList("路人甲", "粉丝：0"), texts(found));
        click(found.getChildAt(0));
        // The row starts a user page with the uid in the long extra "userid"; 0 is the default, so
        // a missing extra fails the check.
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(users[2].uid, page.getLongExtra("userid", 0));
    }

    /** The 用户 tab of ActMainSearch (the square's search icon opens it): a page that failed to load comes on the next pull. */
    @Test
    public void aPageOfUsersThatFailedToLoadComesOnTheNextPull() {
        // me is kept so its account can be taken out of the server state and put back below.
        State.Account me = signIn("13740000041");
        // Eleven accounts, 13740000050 to 13740000060, named 歌手0 to 歌手10: one more than the ten
        // rows of a first page.
        for (int i = 0; i < 11; i++) {
            StandInServer.start().state.register("137400000" + (50 + i), "x").profile.put("nickName", "歌手" + i);
        }
        home();
        com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch search = open(com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("歌手");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The IME_ACTION_SEND editor action starts the search; idling lets the results arrive.
        ShadowLooper.idleMainLooper();
        android.view.View users = ((com.li.newhuangjinbo.mvp.adapter.SquareAdapter) ((android.support.v4.view.ViewPager)
                search.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView();
        RecyclerView found = users.findViewById(R.id.recyclerview);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = users.findViewById(R.id.refreshlayout);
        // The first page stops at 10 of the 11 matches.
        assertEquals(10, found.getAdapter().getItemCount());
        StandInServer.start().state.accounts.remove(me.uid); // the next page fails to load
        pull.autoLoadmore();
        // Idles two seconds of looper time so the delayed load-more steps run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The account is restored so the retry succeeds; the failed page must be asked for again
        // rather than skipped.
        StandInServer.start().state.accounts.put(me.uid, me);
        pull.autoLoadmore();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // 11 means the second page arrived exactly once: it was not lost after the failure and was
        // not appended twice, which would give 12.
        assertEquals(11, found.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithASpaceLoadsItsNextPageOfUsers() {
        // Eleven accounts named 金鱼0 to 金鱼10 match the query "金 鱼" despite its space, ten on the
        // first page and one on the next.
        signIn("13740000041");
        for (int i = 0; i < 11; i++) {
            StandInServer.start().state.register("137400000" + (50 + i), "x").profile.put("nickName", "金鱼" + i);
        }
        home();
        ActLive hall = open(ActLive.class);
        click(hall.findViewById(R.id.toolbar_menu_icon));
        ActSearch search = next(hall, ActSearch.class);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        ((EditText) search.findViewById(R.id.et_search)).setText("金 鱼");
        click(search.findViewById(R.id.tv_search));
        assertEquals(10, found.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) search.findViewById(R.id.refreshlayout)).autoLoadmore();
        // Loading more brings the one remaining match, for 11 rows.
        ShadowLooper.idleMainLooper();
        assertEquals(11, found.getAdapter().getItemCount());
    }
}
