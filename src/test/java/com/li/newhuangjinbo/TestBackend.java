package com.li.newhuangjinbo;

import android.widget.EditText;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.util.MD5;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Shared by the tests: starts the backend stand-in, empty but for its seed at the start of each test, points the app
 * at it and makes RxJava's io and main immediate.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** The application of the test that last reached the stand-in: a new one means a new test. */
    private static Object lastApp;

    public static StandInServer start() {
        StandInServer server = StandInServer.start();
        if (lastApp != RuntimeEnvironment.getApplication()) {
            lastApp = RuntimeEnvironment.getApplication();
            server.reset();
            forgetLastClick();
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        reEnableButterKnifeClicks();
        return server;
    }

    /**
     * ButterKnife's DebouncingOnClickListener turns all bound clicks off until a posted runnable turns them back on;
     * a test that ends before its main looper ran that runnable would leave the next test's bound views dead.
     */
    private static void reEnableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OnClickEvent keeps the time of its last accepted click in a static field: a click in the test before must not swallow this test's first. */
    private static void forgetLastClick() {
        try {
            java.lang.reflect.Field lastTime = com.li.newhuangjinbo.util.OnClickEvent.class.getDeclaredField("lastTime");
            lastTime.setAccessible(true);
            lastTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads a page of the stand-in as a web view would: its HTML, or an error when the address answers no page. */
    public static String page(String url) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (c.getResponseCode() != 200 || !c.getContentType().startsWith("text/html")) {
            throw new java.io.IOException(url + " answers " + c.getResponseCode() + " " + c.getContentType());
        }
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The password as the app sends it (salted double MD5 behind "###"), for accounts made in the stand-in. */
    public static String passwordHash(String password) {
        return "###" + MD5.MD5(MD5.MD5("amaYfyIfQbJhkWHuL4" + password));
    }

    /**
     * Signs in as the app does: registers the mobile in the stand-in (once), then logs in through LoginActivity,
     * which saves the session in prefs "GOLDLIVING" (uid, token, user_phone, user_nicename...). Returns the account.
     */
    public static State.Account signIn(String mobile, String password) {
        StandInServer server = start();
        State.Account account = server.state.byMobile(mobile);
        if (account == null) {
            account = server.state.register(mobile, passwordHash(password));
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        return account;
    }
}
