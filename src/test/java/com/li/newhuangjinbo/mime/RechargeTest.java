/*
 * Walks GoldBeansRechargeActivity through a purchase. Confirming with no package chosen only shows
 * a prompt toast. Choosing the fourth package and WeChat and then confirming makes the backend
 * record a payOrders row for the user. That order stays unpaid, and the last toast asks for the
 * WeChat client to be installed.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Buying gold beans makes the server's order; WeChat Pay is not there, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void theChosenPackageBecomesAnUnpaidWeChatOrder() {
        State.Account me = TestBackend.signIn("13900000601", "secret1");
        GoldBeansRechargeActivity recharge = Robolectric.buildActivity(GoldBeansRechargeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With no package chosen yet, confirm stops at the 请选择充值金额 toast.
        recharge.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        RecyclerView packages = recharge.findViewById(R.id.recy_golen_bean);
        // Child 3 is the fourth package; its price is checked below as 9800 fen.
        packages.getChildAt(3).findViewById(R.id.rl_chose).performClick();
        // The payment method is chosen before confirming so the order is made as a WeChat order.
        recharge.findViewById(R.id.gv_weixin).performClick();
        ShadowLooper.idleMainLooper();
        recharge.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // Read through TestBackend.start(), which has to hand back the running server for the
        // screen's order to be found.
        Map<String, Object> order = TestBackend.start().state.table("payOrders").get(0);
        assertEquals(me.uid, ((Number) order.get("userId")).longValue());
        assertEquals(9800L, ((Number) order.get("fen")).longValue());
        assertEquals(Boolean.FALSE, order.get("paid"));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }
}
