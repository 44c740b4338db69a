/*
 * Recharging gold beans is run for both payment routes on GoldBeansRechargeActivity. Before each
 * test the stored balance is set to "50", the screen is created and the second package is
 * selected. The Alipay test waits for the failure toast that an unpaid order produces. The WeChat
 * tests call WXPayEntryActivity.onResp directly, checking that a cancelled payment restores the
 * balance text on the recharge screen and that an answer arriving with no listener registered
 * still finishes the entry activity.
 */
package com.li.newhuangjinbo.util.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Recharging gold beans: Alipay (its SDK answers unpaid here) and WeChat, whose answer comes back by WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class RechargePayTest {
    private GoldBeansRechargeActivity screen;

    @Before
    public void setUp() {
        TestBackend.signIn("13800000331", "pass331");
        // This stored balance is the "50" the cancelled WeChat test expects the screen to show
        // again.
        RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).edit()
                .putString("userGoldBean", "50").commit();
        screen = Robolectric.buildActivity(GoldBeansRechargeActivity.class).setup().get();
        // Cleared after setup so the assertNull in the Alipay test sees only activities started by
        // the pay flow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView packages = screen.findViewById(R.id.recy_golen_bean);
        // Selects the second package; a recharge needs one chosen before confirming.
        packages.getChildAt(1).findViewById(R.id.rl_chose).performClick();
    }

    /** ButterKnife's click listeners take one tap per turn of the main looper. */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnpaidAlipayOrderIsReportedAsAFailedRecharge() throws Exception {
        tap(R.id.gv_zhifubao);
        tap(R.id.tv_confirm);
        // Waits up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round
        // so the toast posted from the payment thread can appear.
        for (int i = 0; i < 1000 && !"充值失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aCancelledWechatPayComesBackToTheRechargeScreen() {
        tap(R.id.gv_weixin);
        tap(R.id.tv_confirm);
        // With no WeChat client the screen shows the install toast, yet it still waits for a
        // WeChat answer, which the rest of the test delivers.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.gold_beans_remaining_tv)).setText("");

        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancelled code.
        resp.errCode = -2;
        wechat.onResp(resp);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals("50", ((TextView) screen.findViewById(R.id.gold_beans_remaining_tv)).getText().toString());
        assertTrue(wechat.isFinishing());
    }

    @Test
    public void wechatPayAnswerAfterTheAppRestartedClosesWithoutACrash() {
        // Clears the static listener, so onResp must cope with finding no recharge screen to
        // notify.
        WXPayEntryActivity.setWechatPayOkListener(null); // a new process: no recharge screen has registered yet
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // 0 is the WeChat SDK's success code, so the path for a successful payment is taken with
        // no listener.
        resp.errCode = 0;
        wechat.onResp(resp);
        assertTrue(wechat.isFinishing());
    }
}
