/*
 * Seeds one gift of 52.0 from another account to the signed-in one. It then checks that the income
 * screen adds it to the total, counts it as one entry and lists it, and that the withdraw button
 * starts the account screen.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.InComeActivity;
import com.li.newhuangjinbo.mime.service.activity.MywhiteAccountActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Income totals and the "all" flow list come from the gifts received; withdraw opens the account screen. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void giftReceivedShowsInTheTotalsAndTheFlowList() {
        StandInServer server = TestBackend.start();
        State.Account viewer = server.state.register("13900000802", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900000801", "secret1");
        // Empties the queue of started activities, so the later read returns the activity the
        // withdraw click starts rather than one queued earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("userId", viewer.uid);
        g.put("actorId", me.uid);
        g.put("totalPrice", 52.0);
        server.state.insert("gifts", g);

        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With a single gift, the total equals its totalPrice of 52.0, and the count below reads
        // one entry.
        assertEquals("52.0", ((TextView) income.findViewById(R.id.income_all_money)).getText().toString());
        assertEquals("1单", ((TextView) income.findViewById(R.id.income_all_flow)).getText().toString());
        assertEquals(1, ((RecyclerView) income.findViewById(R.id.income_all_ry)).getAdapter().getItemCount());

        income.findViewById(R.id.income_withdraw_cash).performClick();
        // Read without idling the looper, so the withdraw click must start the activity directly.
        assertEquals(MywhiteAccountActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
    }
}
