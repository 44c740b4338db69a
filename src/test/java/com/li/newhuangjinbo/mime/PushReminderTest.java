/*
 * Checks that two notification settings reach the test backend. Turning off MessageLvActivity's
 * system switch writes sysPush false into the signed-in profile. OpenLiveActivity lists followed
 * anchors, each with its own switch, and turning one off adds a pushOff row naming that anchor.
 * The follow row seeded first is what puts the anchor in the reminder list.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.MessageLvActivity;
import com.li.newhuangjinbo.mime.service.activity.OpenLiveActivity;
import com.suke.widget.SwitchButton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The system push switch and the per-anchor live reminders reach the server. */
@RunWith(RobolectricTestRunner.class)
public class PushReminderTest {

    @Test
    public void systemSwitchAndOneAnchorsReminderAreTurnedOff() {
        StandInServer server = TestBackend.start();
        // The anchor is registered straight into server state, not signed in, so the session stays
        // with the account signed in next.
        State.Account anchor = server.state.register("13900000302", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900000301", "secret1");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", me.uid);
        follow.put("actorId", anchor.uid);
        server.state.insert("follows", follow);

        MessageLvActivity message = Robolectric.buildActivity(MessageLvActivity.class).setup().get();
        ((SwitchButton) message.findViewById(R.id.btn_xswitch)).setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, me.profile.get("sysPush"));

        OpenLiveActivity live = Robolectric.buildActivity(OpenLiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("开播提醒", ((TextView) live.findViewById(R.id.tv_msg)).getText().toString());
        ListView list = live.findViewById(R.id.openlive_lv);
        // One row, for the one follow seeded above.
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("用户0302", ((TextView) row.findViewById(R.id.openlive_nicename_tv)).getText().toString());
        ((SwitchButton) row.findViewById(R.id.btn_switch)).setChecked(false);
        ShadowLooper.idleMainLooper();
        // Reads the first pushOff row, which has to be the one this toggle added for the anchor.
        Map<String, Object> off = server.state.table("pushOff").get(0);
        assertEquals(anchor.uid, ((Number) off.get("actorId")).longValue());
        ShadowLooper.idleMainLooper();
    }
}
