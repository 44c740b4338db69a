/*
 * A user's home page, MineShowActivity, is checked against the server: on the user's own page a
 * video is made private and then deleted, and on another user's page the test follows, reports,
 * blocks, lists lives and opens the chat. Each test builds the page with a "userid" extra, idles
 * the main looper so the page's requests answer, and checks both the views and the server's
 * tables. Clicks that follow one another are spaced by later(), because the page takes only one
 * click every two seconds.
 */
package com.li.newhuangjinbo.views.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A user's home page: follow, report and block; on one's own page, private and delete. */
@RunWith(RobolectricTestRunner.class)
public class MineShowActivityTest {
    private StandInServer server;
    private State.Account me;
    private State.Account other;

    @Before
    public void setUp() {
        me = TestBackend.signIn("13800138111", "123456");
        server = StandInServer.start();
        // The other user's nickname is set here so the page's name field can be checked against
        // it.
        other = server.state.register("13900139222", TestBackend.passwordHash("654321"));
        other.profile.put("nickName", "小红");
    }

    /** The page takes one click each two seconds (of the wall clock). */
    private static void later() throws InterruptedException {
        // 2050 ms is just over the page's two-second click guard, so the next click is accepted.
        Thread.sleep(2050);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches any row holding both values; reading them as Number and comparing longs lets a row
     * store an Integer or a Long. Each row must hold both keys.
     */
    private static boolean has(List<Map<String, Object>> table, String k1, long v1, String k2, long v2) {
        for (Map<String, Object> row : table) {
            if (((Number) row.get(k1)).longValue() == v1 && ((Number) row.get(k2)).longValue() == v2) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void ownPageMakesAVideoPrivateAndDeletesIt() throws Exception {
        Map<String, Object> video = new LinkedHashMap<>(); // one of my publications, as publishing one leaves it
        video.put("userId", me.uid);
        video.put("viewId", 701L);
        video.put("viewname", "清晨的西湖");
        video.put("cover", server.url() + "/files/store_cover.png");
        video.put("isDisplay", 0);
        // The asserts below read the map insert returns, so they see the server's later changes to
        // this row.
        video = server.state.insert("microViews", video);
        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", me.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        // The count of micro-videos on the page is 1, the one row inserted above.
        assertEquals("1", ((TextView) page.findViewById(R.id.mine_show_fd_mic_num)).getText().toString());

        page.findViewById(R.id.mine_show_edit).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView videos = page.findViewById(R.id.recy_mic_tv);
        // Without measure and layout the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 720, 1280);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all_view).performClick();
        later();
        page.findViewById(R.id.tv_private).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((Number) video.get("isDisplay")).intValue());
        // The edit button shows "编辑" again, so the page left edit mode after the change.
        assertEquals("编辑", ((TextView) page.findViewById(R.id.mine_show_edit)).getText().toString());

        later();
        page.findViewById(R.id.mine_show_edit).performClick();
        ShadowLooper.idleMainLooper();
        // Laid out again so the list shows its holders after edit mode was turned back on.
        videos.layout(0, 0, 720, 1280);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all_view).performClick();
        later();
        page.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, video.get("deleted"));
        // After deletion the row is marked deleted and the count drops from 1 to 0.
        assertEquals("0", ((TextView) page.findViewById(R.id.mine_show_fd_mic_num)).getText().toString());
    }

    @Test
    public void anotherUsersLivesMarkOnlyTheOneOnAir() {
        Map<String, Object> ended = new LinkedHashMap<>(); // as finishLiving leaves a live
        ended.put("actorId", other.uid);
        // Status 0 marks an ended live and 1 the one on air; only the status-1 row may show the
        // on-air mark.
        ended.put("status", 0);
        server.state.insert("lives", ended);
        Map<String, Object> onAir = new LinkedHashMap<>(); // as livingNow leaves one
        onAir.put("actorId", other.uid);
        onAir.put("status", 1);
        server.state.insert("lives", onAir);
        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mine_show_fd_live_lay).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView lives = page.findViewById(R.id.recy_live_publish);
        lives.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lives.layout(0, 0, 720, 1280);
        // Of the two listed lives, only the one at position 0 shows iv_liveon.
        assertEquals(View.VISIBLE, lives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_liveon).getVisibility());
        assertEquals(View.GONE, lives.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_liveon).getVisibility());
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
        // Following writes a follows row from the signed-in user to the page's owner.
        assertTrue(has(server.state.table("follows"), "userId", me.uid, "actorId", other.uid));

        later();
        page.findViewById(R.id.mine_show_more).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.report).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_reason2).performClick();
        ShadowLooper.idleMainLooper();
        // The latest row in reports is the one this test added.
        Map<String, Object> report = server.state.table("reports").get(server.state.table("reports").size() - 1);
        assertEquals("政治敏感", report.get("reportContent"));
        assertEquals(other.uid, ((Number) report.get("target")).longValue());

        later();
        page.findViewById(R.id.mine_show_more).performClick();
        later();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Dialog block = ShadowDialog.getLatestDialog();
        // Blocking needs the delete entry in the more dialog and then the confirmation in the
        // dialog it opens.
        block.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Blocking writes a blacks row from the signed-in user to the blocked user.
        assertTrue(has(server.state.table("blacks"), "blockerId", me.uid, "beBlockederId", other.uid));
    }

    @Test
    public void messageButtonOpensTheChatOnAPageNotOpenedFromTheMessageList() {
        // With source "msglist" the message button only finishes the page and starts no chat.
        MineShowActivity fromList = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", other.uid).putExtra("source", "msglist")).setup().get();
        ShadowLooper.idleMainLooper();
        fromList.findViewById(R.id.mine_show_top_msg_lay).performClick();
        assertTrue(fromList.isFinishing());

        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mine_show_top_msg_lay).performClick();
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ActPersonalLetter.class.getName(), chat.getComponent().getClassName());
        // On a page opened from elsewhere, the message button opens ActPersonalLetter and the page
        // stays open.
        assertTrue(!page.isFinishing());
    }
}
