package com.li.newhuangjinbo.views.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A user's home page: follow, report and block. */
@RunWith(RobolectricTestRunner.class)
public class MineShowActivityTest {
    private StandInServer server;
    private State.Account me;
    private State.Account other;

    @Before
    public void setUp() {
        server = TestBackend.start();
        other = server.state.byMobile("13900139222");
        if (other == null) {
            other = server.state.register("13900139222", TestBackend.passwordHash("654321"));
            other.profile.put("nickName", "小红");
        }
        me = TestBackend.signIn("13800138111", "123456");
    }

    /** The page takes one click each two seconds (of the wall clock). */
    private static void later() throws InterruptedException {
        Thread.sleep(2050);
        ShadowLooper.idleMainLooper();
    }

    private static boolean has(List<Map<String, Object>> table, String k1, long v1, String k2, long v2) {
        for (Map<String, Object> row : table) {
            if (((Number) row.get(k1)).longValue() == v1 && ((Number) row.get(k2)).longValue() == v2) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anotherUsersPageFollowsReportsAndBlocks() throws Exception {
        // Callers put the id as an int (comment lists) or as a long.
        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", (int) other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("小红", ((TextView) page.findViewById(R.id.mine_show_top_name)).getText().toString());

        page.findViewById(R.id.mine_show_top_gz_lay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已关注", ((TextView) page.findViewById(R.id.mine_show_top_gz)).getText().toString());
        assertTrue(has(server.state.table("follows"), "userId", me.uid, "actorId", other.uid));

        later();
        page.findViewById(R.id.mine_show_more).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.report).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_reason2).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> report = server.state.table("reports").get(server.state.table("reports").size() - 1);
        assertEquals("政治敏感", report.get("reportContent"));
        assertEquals(other.uid, ((Number) report.get("target")).longValue());

        later();
        page.findViewById(R.id.mine_show_more).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Dialog block = ShadowDialog.getLatestDialog();
        block.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(has(server.state.table("blacks"), "userId", me.uid, "blockId", other.uid));
    }
}
