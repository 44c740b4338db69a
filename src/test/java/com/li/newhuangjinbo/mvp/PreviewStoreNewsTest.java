/*
 * Signs in, reaches home, then builds the preview, store, goods and news screens from the given
 * Intents and checks what they render: texts taken from Intent extras, a pager of nine images, a
 * grid of fifteen rows and five news rows. open builds and sets up each screen, then idles the
 * main looper. It keeps no controllers, so nothing here tears the screens down after a test.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import backend.StandInServer;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActFindAdavanceDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActRecommendGoodsDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActStoreViewPager;
import com.li.newhuangjinbo.mvp.ui.activity.ActSystemNewsDetail;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A live preview's details, the store pager, the goods detail and the system news, behind the app's start (signed in, home). */
@RunWith(RobolectricTestRunner.class)
public class PreviewStoreNewsTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume; idling then runs the queued
        // main-looper work before any assertion.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Built with the Intent LiveAdavanceAdapter builds for a row (SquareLiveAdavanceFragment holds it; nothing instantiates that fragment). */
    @Test
    public void thePreviewShowsTheRowItWasOpenedFrom() {
        signIn("13790000001");
        MainActivity main = home();
        // The expected time text comes from the same UiUtils.getStrChinaTime call as the extra, so
        // the check does not depend on its format.
        long start = 1797552000000L;
        Intent intent = new Intent(main, ActFindAdavanceDetail.class);
        intent.putExtra("name", "周末读书会");
        intent.putExtra("username", "小王");
        intent.putExtra("title", "读书");
        intent.putExtra("des", "一起读一本书");
        // The cover is served from the server's /files path.
        intent.putExtra("url", StandInServer.start().url() + "/files/store_cover.png");
        intent.putExtra("time", UiUtils.getStrChinaTime(start));
        ActFindAdavanceDetail preview = open(ActFindAdavanceDetail.class, intent);
        List<String> shown = texts(preview.getWindow().getDecorView());
        // The screen shows its title 预告详情, the extras as given, and the time prefixed with 开播时间:.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("预告详情", "小王", "周末读书会", "一起读一本书",
                "开播时间:" + UiUtils.getStrChinaTime(start))));
    }

    /** Built with the Intent RecommendStoreitemAdapter builds (RecommendAdapter holds it; nothing instantiates that adapter). */
    @Test
    public void theStorePagerPagesItsNineImages() {
        signIn("13790000002");
        MainActivity main = home();
        ActStoreViewPager store = open(ActStoreViewPager.class, new Intent(main, ActStoreViewPager.class));
        ViewPager pager = store.findViewById(R.id.viewpager);
        assertEquals(9, pager.getAdapter().getCount());
        // Selecting page 8, the last of the nine, makes the pager lay it out; the test then reads
        // the pager's last child as that page.
        pager.setCurrentItem(8);
        ShadowLooper.idleMainLooper();
        ImageView last = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        // getCreatedFromResId names the drawable resource the ImageView was given, which for the
        // last page is R.drawable.l3.
        assertEquals(R.drawable.l3, shadowOf(last.getDrawable()).getCreatedFromResId());
    }

    /** Nothing opens ActRecommendGoodsDetail: built with an empty Intent. */
    @Test
    public void theGoodsDetailLaysOutAllItsRows() {
        signIn("13790000003");
        home();
        ActRecommendGoodsDetail goods = open(ActRecommendGoodsDetail.class, new Intent());
        RecyclerView grid = goods.findViewById(R.id.recyclerview);
        // getChildCount counts only the rows laid out, so all 15 must fit on the screen.
        assertEquals(15, grid.getChildCount());
        assertTrue(texts(goods.getWindow().getDecorView()).contains("详情"));
    }

    /** Nothing opens ActSystemNewsDetail: built with an empty Intent. */
    @Test
    public void theSystemNewsListsItsRows() {
        signIn("13790000004");
        home();
        ActSystemNewsDetail news = open(ActSystemNewsDetail.class, new Intent());
        RecyclerView list = news.findViewById(R.id.recyclerview);
        // As with the goods grid, all 5 news rows must be laid out to be counted.
        assertEquals(5, list.getChildCount());
        assertTrue(texts(news.getWindow().getDecorView()).contains("系统消息"));
    }
}
