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

/** The home tabs (issue 8), from the app's start: signed in, MainActivity with its four pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    static State.Account signIn(String mobile) {
        State.Account a = TestBackend.signIn(mobile, "secret1");
        // Replies reach the screens through the main looper, as on a device, so a page's views exist before its data.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        return a;
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        T found = find(main.getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void theBottomRowSwitchesBetweenSquareDramaStoreAndMine() {
        signIn("13710000001");
        MainActivity main = home();
        MyViewPager pager = main.findViewById(R.id.fl_comment);
        assertEquals(4, pager.getAdapter().getCount());
        click(main.findViewById(R.id.rl_find));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(page(main, FragmentDrama.class).getView()).containsAll(java.util.Arrays.asList("推荐", "喜剧", "悬疑")));
        click(main.findViewById(R.id.rl_store));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_mine));
        assertEquals(3, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_square));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theSquareOpensOnTheTabTheServerPicksAndItsIconsOpenSearchAndMessages() {
        State.Account me = signIn("13710000002");
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", 9001L));
        MainActivity main = home();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tb_concer);
        assertEquals(0, tabs.getSelectedTabPosition());
        click(main.findViewById(R.id.iv_seach));
        assertEquals(ActMainSearch.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.iv_news));
        assertEquals(ActNews.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFollowingFeedShowsWhatFollowedUsersPublished() {
        State.Account me = signIn("13710000003");
        StandInServer.start().state.insert("follows", row("userId", me.uid, "actorId", 9002L));
        MainActivity main = home();
        View feed = main.findViewById(R.id.no_attention);
        List<String> shown = texts(feed);
        assertTrue(shown.toString(), shown.contains("街头美食"));
        assertTrue(shown.toString(), !shown.contains("清晨的西湖"));
    }

    @Test
    public void theStoreTabLoadsTheMallWithTheSessionsTokenAndUser() {
        State.Account me = signIn("13710000004");
        MainActivity main = home();
        click(main.findViewById(R.id.rl_store));
        WebView web = page(main, StoreWebViewFragment.class).getView().findViewById(R.id.store_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("token=" + me.token) && url.contains("userId=" + me.uid));
    }

    @Test
    public void theMineTabShowsTheProfileAndABannedAccountIsSentToLogin() {
        State.Account me = signIn("13710000005");
        me.profile.put("nickName", "小金");
        MainActivity main = home();
        click(main.findViewById(R.id.rl_mine));
        MineFragment mine = page(main, MineFragment.class);
        assertEquals("小金", ((TextView) mine.getView().findViewById(R.id.tv_name_mine)).getText().toString());
        // the page scrolls and each entry is a row with its word that opens its screen
        assertTrue(mine.getView() instanceof android.widget.ScrollView);
        List<String> shown = texts(mine.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("LV1", "关注", "粉丝", "收藏", "金币", "金豆", "我的订单",
                "待付款", "金币充值", "金币提现", "开播预告", "通讯录", "申请认证", "申请商家", "设置")));
        for (int id : new int[]{R.id.ll_fensi, R.id.ll_jb, R.id.ll_shoucang, R.id.me_wait_payment_rb, R.id.rb_jinbi_tixian, R.id.rb_youhuiquan, R.id.rb_shenqing_renzheng}) {
            assertTrue(mine.getView().findViewById(id).getHeight() > 0);
        }
        shadowOf(main).clearNextStartedActivities();
        int[] rows = {R.id.rl_setting, R.id.ll_guanzhu, R.id.ll_address_book};
        Class<?>[] screens = {SettingActivity.class, ConcerActivity.class, ActPhoneFriend.class};
        for (int i = 0; i < rows.length; i++) {
            View row = mine.getView().findViewById(rows[i]);
            assertTrue(row.getHeight() > 0);
            sleep(650); // MineFragment takes one tap in 600 ms
            click(row);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        State.Account banned = signIn("13710000006");
        MainActivity again = home();
        StandInServer.start().state.accounts.remove(banned.uid);
        click(again.findViewById(R.id.rl_mine));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, again.getSharedPreferences("GOLDLIVING", 0).getLong("uid", 0));
    }
    @Test
    public void aDramaLikedOnTheDramaTabCountsAndItsRowOpensTheDetailWhereACommentPostedIsListed() {
        State.Account me = signIn("13710000007");
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("小城故事", ((TextView) first.findViewById(R.id.tv_des)).getText().toString());
        click(first.findViewById(R.id.iv_zan));
        assertTrue(StandInServer.start().state.table("dramaLikes").stream()
                .anyMatch(r -> ((Number) r.get("userId")).longValue() == me.uid && ((Number) r.get("targetId")).longValue() == 501));

        click(first);
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail detail = ScreensTest.next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail.class);
        click(detail.findViewById(R.id.tv_toinput));
        ((android.widget.EditText) detail.findViewById(R.id.et_et)).setText("好看");
        click(detail.findViewById(R.id.tv_confirm_input));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("好看"));
        assertTrue(StandInServer.start().state.table("dramaComments").stream().anyMatch(r -> "好看".equals(r.get("content"))));
    }
    @Test
    public void theHotGridShowsLivesAndVideosWithTheRedPacketBanner() {
        State.Account me = signIn("13710000008");
        State.Account anchor = StandInServer.start().state.register("13710000009", "x");
        StandInServer.start().state.insert("lives", row("actorId", anchor.uid, "title", "晚间聊天", "coverImage", StandInServer.start().url() + "/files/live.png",
                "pullUrl", StandInServer.start().url() + "/files/live.m3u8", "status", 1, "pay", 0, "clickNum", 0L));
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment hot = page(main, com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment.class);
        List<String> shown = texts(hot.getView());
        assertTrue(shown.toString(), shown.contains("晚间聊天") && shown.contains("清晨的西湖"));
        assertEquals(View.VISIBLE, hot.getView().findViewById(R.id.hognbao_lay).getVisibility());

    }
    @Test
    public void aCommentOnADramaIsLikedAndDeletedFromAllComments() {
        State.Account me = signIn("13710000012");
        Map<String, Object> mine = StandInServer.start().state.insert("dramaComments", row("targetId", 501L, "userId", me.uid,
                "content", "结局没想到", "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        MainActivity main = home();
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.rl_find));
        android.support.v7.widget.RecyclerView list = page(main, com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment.class).getView().findViewById(R.id.recyclerview);
        click(list.getLayoutManager().findViewByPosition(0));
        com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail detail = ScreensTest.next(main, com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail.class);
        click(detail.findViewById(R.id.tv_message));
        com.li.newhuangjinbo.mvp.ui.activity.ActAllDramaComment all = ScreensTest.next(detail, com.li.newhuangjinbo.mvp.ui.activity.ActAllDramaComment.class);
        android.support.v7.widget.RecyclerView comments = all.findViewById(R.id.recyclerview);
        View comment = comments.getChildAt(0);
        assertTrue(texts(comment).contains("结局没想到"));
        click(comment.findViewById(R.id.ll_zan));
        assertTrue(StandInServer.start().state.table("commentLikes").stream().anyMatch(r -> r.get("targetId").equals(mine.get("id"))));
        click(comment);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.comment_delete));
        assertTrue(StandInServer.start().state.table("dramaComments").stream().noneMatch(r -> r.get("id").equals(mine.get("id"))));
    }
}
