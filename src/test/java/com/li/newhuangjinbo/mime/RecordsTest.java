/*
 * Seeds two gifts between the signed-in account and a friend: one sent for 10 and one received for
 * 30. It then opens the gold bean and gold coin record screens. In each it reads the month group's
 * first record through the adapters. The sent gift must show as -10.0金豆 and the received one as
 * +30.0金币, both under the current calendar month. The seeded rows carry no time field.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeRecordActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldDouRecordActivity;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A gift sent shows in the gold bean records, a gift received in the gold coin records, by month. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void giftsShowUnderThisMonthInBothRecords() {
        StandInServer server = TestBackend.start();
        State.Account friend = server.state.register("13900000702", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900000701", "secret1");
        // Sent by me, so it belongs in my gold bean records.
        gift(server, me.uid, friend.uid, 10);
        // Received by me, so it belongs in my gold coin records.
        gift(server, friend.uid, me.uid, 30);
        // Calendar.MONTH is zero-based, so 1 is added; in March MONTH is 2 and the title becomes
        // 3月.
        String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";

        GoldDouRecordActivity beans = Robolectric.buildActivity(GoldDouRecordActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("-10.0金豆", firstRecord(beans.findViewById(R.id.pull_to_refresh_lv), month));

        GoldBeansRechargeRecordActivity coins = Robolectric.buildActivity(GoldBeansRechargeRecordActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("+30.0金币", firstRecord(coins.findViewById(R.id.pull_to_refresh_lv), month));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Inserts one gifts row from one account to another; totalPrice is stored as a double.
     */
    private static void gift(StandInServer server, long from, long to, double price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("userId", from);
        g.put("actorId", to);
        g.put("totalPrice", price);
        server.state.insert("gifts", g);
    }

    /** The month group's title must be this month; returns the amount of its first record. */
    private static String firstRecord(ListView months, String month) {
        // A single month group is expected, since both gifts fall in the same month.
        assertEquals(1, months.getAdapter().getCount());
        // Builds the group view straight from the adapter with no convertView, so the check does
        // not depend on the ListView having laid out its children.
        View group = months.getAdapter().getView(0, null, months);
        assertEquals(month, ((TextView) group.findViewById(R.id.gold_beans_recharge_month)).getText().toString());
        ListView records = group.findViewById(R.id.gold_beans_recharge_content);
        // The nested list's first row is built the same way, from its own adapter.
        View row = records.getAdapter().getView(0, null, records);
        return ((TextView) row.findViewById(R.id.gold_beans_recharge_content_gold)).getText().toString();
    }
}
