package com.li.newhuangjinbo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.live.ui.EmptyActivity;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive;
import com.li.newhuangjinbo.util.OnClickEvent;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Entering a paid or a password live: the gate dialogs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveEntryDialogsTest {
    /**
     * The viewer's account on the server; after a tap its profile map shows whether beans were
     * taken.
     */
    private State.Account viewer;
    /**
     * The live as the server stored it, including the "id" the insert assigned, which openPaidRoom
     * reads although the row put no id.
     */
    private Map<String, Object> live;

    @Before
    public void setUp() {
        viewer = TestBackend.signIn("13800000301", "pass301");
        StandInServer server = TestBackend.start();
        State.Account actor = server.state.register("13800000302", TestBackend.passwordHash("pass302"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("actorId", actor.uid);
        row.put("title", "付费直播");
        row.put("status", 1);
        // The price 30 is what the dialog text and the charge expect: a balance of 100 becomes 100
        // - 30 = 70.
        row.put("pay", 30);
        row.put("pwd", "123456");
        live = server.state.insert("lives", row);
        // Activities started during sign-in and setup are dropped, so each getNextStartedActivity
        // check sees only what a tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** OnClickEvent drops a tap that comes within 500 ms (wall clock) of the last one, on any button. */
    private static void tap(View view) throws Exception {
        // The field is static, so it is set with a null target; at 0 every tap counts as more than
        // 500 ms after the last one. Without this, the second and third taps in the password test
        // would be dropped.
        Field last = OnClickEvent.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        // Runs what the click posted, such as server replies, toasts and dialog dismissals, before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private EmptyActivity openPaidRoom(int balance) {
        // The balance goes both to the server profile, from which the charge is taken, and to the
        // stored "userGoldBean" text; the tests use 100 and 10, one above and one below the price
        // of 30.
        viewer.profile.put("goldBean", balance);
        RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).edit()
                .putString("userGoldBean", String.valueOf(balance)).commit();
        LiveBean bean = new LiveBean();
        bean.type = 9;
        // The map may hold any Number type, so the value goes through Number before it is narrowed
        // to the int that achorId takes.
        bean.achorId = (int) ((Number) live.get("actorId")).longValue();
        bean.livingId = ((Number) live.get("id")).longValue();
        // Sticky, so the activity still receives the bean when it registers after this post.
        EventBus.getDefault().postSticky(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("type", "pay").putExtra("goldBeanNum", "30");
        // setup() takes the activity through create, start and resume; the idle below lets the pay
        // dialog appear, so it is the latest dialog.
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void payingForAnUnpaidRoomTakesTheBeansAndEntersIt() throws Exception {
        EmptyActivity activity = openPaidRoom(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("本视频30金豆", ((TextView) dialog.findViewById(R.id.tv_pay_des)).getText().toString());
        // With 100 beans against a price of 30 the button offers to pay; with 10 it offers a
        // recharge instead.
        Button confirm = dialog.findViewById(R.id.btn_confirm);
        assertEquals("确认支付", confirm.getText().toString());
        tap(confirm);
        // Compared as a double with a tolerance, so the check holds whatever Number type the
        // server stores after the charge.
        assertEquals(70.0, ((Number) viewer.profile.get("goldBean")).doubleValue(), 0.001);
        assertEquals(RootActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您已支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tooFewBeansSendsToRechargeAndChargesNothing() throws Exception {
        EmptyActivity activity = openPaidRoom(10);
        Button confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertEquals("立即充值", confirm.getText().toString());
        tap(confirm);
        assertEquals(GoldBeansRechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The refused payment leaves the balance at exactly the 10 it started with.
        assertEquals(10, ((Number) viewer.profile.get("goldBean")).intValue());
    }

    @Test
    public void aWrongPasswordKeepsThePasswordDialogAndTheRightOneEnters() throws Exception {
        // The anchor's page lists the room; it is locked, so a tap asks for its password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPersonalLive.class)
                .putExtra("id", (int) ((Number) live.get("actorId")).longValue());
        // The "id" extra is the anchor's id, so the page lists this anchor's single live.
        ActPersonalLive page = Robolectric.buildActivity(ActPersonalLive.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rooms = page.findViewById(R.id.recyclerview);
        tap(rooms.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfimPwdDialog);
        EditText pwd = dialog.findViewById(R.id.et_confirm_pwd);
        // A wrong password: the toast must say so, the dialog must stay open and nothing must
        // start.
        pwd.setText("000000");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        // The right password goes into the same field; the second confirm tap counts only because
        // tap cleared the debounce.
        pwd.setText("123456");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        assertEquals(RootActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
