/*
 * Covers SettingActivity. The cache size label is filled, and tapping clear cache toasts success.
 * Logging out through the confirm dialog resets uid and token in the GOLDLIVING preferences but
 * keeps login_gif. It also starts LoginActivity and finishes the settings screen.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mime.service.activity.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings show and clear the image cache, and log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void clearsTheCacheAndLogsOutKeepingTheLoginBackground() {
        TestBackend.signIn("13900000201", "secret1");
        // Clears activities started during sign-in so the started activity read at the end is the
        // login screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // Seeded before the screen opens so the logout can be shown to leave this key alone;
        // commit writes it at once.
        prefs.edit().putString("login_gif", "bg.gif").commit();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((TextView) setting.findViewById(R.id.glide_cache_tv)).getText().toString().isEmpty());

        setting.findViewById(R.id.setting_clear_cache_lv).performClick();
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        setting.findViewById(R.id.setting_out_loading).performClick();
        // Logout only happens after confirming in the dialog it raises.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The read defaults are 0 and the empty string, so these pass whether the keys were
        // removed or reset.
        assertEquals(0, prefs.getLong("uid", 0));
        assertEquals("", prefs.getString("token", ""));
        assertEquals("bg.gif", prefs.getString("login_gif", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows finish() was called on the settings screen after the login screen was
        // started.
        assertTrue(setting.isFinishing());
        ShadowLooper.idleMainLooper();
    }
}
