/*
 * Drives the store screens under Robolectric against the backend started in setUp. It covers the
 * store list, a store's web page and its favourite button, the mall web pages that carry the
 * session in their URLs, and the path from the search screen to shop details. Results are checked
 * through each WebView's last loaded URL, started intents, and rows of the server's storeAttention
 * table. row forces a layout before reading a list row, because a RecyclerView in an activity
 * built off-screen has no laid-out children.
 */
package com.li.newhuangjinbo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.store.activity.ShopDetailsActivity;
import com.li.newhuangjinbo.store.activity.ShopSearchActivity;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.views.shop.LiveShopDialogActivity;
import com.li.newhuangjinbo.views.shop.ShopPayActivity;
import com.li.newhuangjinbo.views.shop.ShopWlStateActivity;
import com.li.newhuangjinbo.views.shop.ThirdShopActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store list, a store's page and favourite, the mall's web pages and the goods screens. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    /**
     * Kept so tests can read the backend's tables directly, as follows does.
     */
    private StandInServer server;
    private State.Account me;

    @Before
    public void setUp() {
        server = TestBackend.start();
        me = TestBackend.signIn("13800138111", "123456");
    }

    /**
     * Measures and lays the list out at a fixed 720 by 4000 pixels so its view holders exist.
     * findViewHolderForAdapterPosition returns null for a position outside that area, and reading
     * itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans storeAttention for a row pairing this account's uid with storeId. Both ids are
     * compared through Number.longValue, so Integer and Long values match alike.
     */
    private boolean follows(long storeId) {
        for (Map<String, Object> row : server.state.table("storeAttention")) {
            if (((Number) row.get("userId")).longValue() == me.uid && ((Number) row.get("storeId")).longValue() == storeId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void thirdShopListsTheStoresAndOpensAStore() {
        ThirdShopActivity shops = Robolectric.buildActivity(ThirdShopActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = shops.findViewById(R.id.recy_store);
        // The list loads from the backend once the main looper is idled. Four stores are expected,
        // and the second row belongs to store 2.
        assertEquals(4, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("山里果园", ((TextView) second.findViewById(R.id.tv_name_store)).getText().toString());

        // Clicking rl_all on the row opens the store page with storeId as an int extra.
        second.findViewById(R.id.rl_all).performClick();
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoreH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("storeId", 0));
    }

    @Test
    public void storePageLoadsTheStoreAndTogglesTheFavourite() {
        Intent open = new Intent().putExtra("storeId", 3);
        StoreH5Activity page = Robolectric.buildActivity(StoreH5Activity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = page.findViewById(R.id.web_store);
        // The page URL is the server's files path with the store id as its query. The favourite
        // label starts in the not-favourited state.
        assertEquals(server.url() + "/files/store.html?storeId=3", shadowOf(web).getLastLoadedUrl());
        TextView collect = page.findViewById(R.id.tvRight);
        assertEquals("收藏", collect.getText().toString());

        // Each click should flip both the label and the server record. The second click must
        // remove the storeAttention row again.
        collect.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("取消收藏", collect.getText().toString());
        assertTrue(follows(3));

        collect.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("收藏", collect.getText().toString());
        assertFalse(follows(3));
    }

    @Test
    public void mallPagesCarryTheSessionAndTheLiveShopClosesWithTheLive() {
        ShopWlStateActivity orders = Robolectric.buildActivity(ShopWlStateActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        String url = shadowOf((WebView) orders.findViewById(R.id.shop_dialog_wv)).getLastLoadedUrl();
        // The orders page should carry the session token, with type 2 turned into num=2 at the end
        // of the URL.
        assertTrue(url, url.contains("token=" + me.token) && url.endsWith("&num=2"));

        ShopPayActivity pay = Robolectric.buildActivity(ShopPayActivity.class,
                new Intent().putExtra("json", "{\"goodsId\":7}")).setup().get();
        url = shadowOf((WebView) pay.findViewById(R.id.shop_dialog_wv)).getLastLoadedUrl();
        // The pay page should put the json extra into params unencoded and end with the token.
        assertTrue(url, url.contains("params={\"goodsId\":7}") && url.endsWith("&token=" + me.token));

        LiveShopDialogActivity shop = Robolectric.buildActivity(LiveShopDialogActivity.class,
                new Intent().putExtra("url", "http://mall.test/goods.html?goodsId=7")).setup().get();
        // The live shop should append the token and the user id to the given URL after its
        // existing query.
        assertEquals("http://mall.test/goods.html?goodsId=7&token=" + me.token + "&userId=" + me.uid,
                shadowOf((WebView) shop.findViewById(R.id.shop_dialog_wv)).getLastLoadedUrl());
        // Posting EndLiveBean on the default EventBus must finish the live shop, which works only
        // if the screen is subscribed while it is open.
        EventBus.getDefault().post(new EndLiveBean());
        ShadowLooper.idleMainLooper();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void searchRecommendationsOpenTheShopDetails() {
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = search.findViewById(R.id.rv_ss_recommend);
        // The first recommendation should open ShopDetailsActivity. That activity is then built
        // from the same intent and is expected to show four tabs, with 商品 as the second.
        row(list, 0).findViewById(R.id.ll_ssre_item).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, next).setup().get();
        TabLayout tabs = details.findViewById(R.id.tb_sd);
        assertEquals(4, tabs.getTabCount());
        assertEquals("商品", tabs.getTabAt(1).getText().toString());
    }
}
