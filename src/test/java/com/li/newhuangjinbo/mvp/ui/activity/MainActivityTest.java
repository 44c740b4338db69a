package com.li.newhuangjinbo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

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
    public void anExpiredSessionIsClearedAndSentBackToLoginKeepingTheLoginBackground() {
        TestBackend.start();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        prefs.edit().putLong("uid", 4242).putString("token", "expired").putString("login_gif", "bg.png").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(0, prefs.getLong("uid", 0));
        assertEquals("bg.png", prefs.getString("login_gif", ""));
    }
}
