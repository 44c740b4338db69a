/*
 * Checks the invite screen and the level screen against what they show once the main looper is
 * idled. The invite test marks a second account as invited by the signed-in one through its
 * profile. It expects a count of one, a share dialog on the invite click and a drawn QR code. The
 * level tests start MyLevelActivity with level and empiric extras and read the remaining
 * experience and the progress bar. The rules screen is flattened to text by the texts helper so
 * its thresholds can be matched.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.LevelRuleActivity;
import com.li.newhuangjinbo.mime.service.activity.MyLevelActivity;
import com.li.newhuangjinbo.mime.service.activity.QRCodeActivity;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The invite screen counts who registered with my code, the QR code is drawn; the level screen and its rules. */
@RunWith(RobolectricTestRunner.class)
public class InviteLevelTest {

    @Test
    public void inviteCountsTheInvitedAndTheQrCodeIsDrawn() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001101", "secret1");
        State.Account friend = server.state.register("13900001102", TestBackend.passwordHash("secret1"));
        // Setting invitedBy to my uid makes this account the one invited person the screen is
        // expected to count.
        friend.profile.put("invitedBy", me.uid);

        XiaZaiActivity invite = Robolectric.buildActivity(XiaZaiActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) invite.findViewById(R.id.tv_invite_list)).getText().toString());
        invite.findViewById(R.id.tv_inviate).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));

        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The drawable is checked before any idling, so the QR code must already be drawn once
        // setup returns.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void levelScreenShowsHowFarTheNextLevelIs() {
        TestBackend.signIn("13900001401", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLevelActivity.class)
                .putExtra("level", 2).putExtra("empiric", 500).putExtra("headerImage", "");
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("LV.2", ((TextView) level.findViewById(R.id.my_level_tv)).getText().toString());
        // Level 2 with 500 experience is 300 short of the LV.3 threshold of 800 that the rules
        // screen lists: 800 - 500 = 300.
        assertEquals("距离LV.3还有300.0", ((TextView) level.findViewById(R.id.tv_mylevel_leveldesc)).getText().toString());
        ShadowLooper.idleMainLooper();

        // the rules count the same steps: 800 reaches LV.3
        String rules = texts(Robolectric.buildActivity(LevelRuleActivity.class).setup().get().getWindow().getDecorView());
        assertTrue(rules, rules.contains("等级规则") && rules.contains("LV.3：经验达到800"));
    }

    @Test
    public void levelOneBarShowsTheShareOfExperienceGained() {
        TestBackend.signIn("13900001402", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLevelActivity.class)
                .putExtra("level", 1).putExtra("empiric", 150).putExtra("headerImage", "");
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Here 150 experience is 150 short of LV.2, which puts LV.2 at 300. The bar then shows the
        // share gained: 150 / 300 = 50 percent.
        assertEquals("距离LV.2还有150.0", ((TextView) level.findViewById(R.id.tv_mylevel_leveldesc)).getText().toString());
        assertEquals(50, ((android.widget.ProgressBar) level.findViewById(R.id.my_level_pb)).getProgress());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the text of every TextView under v, depth first with a parent before its children,
     * one per line. The loop condition also tests for ViewGroup, so a leaf view adds only its own
     * text.
     */
    private static String texts(android.view.View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
