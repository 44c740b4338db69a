/*
 * Drives the fans and follows screens by seeding rows straight into the server's state tables and
 * then checking both the views and the tables after each click. Each test registers a second
 * account and signs in as the first. It then inserts a follows row with userId as the follower and
 * actorId as the followed, so the other account starts out as a fan. The follows helper scans the
 * follows table to tell whether a given follow now exists.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.ConcerActivity;
import com.li.newhuangjinbo.mime.service.activity.FansActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A fan is followed back from my fans, then shows in my follows, where it is unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FansFollowsTest {

    @Test
    public void followBackAFanThenUnfollowFromMyFollows() {
        StandInServer server = TestBackend.start();
        State.Account fan = server.state.register("13900000902", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900000901", "secret1");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", fan.uid);
        f.put("actorId", me.uid);
        server.state.insert("follows", f);

        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so the fans list has been filled from the
        // server's answer before its first row is read.
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) fans.findViewById(R.id.recy_fans)).getChildAt(0);
        // The expected name carries the last four digits of the fan's number, 13900000902.
        assertEquals("用户0902", ((TextView) row.findViewById(R.id.tv_signedanchor_name)).getText().toString());
        assertEquals("关注", ((TextView) row.findViewById(R.id.tv_guanzhu)).getText().toString());
        row.findViewById(R.id.tv_guanzhu).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(follows(server, me.uid, fan.uid));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        ConcerActivity follows = Robolectric.buildActivity(ConcerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = follows.findViewById(R.id.recy_collect);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_guanzhu)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_guanzhu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, follows(server, me.uid, fan.uid));
        // Unfollowing also removes the row from the open list, so the adapter drops from one item
        // to none without reopening the screen.
        assertEquals(0, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFanInMyBlacklistIsNotFollowedBack() {
        StandInServer server = TestBackend.start();
        State.Account fan = server.state.register("13900000904", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900000903", "secret1");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", fan.uid);
        f.put("actorId", me.uid);
        server.state.insert("follows", f);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("blockerId", me.uid);
        b.put("beBlockederId", fan.uid);
        // The blacklist row names me as blocker and the fan as blocked. The follow click must then
        // add no me-to-fan row and show the blacklist message instead.
        server.state.insert("blacks", b);

        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) fans.findViewById(R.id.recy_fans)).getChildAt(0).findViewById(R.id.tv_guanzhu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, follows(server, me.uid, fan.uid));
        assertEquals("该用户在你的黑名单中，请将其移出黑名单后再关注", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns true as soon as any follows row has this follower in userId and this followed
     * account in actorId, and false on an empty table. Both values are read through Number, so the
     * check holds whatever boxed numeric type was inserted.
     */
    private static boolean follows(StandInServer server, long userId, long actorId) {
        for (Map<String, Object> r : server.state.table("follows")) {
            if (((Number) r.get("userId")).longValue() == userId && ((Number) r.get("actorId")).longValue() == actorId) {
                return true;
            }
        }
        return false;
    }
}
