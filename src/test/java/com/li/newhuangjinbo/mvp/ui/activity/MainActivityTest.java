/*
 * Checks that when the signed-in account logs in again elsewhere, opening the main screen signs
 * this phone out. Signing out must show a toast, start the login screen and finish the main
 * screen. It must also clear the stored uid while keeping the saved login background. The first
 * main screen confirms the session works before the second login, and its started intents are
 * cleared so only the login screen's intent is checked.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import backend.State;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signingInOnAnotherPhoneLogsThisOneOutKeepingTheLoginBackground() {
        State.Account me = TestBackend.signIn("13800000501", "pass501");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // A login background is saved first, so the test can show that signing out leaves it in
        // place.
        prefs.edit().putString("login_gif", "bg.png").commit();
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        // Drops the intents the first main screen started, so the next one read is the login
        // screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        TestBackend.start().state.login(me); // the same account signs in on another phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's requests come back, and the server's answer to the new login
        // causes the sign-out.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.showedToast("账号在其他地方登录，请重新登录！"));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The uid reads back as the default 0, so it was removed or zeroed.
        assertEquals(0, prefs.getLong("uid", 0));
        assertEquals("bg.png", prefs.getString("login_gif", ""));
    }
}
