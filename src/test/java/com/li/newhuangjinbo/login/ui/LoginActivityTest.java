/*
 * These Robolectric tests cover sign-in, checking the session saved to the GOLDLIVING shared
 * preferences and the screen that opens next. One signs in by phone and password, then drives the
 * main screen's tabs. One signs in through the WeChat button against the local test server. One
 * checks that a wrong password leaves no session and opens nothing.
 */
package com.li.newhuangjinbo.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void registeredAccountLogsInSavesTheSessionAndOpensTheHomeFrame() {
        // The checks below read the session from preferences and the next started activity, so
        // signIn must leave both behind; the returned account supplies the expected uid, token and
        // invitation code.
        State.Account account = TestBackend.signIn("13800000001", "secret1");

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        assertEquals(account.uid, prefs.getLong("uid", 0));
        assertEquals(account.token, prefs.getString("token", ""));
        assertEquals("13800000001", prefs.getString("user_phone", ""));
        assertEquals(account.profile.get("invitationCode"), prefs.getString("userinviditecode", ""));
        // The expected nickname ends in 0001, the same four digits that end the phone number used
        // above.
        assertEquals("用户0001", prefs.getString("user_nicename", ""));

        // The login screen is not held here, so the started intent is read from the application's
        // shadow rather than an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the main screen the same extras the login screen
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Work the main screen posted during setup must run before its tab state is read.
        ShadowLooper.idleMainLooper();
        assertEquals("广场", ((TextView) main.findViewById(R.id.tv_square)).getText().toString());
        assertTrue(main.findViewById(R.id.iv_square).isSelected());
        // Tapping the mine tab must move the selection to its icon, and the screen must stay open.
        main.findViewById(R.id.rl_mine).performClick();
        assertTrue(main.findViewById(R.id.iv_mine).isSelected());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void wechatSignInLogsInThroughTheServersThirdPartyAccount() {
        // The server handle is kept so the account created by the WeChat sign-in can be looked up
        // by the uid it saved.
        backend.StandInServer server = TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_wechat).performClick();
        // Drains the main looper so the server's reply is handled before preferences are read.
        ShadowLooper.idleMainLooper();

        // With no session saved the uid reads as 0, and the lookup below then finds no account and
        // the test fails.
        long uid = login.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getLong("uid", 0);
        assertEquals("Wechat user", server.state.accounts.get(uid).profile.get("nickName"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // Only the hash of right1 is stored, so the wrong1 entered below cannot match.
        TestBackend.start().state.register("13800000002", TestBackend.passwordHash("right1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("wrong1");
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();

        // The toast text is expected to carry the server's error message as sent.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A uid of 0 is the default, meaning nothing was written to preferences.
        assertEquals(0, login.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getLong("uid", 0));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
