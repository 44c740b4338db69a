/*
 * Robolectric tests that sign in a new account against the StandInServer, build MainActivity and
 * drive its bottom row, the square's tabs, the drama, store and Mine pages and the drama detail
 * screen. Each test checks what the views show and which rows the server's State tables hold
 * afterwards. The static helpers signIn, home, click, page, texts and row are shared with
 * LettersProfileVideoTest, which imports them statically. Each test calls signIn before home.
 * After each click or load the main looper is drained, so queued replies reach the views before an
 * assertion reads them.
 */
package com.li.newhuangjinbo.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mime.service.activity.ActPhoneFriend;
import com.li.newhuangjinbo.mime.service.activity.ConcerActivity;
import com.li.newhuangjinbo.mime.service.activity.SettingActivity;
import com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch;
import com.li.newhuangjinbo.mvp.ui.activity.ActNews;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.mvp.ui.fragment.FragmentDrama;
import com.li.newhuangjinbo.mvp.ui.fragment.MineFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.StoreWebViewFragment;
import com.li.newhuangjinbo.widget.MyViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/** The home tabs, from the app's start: signed in, MainActivity with its four pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Signs in through TestBackend with one fixed password for every mobile number. It then resets
     * RxAndroid's plugins and AndroidSchedulers, and returns the account so tests can read its
     * uid, token and profile.
     */
    static State.Account signIn(String mobile) {
        State.Account a = TestBackend.signIn(mobile, "secret1");
        // Replies reach the screens through the main looper, as on a device, so a page's views exist before its data.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        return a;
    }

    /**
     * setup() takes MainActivity through create, start and resume. Draining the main looper
     * afterwards delivers the first pages' replies before the caller looks at any view.
     */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Whatever the click posts, such as fragment transactions, replies or started screens, has run
     * by the time the caller asserts, because the looper is idled straight after.
     */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Blocks on the wall clock, for screens that ignore a tap coming too soon after the previous
     * one.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on before the wait is over.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the activity's fragments depth-first, into child fragment managers, for the first
     * one of the given type whose view exists.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        T found = find(main.getSupportFragmentManager().getFragments(), type);
        // Throwing here means callers can chain getView() without a null check.
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    /**
     * Returns the first match in list order, checking a fragment itself before its children.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment of the right type whose view has not been created yet is skipped, so page
            // never hands back a fragment with a null view.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            // Only added fragments are descended into. The search then carries on with the next
            // sibling when a subtree has no match.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        // Null only when no fragment at any depth matched; page turns that into an AssertionError.
        return null;
    }

    /**
     * Collects the text of visible TextViews depth-first in child order. Button and EditText
     * extend TextView, so their text counts too.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree. For example, a visible layout
        // holding "A", an empty TextView and a GONE "B" gives ["A"].
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so blank labels don't pad the list that assertions compare.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * Builds one table row from alternating key and value arguments. For example, row("userId",
     * 5L, "actorId", 9001L) gives {userId=5, actorId=9001}, kept in insertion order.
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings or the cast throws. An odd argument count throws
        // ArrayIndexOutOfBoundsException on reading the last key's value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Walks the bottom row away from the square and back, checking the pager index each entry
     * selects: find 1, store 2, mine 3, square 0.
     */
    @Test
    public void theBottomRowSwitchesBetweenSquareDramaStoreAndMine() {
        signIn("13710000001");
        MainActivity main = home();
        MyViewPager pager = main.findViewById(R.id.fl_comment);
        // The pager holds the four home pages.
        assertEquals(4, pager.getAdapter().getCount());
        click(main.findViewById(R.id.rl_find));
        assertEquals(1, pager.getCurrentItem());
        // The drama page's category labels must all be on screen, in any order.
        assertTrue(texts(page(main, FragmentDrama.class).getView()).containsAll(java.util.Arrays.asList("推荐", "喜剧", "悬疑")));
        click(main.findViewById(R.id.rl_store));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_mine));
        assertEquals(3, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_square));
        // Going back to index 0 must leave the square's inner pager and tabs in working order.
        assertEquals(0, pager.getCurrentItem());
        // the square comes back as it was: its two tabs, and the hot page still lists the videos
        assertEquals(2, ((android.support.design.widget.TabLayout) main.findViewById(R.id.tb_concer)).getTabCount());
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The inner page change posts fragment work; idling lets the hot page's view exist before
        // page() looks for it.
        ShadowLooper.idleMainLooper();
        // The seeded video's title must appear on the hot page.
        assertTrue(texts(page(main, com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment.class).getView()).contains("清晨的西湖"));
    }

    /**
     * A follow row is inserted before home, so the square's first load already sees a followed
     * account. The test then checks that the square still opens on its first tab.
     */
    @Test
    public void theSquareOpensOnTheTabTheServerPicksAndItsIconsOpenSearchAndMessages() {
        State.Account me = signIn("13710000002");
        // StandInServer.start() is called wherever the test needs the server, and its state is
        // edited directly.
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", 9001L));
        MainActivity main = home();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tb_concer);
        // The square's TabLayout selects position 0 at start.
        assertEquals(0, tabs.getSelectedTabPosition());
        click(main.findViewById(R.id.iv_seach));
        // getNextStartedActivity removes the intent it returns, so the second check reads only the
        // start caused by the news icon.
        assertEquals(ActMainSearch.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.iv_news));
        assertEquals(ActNews.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With one follow of account 9002, the following feed must list only what that account
     * published.
     */
    @Test
    public void theFollowingFeedShowsWhatFollowedUsersPublished() {
        State.Account me = signIn("13710000003");
        // Inserted before home so the feed's first load is already filtered by this follow.
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", 9002L));
        MainActivity main = home();
        View feed = main.findViewById(R.id.no_attention);
        List<String> shown = texts(feed);
        assertTrue(shown.toString(), shown.contains("街头美食"));
        // This title shows on the hot page in another test, so its absence here shows the feed is
        // limited to followed users.
        assertTrue(shown.toString(), !shown.contains("清晨的西湖"));
    }

    /**
     * A load-more that fails must not skip its page: after the server answers again, the next
     * load-more lists exactly the rows the first load left out.
     */
    @Test
    public void aFollowingFeedPageThatFailedToLoadIsListedByTheNextLoadMore() {
        State.Account me = signIn("13710000181");
        StandInServer s = StandInServer.start();
        // The followed account registered here publishes every row in the feed, so the count
        // depends on these twelve visions only.
        State.Account star = s.state.register("13710000182", "x");
        s.state.insert("follows", row("userId", me.uid, "actorId", star.uid));
        // Twelve visions, all by the followed account, give the feed more rows than its first load
        // shows.
        for (int i = 1; i <= 12; i++) {
            s.state.insert("visions", row("userId", star.uid, "viewName", "第" + i + "条", "viewUrl", "v.mp4",
                    "imageUrl", "c.png", "playTimes", 1, "time", "2026-12-17 06:00:00"));
        }
        MainActivity main = home();
        android.support.v7.widget.RecyclerView feed = main.findViewById(R.id.no_attention);
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = main.findViewById(R.id.no_refreshlayout);
        // The first load's count is the baseline the final count is compared with.
        int listed = feed.getAdapter().getItemCount();
        // the server cannot answer the first load-more
        State kept = s.state;
        // kept holds the seeded state, so the same rows are back for the retry once this request
        // has failed.
        s.state = new State();
        layout.autoLoadmore();
        ShadowLooper.idleMainLooper();
        // Restored before the second load-more, so only the first one fails.
        s.state = kept;
        // A second load-more, so the page that failed is asked for again.
        layout.autoLoadmore();
        ShadowLooper.idleMainLooper();
        // Exactly two more rows are expected. If the failed page were counted as loaded, the retry
        // would ask for a later page and the count would not match.
        assertEquals(listed + 2, feed.getAdapter().getItemCount());
    }

    /**
     * Opening the store tab must load the mall into the StoreWebViewFragment's WebView, with the
     * signed-in session's token and user id in the URL.
     */
    @Test
    public void theStoreTabLoadsTheMallWithTheSessionsTokenAndUser() {
        State.Account me = signIn("13710000004");
        MainActivity main = home();
        click(main.findViewById(R.id.rl_store));
        // page() waits for the fragment's view, so the WebView can be read straight away.
        WebView web = page(main, StoreWebViewFragment.class).getView().findViewById(R.id.store_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // getLastLoadedUrl is Robolectric's record of the WebView's latest load. Both query values
        // must appear, and the URL is shown if the check fails.
        assertTrue(url, url.contains("token=" + me.token) && url.contains("userId=" + me.uid));
    }

    /**
     * Checks the Mine page's profile name, layout, labels and rows that open screens. A second
     * session then checks that an account the server no longer knows is sent to login with its
     * stored uid cleared.
     */
    @Test
    public void theMineTabShowsTheProfileAndABannedAccountIsSentToLogin() {
        State.Account me = signIn("13710000005");
        // Set on the account's profile before home, so the profile reply carries this nickname.
        me.profile.put("nickName", "小金");
        MainActivity main = home();
        click(main.findViewById(R.id.rl_mine));
        MineFragment mine = page(main, MineFragment.class);
        // The name label shows the profile's nickname as it stands.
        assertEquals("小金", ((TextView) mine.getView().findViewById(R.id.tv_name_mine)).getText().toString());
        // the page scrolls and each entry is a row with its word that opens its screen
        assertTrue(mine.getView() instanceof android.widget.ScrollView);
        List<String> shown = texts(mine.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("LV1", "关注", "粉丝", "收藏", "金币", "金豆", "我的订单",
                "待付款", "金币充值", "金币提现", "开播预告", "通讯录", "申请认证", "申请商家", "设置")));
        // Each of these rows must have laid out with a positive height, so none collapsed to
        // nothing.
        for (int id : new int[]{R.id.ll_fensi, R.id.ll_jb, R.id.ll_shoucang, R.id.me_wait_payment_rb, R.id.rb_jinbi_tixian, R.id.rb_youhuiquan, R.id.rb_shenqing_renzheng}) {
            assertTrue(mine.getView().findViewById(id).getHeight() > 0);
        }
        // Starts recorded so far are dropped, so each pass of the loop reads the start caused by
        // its own tap.
        shadowOf(main).clearNextStartedActivities();
        int[] rows = {R.id.rl_setting, R.id.ll_guanzhu, R.id.ll_address_book};
        Class<?>[] screens = {SettingActivity.class, ConcerActivity.class, ActPhoneFriend.class};
        // rows and screens are parallel arrays: entry i of one pairs with entry i of the other, so
        // each row must open its matching screen.
        for (int i = 0; i < rows.length; i++) {
            View row = mine.getView().findViewById(rows[i]);
            assertTrue(row.getHeight() > 0);
            sleep(650); // MineFragment takes one tap in 600 ms
            click(row);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // A second account is signed in and a second MainActivity is built for it, with its own
        // controller so its lifecycle can be driven.
        State.Account banned = signIn("13710000006");
        org.robolectric.android.controller.ActivityController<MainActivity> frame = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = frame.get();
        // Removed after setup, so the first profile load succeeded and only the reload after pause
        // and resume finds the account missing.
        StandInServer.start().state.accounts.remove(banned.uid);
        click(again.findViewById(R.id.rl_mine));
        frame.pause().resume(); // back on the Mine tab from another screen, it asks for the profile again
        ShadowLooper.idleMainLooper();
        // The missing account must send the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // getLong falls back to 0 here, so a uid key that was removed passes as well as one set to
        // 0.
        assertEquals(0, again.getSharedPreferences("GOLDLIVING", 0).getLong("uid", 0));
    }
    /**
     * Two orders, one in status 1 and one in status 4 with express details. The badge counts one,
     * the parcel strip holds one entry, and tapping it shows the carrier and tracking number.
     */
    @Test
    public void theMineTabsParcelStripShowsTheShippedOrderWithItsExpress() {
        State.Account me = signIn("13710000013");
        // The goods image is served from the StandInServer's own files path, so the image loads
        // from a server the test runs.
        String img = StandInServer.start().url() + "/files/goods.png";
        StandInServer.start().state.insert("shopOrders", row("userId", me.uid, "orderId", "D1", "status", 1, "goodsImg", img));
        StandInServer.start().state.insert("shopOrders", row("userId", me.uid, "orderId", "D2", "status", 4, "goodsImg", img,
                "expressName", "顺丰速运", "expressNo", "SF1001"));
        MainActivity main = home();
        click(main.findViewById(R.id.rl_mine));
        // The waiting badge reads "1" with two orders on the account.
        assertEquals("1", ((TextView) main.findViewById(R.id.me_wait_putgoods_num)).getText().toString());
        android.widget.ViewFlipper strip = main.findViewById(R.id.me_order_filpper);
        // Only one of the two orders reaches the parcel strip.
        assertEquals(1, strip.getChildCount());
        assertEquals("在途中", ((TextView) strip.getChildAt(0).findViewById(R.id.me_order_wl_state)).getText().toString());
        // Tapping the strip's entry opens a dialog, read below through
        // ShadowDialog.getLatestDialog.
        click(strip.getChildAt(0));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("顺丰速运", "SF1001")));
    }
    /**
     * Changes made while Mine is hidden (a like on the drama tab and a newly shipped order) must
     * show the next time Mine is opened. The page must therefore ask the server again rather than
     * reuse what it loaded at home.
     */
    @Test
    public void theMineTabAsksAgainEachTimeItIsShown() {
        State.Account me = signIn("13710000014");
        MainActivity main = home();
        // Drops the first start recorded since home.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        // The tap on this row's ll_zan is the only change the collect count of "1" below can come
        // from.
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_zan));
        // an order shipped meanwhile from the store
        StandInServer.start().state.insert("shopOrders", row("userId", me.uid, "orderId", "E1", "status", 4));
        // Mine is opened only after both changes, so its counts must come from a fresh request.
        click(main.findViewById(R.id.rl_mine));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.me_wait_putgoods_num)).getText().toString());
    }
    /**
     * The waiting badge shows for one order in status 4 and goes once that order is marked
     * received, after leaving Mine and coming back.
     */
    @Test
    public void theMineTabsBadgeGoesOnceTheLastShippedOrderIsReceived() {
        State.Account me = signIn("13710000015");
        // The map insert returns is kept, so the order's status can be changed later through the
        // same reference.
        java.util.Map<String, Object> order = StandInServer.start().state.insert("shopOrders", row("userId", me.uid, "orderId", "F1", "status", 4));
        MainActivity main = home();
        click(main.findViewById(R.id.rl_mine));
        TextView badge = main.findViewById(R.id.me_wait_putgoods_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Changed through the map insert returned; the test relies on the server reading the same
        // map.
        order.put("status", 6); // received meanwhile
        // Leaving for the drama tab and returning to Mine makes it load again.
        click(main.findViewById(R.id.rl_find));
        click(main.findViewById(R.id.rl_mine));
        // GONE, not just an empty text, once no shipped order is waiting.
        assertEquals(View.GONE, badge.getVisibility());
    }
    /**
     * On the drama tab's first row this test checks the title and comment count, then likes it. It
     * opens the detail, posts a comment, shares through QQ, and opens the author's store with the
     * right store id.
     */
    @Test
    public void aDramaLikedOnTheDramaTabCountsAndItsRowOpensTheDetailWhereACommentPostedIsListed() throws Exception {
        State.Account me = signIn("13710000007");
        // the drama's author has bound a store
        Map<String, Object> store = StandInServer.start().state.insert("boundStores", row("userId", 9001L, "storeName", "金宝小店"));
        // Counted from the seeded comments on drama 501 before anything runs. For example, three
        // seeded rows mean the row shows "3", the detail shows "3评论" and, after posting, "4".
        long comments = StandInServer.start().state.table("dramaComments").stream().filter(c -> ((Number) c.get("targetId")).longValue() == 501).count();
        MainActivity main = home();
        // Drops the first start recorded since home, so later reads see only what the taps start.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("小城故事", ((TextView) first.findViewById(R.id.tv_des)).getText().toString());
        // The row's comment label is the same number as the server's count of comments on drama
        // 501.
        assertEquals(String.valueOf(comments), ((TextView) first.findViewById(R.id.iv_comment)).getText().toString());
        // The like must be stored for this user and drama 501, not only shown.
        click(first.findViewById(R.id.iv_zan));
        assertTrue(StandInServer.start().state.table("dramaLikes").stream()
                .anyMatch(r -> ((Number) r.get("userId")).longValue() == me.uid && ((Number) r.get("targetId")).longValue() == 501));

        click(first);
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail detail = ScreensTest.next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail.class);
        // The detail's count label joins the number and the suffix with no space.
        assertEquals(comments + "评论", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());
        click(detail.findViewById(R.id.tv_toinput));
        ((android.widget.EditText) detail.findViewById(R.id.et_et)).setText("好看");
        click(detail.findViewById(R.id.tv_confirm_input));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("好看"));
        assertTrue(StandInServer.start().state.table("dramaComments").stream().anyMatch(r -> "好看".equals(r.get("content"))));
        // tv_message goes up by exactly one after the post.
        assertEquals((comments + 1) + "", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());

        // a share through QQ carries the drama's link and is counted
        Map<String, Object> drama = StandInServer.start().state.table("dramas").stream().filter(d -> ((Number) d.get("id")).longValue() == 501).findFirst().get();
        // forwardNum may be missing from the row, so it is read as 0 then.
        long forwards = ((Number) drama.getOrDefault("forwardNum", 0L)).longValue();
        click(detail.findViewById(R.id.tv_share));
        // The QQ entry of the share dialog that tv_share opened.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        // (a detail page left open by an earlier test hears the share too)
        assertTrue(((Number) drama.getOrDefault("forwardNum", 0L)).longValue() > forwards);
        // Reads the non-public lastShare field of the QQ platform and the params map inside its
        // ShareParams, to check the link that was passed on.
        java.lang.reflect.Field sent = cn.sharesdk.framework.Platform.class.getDeclaredField("lastShare"), params = cn.sharesdk.framework.Platform.ShareParams.class.getDeclaredField("params");
        sent.setAccessible(true);
        params.setAccessible(true);
        // The titleUrl must be the server's share path for drama 501.
        assertEquals(StandInServer.start().url() + "/share/microdrama/501",
                ((Map<?, ?>) params.get(sent.get(cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.tencent.qq.QQ.NAME)))).get("titleUrl"));

        // the author's store
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_to_shop).getVisibility());
        click(detail.findViewById(R.id.tv_to_shop));
        android.content.Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.li.newhuangjinbo.store.activity.StoreH5Activity.class.getName(), shop.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing storeId fails unless the inserted store's id
        // is 0.
        assertEquals(((Number) store.get("id")).intValue(), shop.getIntExtra("storeId", 0));
    }
    /** ActMicroDrama (影视), which nothing starts, built behind the sign-in: it lists the hot dramas. */
    @Test
    public void theFilmsPageListsTheDramas() {
        // Sign-in and home run first, as at the app's start; ActMicroDrama is then built on its
        // own.
        signIn("13710000171");
        home();
        // Draining the looper after setup delivers the list reply before the recycler's texts are
        // read.
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDrama films = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActMicroDrama.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(films.findViewById(R.id.recyclerview));
        // Each of these, from the seeded drama, must appear among the list's texts: author, title
        // and view count label.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("金宝影视", "小城故事", "120人看过")));
    }
    @Test
    public void aPullToRefreshOfTheFilmsPageListsEachDramaOnce() {
        signIn("13710000172");
        home();
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDrama films = Robolectric.buildActivity(com.li.newhuangjinbo.mvp.ui.activity.ActMicroDrama.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.support.v7.widget.RecyclerView list = films.findViewById(R.id.recyclerview);
        int listed = list.getAdapter().getItemCount();
        // One new drama between the first load and the refresh is the only change the count can
        // reflect.
        StandInServer.start().state.insert("dramas", row("dramaName", "海边来信", "authorName", "金宝影视", "playTimes", 3, "created", 0L));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) films.findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        // Exactly one more than before, so no row of the first load is listed twice.
        assertEquals(listed + 1, list.getAdapter().getItemCount());
    }
    @Test
    public void theHotGridShowsLivesAndVideosWithTheRedPacketBanner() {
        State.Account me = signIn("13710000008");
        State.Account anchor = StandInServer.start().state.register("13710000009", "x");
        // The live is inserted with status 1, pay 0 and cover and pull URLs on the StandInServer
        // before home, so the first hot load includes it.
        StandInServer.start().state.insert("lives", row("actorId", anchor.uid, "title", "晚间聊天", "coverImage", StandInServer.start().url() + "/files/live.png",
                "pullUrl", StandInServer.start().url() + "/files/live.m3u8", "status", 1, "pay", 0, "clickNum", 0L));
        MainActivity main = home();
        // Drops the first start recorded since home.
        shadowOf(main).getNextStartedActivity();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment hot = page(main, com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment.class);
        List<String> shown = texts(hot.getView());
        assertTrue(shown.toString(), shown.contains("晚间聊天") && shown.contains("清晨的西湖"));
        // The red-packet banner must be visible on the hot page.
        View banner = hot.getView().findViewById(R.id.hognbao_lay);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Another drain of the looper before the banner's drawable is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.ImageView) banner.findViewById(R.id.hongbao_img)).getDrawable() != null);
        // a pull to refresh lists them again, with a room gone live since
        android.support.v7.widget.RecyclerView grid = hot.getView().findViewById(R.id.recyclerview);
        // Count before the refresh; the refreshed grid must hold exactly one more.
        int listed = grid.getAdapter().getItemCount();
        StandInServer.start().state.insert("lives", row("actorId", anchor.uid, "title", "午夜电台", "coverImage", StandInServer.start().url() + "/files/live.png",
                "pullUrl", StandInServer.start().url() + "/files/live.m3u8", "status", 1, "pay", 0, "clickNum", 0L));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) hot.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(grid).toString(), texts(grid).containsAll(java.util.Arrays.asList("午夜电台", "晚间聊天")));
        // Exactly one more row means the refresh replaced the grid, not appended to it.
        assertEquals(listed + 1, grid.getAdapter().getItemCount());
    }
    @Test
    public void aCommentOnADramaIsLikedAndDeletedFromAllComments() {
        State.Account me = signIn("13710000012");
        // Inserted with the current millis before home, so the all-comments screen lists it.
        Map<String, Object> mine = StandInServer.start().state.insert("dramaComments", row("targetId", 501L, "userId", me.uid,
                "content", "结局没想到", "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        // Tapping the first drama row opens ActMicroDramaDetail, read just below with
        // ScreensTest.next.
        click(list.getLayoutManager().findViewByPosition(0));
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail detail = ScreensTest.next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail.class);
        click(detail.findViewById(R.id.tv_message));
        com.li.newhuangjinbo.mvp.ui.activity.ActAllDramaComment all = ScreensTest.next(detail, com.li.newhuangjinbo.mvp.ui.activity.ActAllDramaComment.class);
        android.support.v7.widget.RecyclerView comments = all.findViewById(R.id.recyclerview);
        // The first laid-out child of the comments list is the inserted comment, as the next
        // assertion checks.
        View comment = comments.getChildAt(0);
        assertTrue(texts(comment).contains("结局没想到"));
        click(comment.findViewById(R.id.ll_zan));
        // mine.get("id") is the id set on insert; the like row's targetId must match it.
        assertTrue(StandInServer.start().state.table("commentLikes").stream().anyMatch(r -> r.get("targetId").equals(mine.get("id"))));
        // Tapping the row itself, not its like button, opens the dialog with the delete entry.
        click(comment);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.comment_delete));
        // No row with that id may remain in dramaComments.
        assertTrue(StandInServer.start().state.table("dramaComments").stream().noneMatch(r -> r.get("id").equals(mine.get("id"))));
    }
    @Test
    public void openingADramaCountsOnePlay() {
        signIn("13710000191");
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        // The drama's row is read directly from the server's table, so its counter can be checked
        // before and after.
        Map<String, Object> drama = StandInServer.start().state.table("dramas").stream().filter(d -> ((Number) d.get("id")).longValue() == 501).findFirst().get();
        // A missing playTimes counts as 0, so the first open must make it 1.
        long plays = ((Number) drama.getOrDefault("playTimes", 0L)).longValue();
        click(list.getLayoutManager().findViewByPosition(0));
        ScreensTest.next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail.class);
        // Read from the same map after the detail opened; for example, 120 must become 121.
        assertEquals(plays + 1, ((Number) drama.get("playTimes")).longValue());
    }
}
