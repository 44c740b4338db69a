/*
 * Drives the splash screen under Robolectric through three exits: the countdown running out with
 * no saved session, a tap on the ad image, and the skip button with a saved uid. Each test first
 * calls TestBackend.start, which clears the server state once per new application and makes
 * RxJava's io and main schedulers immediate, so replies land before the assertions run. The
 * countdown moves only when the main looper is idled for virtual seconds.
 */
package com.li.newhuangjinbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;

import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Runs before every test, so the server state and the Rx hooks are in place before any
     * activity is built.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void countsDownThenOpensLoginWithoutSessionAndKeepsTheLoginBackground() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One virtual second lets the countdown tick at least once, so the skip button already
        // shows its "跳过(" label with the remaining count.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(((Button) splash.findViewById(R.id.btn_skip)).getText().toString().startsWith("跳过("));
        // Four more virtual seconds, five in all, run the countdown out; at that point
        // LoginActivity is expected to be started and the splash to be finishing.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The empty default makes this check fail when no login background was saved under prefs
        // GOLDLIVING.
        assertTrue(splash.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getString("login_gif", "").endsWith("/files/login_bg.png"));
    }

    @Test
    public void theAdOpensItsPageOnTheServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.iv_splash).performClick();

        // The intent read from the splash's shadow is passed unchanged to build ADWebActivity, so
        // the web view loads exactly the address the splash put in it.
        ADWebActivity ad = Robolectric.buildActivity(ADWebActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // TestBackend.page throws unless the address answers 200 with text/html, so an address
        // with no page on the server fails the test before the text check.
        assertTrue(TestBackend.page(shadowOf((WebView) ad.findViewById(R.id.ad_web)).getLastLoadedUrl()).contains("平台推荐"));
    }

    @Test
    public void skipOpensHomeWhenAUserIsSaved() {
        // The uid is committed before the activity is built, so anything the splash reads during
        // setup already sees a saved user; 10001 is simply a non-default id.
        RuntimeEnvironment.getApplication().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).edit().putLong("uid", 10001).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip comes before any looper time passes, so the countdown cannot fire first, and
        // MainActivity is expected as the next launch.
        splash.findViewById(R.id.btn_skip).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
