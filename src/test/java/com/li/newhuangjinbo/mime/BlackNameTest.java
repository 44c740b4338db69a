/*
 * Seeds one blacklist row from the signed-in user to a second registered account, opens the
 * blacklist screen and removes that entry. Both the server's blacks table and the screen are
 * checked: the row disappears and the empty view shows.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.BlackNameActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The blacklist lists the user I blocked and takes them off it. */
@RunWith(RobolectricTestRunner.class)
public class BlackNameTest {

    @Test
    public void blockedUserIsListedAndRemoved() {
        StandInServer server = TestBackend.start();
        State.Account other = server.state.register("13900002102", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900002101", "secret1");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("blockerId", me.uid);
        b.put("beBlockederId", other.uid);
        // Seeds the block directly in the server state, so the screen finds it on its first load.
        server.state.insert("blacks", b);

        BlackNameActivity black = Robolectric.buildActivity(BlackNameActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = black.findViewById(R.id.black_name_lv);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        // The expected name joins 用户 with the same last four digits as the blocked account's
        // registration number, since no nickname was set for it.
        assertEquals("用户2102", ((TextView) row.findViewById(R.id.black_name_nicename)).getText().toString());
        // Removing the entry deletes the server row and also drops it from the adapter without
        // reopening the screen.
        row.findViewById(R.id.black_name_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.state.table("blacks").isEmpty());
        // With the last entry gone, the list is empty and the screen's empty view becomes visible.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, black.findViewById(R.id.black_name_empty).getVisibility());
        ShadowLooper.idleMainLooper();
    }
}
