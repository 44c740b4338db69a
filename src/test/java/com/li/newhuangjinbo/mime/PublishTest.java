/*
 * Drives the publish screen under Robolectric against the in-process test backend. Each test seeds
 * one live or short video for the signed-in account and builds PublishActivity. It then enters
 * edit mode, selects the only row, taps the private action and confirms in the dialog. It ends by
 * checking that the seeded row's isDisplay became 1. Clicks are interleaved with idling the main
 * looper so that posted work and server replies run before the next step reads the screen or the
 * row.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.PublishActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My lives are listed and a selected one is made private. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void aSelectedLiveIsMadePrivate() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001301", "secret1");
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("actorId", me.uid);
        live.put("title", "周末直播");
        live.put("status", 0);
        // Reassigned to the map insert returns, because the final assertion reads isDisplay from
        // that stored row rather than from the map built above.
        live = server.state.insert("lives", live);

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Lets the list request and its reply run so the adapter is filled before its count is
        // checked.
        ShadowLooper.idleMainLooper();
        RecyclerView lives = publish.findViewById(R.id.recy_live_publish);
        // Exactly one row is expected: the single live seeded for this account.
        assertEquals(1, lives.getAdapter().getItemCount());
        assertEquals("周末直播", ((TextView) lives.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Edit mode has to be on before a row tap selects it, so the idle after this click comes
        // before the row is tapped.
        publish.findViewById(R.id.tv_edit_publish).performClick();
        ShadowLooper.idleMainLooper();
        lives.getChildAt(0).findViewById(R.id.ll_all_view).performClick();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming in the latest dialog sends the change; the idle after it lets the reply land
        // before isDisplay is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((Number) live.get("isDisplay")).intValue());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSecondConfirmTapWellAfterClosingTheDialogMakesTheLivePrivate() throws Exception {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001303", "secret1");
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("actorId", me.uid);
        live.put("title", "夜间直播");
        live.put("status", 0);
        // Same seeding as the first test, under a different account and title.
        live = server.state.insert("lives", live);

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView lives = publish.findViewById(R.id.recy_live_publish);
        publish.findViewById(R.id.tv_edit_publish).performClick();
        ShadowLooper.idleMainLooper();
        lives.getChildAt(0).findViewById(R.id.ll_all_view).performClick();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the dialog and reopening it sets up the timing case; closed marks the moment
        // both sleeps below count from.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        long closed = System.currentTimeMillis();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        // a tap 0.25 s after closing is too soon; one 0.65 s after closing counts
        Thread.sleep(Math.max(0, closed + 250 - System.currentTimeMillis()));
        // This first confirm lands about 250 ms after the close, inside the window the comment
        // above describes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Math.max keeps the sleep non-negative if the steps so far already took longer. For
        // example, at closed + 260 the sleep is 650 − 260 = 390 ms, so the second confirm lands at
        // least 650 ms after the close.
        Thread.sleep(Math.max(0, closed + 650 - System.currentTimeMillis()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Passes only if the later confirm was accepted, since a tap that is refused leaves
        // isDisplay unchanged.
        assertEquals(1, ((Number) live.get("isDisplay")).intValue());
    }

    @Test
    public void aShortVideoIsMadePrivateAfterTheDialogWasClosedOnce() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001302", "secret1");
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("userId", me.uid);
        video.put("viewId", 7L);
        video.put("viewname", "我的小视频");
        video.put("playTimes", 0);
        // Seeded as 0 so that the final value of 1 can only come from the change.
        video.put("isDisplay", 0);
        video = server.state.insert("microViews", video);

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("isMicTv", true);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView videos = publish.findViewById(R.id.recy_mic_tv);
        assertEquals(1, videos.getAdapter().getItemCount());

        publish.findViewById(R.id.tv_edit_publish).performClick();
        ShadowLooper.idleMainLooper();
        videos.getChildAt(0).findViewById(R.id.ll_all_view).performClick();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        // Closes the first dialog before reopening it, the case this test is named for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        // the dialog's buttons take one tap per half second of wall-clock time (OnClickEvent)
        try {
            // 600 ms is more than the half-second window, counted from the taps just before.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt is rethrown as an unchecked AssertionError because this method
            // declares no checked exceptions.
            throw new AssertionError(e);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((Number) video.get("isDisplay")).intValue());
    }
}
