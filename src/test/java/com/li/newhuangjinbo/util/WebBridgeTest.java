/*
 * The script bridge registered as "js" on two H5 screens is driven the way page script would drive
 * it: ADWebActivity's bridge and the shared one used by WebViewActivity. Each test opens the page
 * with an Intent, fetches the bridge object from the WebView by reflection, calls bridge methods
 * with string arguments, and checks the screens started, the extras sent, the sticky LiveBean
 * posted and whether the page finishes. The last test follows a link to another site first and
 * expects every bridge call to do nothing afterwards.
 */
package com.li.newhuangjinbo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.views.jxd.WebViewActivity;
import com.li.newhuangjinbo.views.shop.ShopPayActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The H5 pages' script bridge "js": ADWebActivity's own and the shared one of util.WebUtils. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private State.Account user;

    @Before
    public void setUp() {
        // The account's uid is what the ad page must append to its URL.
        user = TestBackend.signIn("13800000341", "pass341");
        // Clears activities started earlier so next() and getNextStartedActivity() see only what
        // this test's scripts start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Calls a method of the page's "js" object, as the page's script would. */
    private static void script(WebView web, String method, String... args) throws Exception {
        // Returns the object the page registered with addJavascriptInterface under the name "js".
        Object js = shadowOf(web).getJavascriptInterface("js");
        Class<?>[] types = new Class<?>[args.length];
        // Every bridge method is looked up with String parameters only, one per argument, so a
        // call with no arguments finds the no-argument overload.
        java.util.Arrays.fill(types, String.class);
        js.getClass().getMethod(method, types).invoke(js, (Object[]) args);
        // Lets anything the bridge posted to the main looper run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String next(Activity a) {
        // Fails with a NullPointerException when nothing was started, because
        // getNextStartedActivity returns null then.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theAdPageLoadsWithTheUserAndItsScriptOpensTheInviteScreenAndTheLiveRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADWebActivity.class)
                .putExtra("webUrl", "http://127.0.0.1/page/activity").putExtra("webTitle", "活动");
        ADWebActivity page = Robolectric.buildActivity(ADWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.ad_web);
        // The user id is appended as a query parameter, for example userId=42 for uid 42.
        assertEquals("http://127.0.0.1/page/activity?userId=" + user.uid, shadowOf(web).getLastLoadedUrl());
        script(web, "invitation");
        assertEquals(XiaZaiActivity.class.getName(), next(page));
        // The ids arrive as JSON strings; the asserts below expect them as numbers in the
        // LiveBean, so the bridge must parse them.
        script(web, "enterLiveWithInfoAndGoodsId", "{\"userId\":\"9002\",\"livingId\":\"31\",\"goodsId\":\"3\"}");
        assertEquals(RootActivity.class.getName(), next(page));
        // Removing the sticky event both reads it and keeps it from reaching later subscribers or
        // tests.
        LiveBean room = EventBus.getDefault().removeStickyEvent(LiveBean.class);
        assertEquals(9002, room.achorId);
        assertEquals(31, room.livingId);
        script(web, "back");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSharedBridgeOpensTheOrderAndTheStoreTheScriptNames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/h5/mall");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.shop_dialog_wv);
        // The JSON is passed on to ShopPayActivity unchanged as the "json" extra.
        script(web, "purchaseGoods", "{\"goodsId\":3}");
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("{\"goodsId\":3}", order.getStringExtra("json"));
        // A numeric id written as 12.0 must still become the int extra 12.
        script(web, "thirdShop", "{\"id\":12.0}");
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreH5Activity.class.getName(), store.getComponent().getClassName());
        assertEquals(12, store.getIntExtra("storeId", 0));
        // Without an "id" field the bridge only shows the wrong-parameters toast.
        script(web, "thirdShop", "{\"name\":\"x\"}");
        assertEquals("参数不对", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThirdPartyPageTheUserFollowsGetsNoUseOfTheSharedBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/h5/mall");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.shop_dialog_wv);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String other = "https://other.example/page.html";
        // Both client callbacks are driven, as a WebView would when the user follows the link, so
        // the bridge sees the page as moved to the other site.
        client.shouldOverrideUrlLoading(web, other);
        client.onPageStarted(web, other, null);
        script(web, "purchaseGoods", "{\"goodsId\":3}");
        script(web, "back");
        // Neither purchaseGoods nor back may act once the page is on the other site: no screen
        // starts and the page stays open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
