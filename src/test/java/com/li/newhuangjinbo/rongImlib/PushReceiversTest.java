/*
 * Checks that broadcasts routed by the manifest to the push receivers lead to the right screens or
 * side effects. Each test sends an intent to the application and idles the main looper so the
 * receiver runs. It then reads what the receiver did from the shadow application: the next started
 * activity, broadcasts that were sent, sticky EventBus events or the GOLDLIVING preferences. setUp
 * starts the backend and signs in before each test, so every receiver sees a logged-in session.
 */
package com.li.newhuangjinbo.rongImlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import io.rong.push.notification.PushMessageReceiver;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActNews;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push notifications (JPush, RongCloud) route to their screens through the manifest's receivers; a forced logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signIn("13800138111", "123456");
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the intent that a tap on a JPush notification delivers. It carries the opened action,
     * the app's package as its category, the JSON payload as EXTRA_EXTRA and the notification text
     * as EXTRA_ALERT.
     */
    private Intent opened(String extra, String alert) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_ALERT, alert);
    }

    @Test
    public void openedNotificationsRouteToTheirScreens() {
        // Type 5 sends storeId as a JSON string, but the started intent holds it as an int extra.
        // A broadcast receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is expected
        // on the intent.
        app.sendBroadcast(opened("{\"type\":\"5\",\"storeId\":\"3\"}", "新店开张"));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity pops intents in the order they were started, so each block below
        // reads only the activity its own broadcast opened.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreH5Activity.class.getName(), store.getComponent().getClassName());
        assertEquals(3, store.getIntExtra("storeId", 0));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        app.sendBroadcast(opened("{\"type\":\"1\"}", "小明评论了你发布的视频"));
        ShadowLooper.idleMainLooper();
        Intent news = shadowOf(app).getNextStartedActivity();
        assertEquals(ActNews.class.getName(), news.getComponent().getClassName());
        // Type 1 carries no id. The news screen instead learns where it was opened from through
        // the source extra.
        assertEquals("jiguang", news.getStringExtra("source"));

        app.sendBroadcast(opened("{\"type\":\"4\",\"microDramaId\":\"12\",\"microDramaCoverImgUrl\":\"http://img.test/12.png\"}", "新剧"));
        ShadowLooper.idleMainLooper();
        Intent drama = shadowOf(app).getNextStartedActivity();
        assertEquals(ActMicroDramaDetail.class.getName(), drama.getComponent().getClassName());
        // The string microDramaId is expected to arrive as the int extra dramaid.
        assertEquals(12, drama.getIntExtra("dramaid", 0));

        app.sendBroadcast(opened("{\"type\":\"3\",\"microViewId\":\"34\",\"mocroViewUrl\":\"http://v.test/34.mp4\"}", "新视频"));
        ShadowLooper.idleMainLooper();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertTrue((video.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // For type 3 the player also receives a sticky VisionEvents carrying the push type and the
        // parsed view id, 3 and 34 here.
        VisionEvents played = EventBus.getDefault().getStickyEvent(VisionEvents.class);
        assertEquals(3, played.type);
        assertEquals(34, played.viewid);
    }

    @Test
    public void rongPushesCountOnTheBadgeAndOpenTheHome() {
        // GoldLivingApp.count is static, so earlier tests may already have raised it. The badge is
        // therefore compared with the value before this push rather than with 1.
        int before = GoldLivingApp.count;
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_MESSAGE_ARRIVED)
                .putExtra("targetId", "88").putExtra("pushContent", "你好"));
        ShadowLooper.idleMainLooper();
        Intent badge = null;
        // Every broadcast sent so far is scanned, and the last badge update is kept, so only the
        // newest count is checked.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (ShortCutBadger.ACTION_BADGE_COUNT_UPDATE.equals(sent.getAction())) {
                badge = sent;
            }
        }
        assertEquals(before + 1, badge.getIntExtra("badge_count", 0));

        // A click on the notification for the same target is expected to open MainActivity.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_MESSAGE_CLICKED).putExtra("targetId", "88"));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forceOfflineClearsTheSessionAndOpensLogin() {
        SharedPreferences prefs = app.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // login_gif is written before the logout to show that the session wipe keeps it. Meanwhile
        // token and uid return to their defaults and is_first becomes true.
        prefs.edit().putString("login_gif", "gif").commit();
        // The action is a plain string, so the receiver is reached only if the manifest's filter
        // uses exactly this name.
        app.sendBroadcast(new Intent("com.li.newhuangjinbo.FORCE_OFFLINE"));
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs.getString("token", ""));
        assertEquals(0L, prefs.getLong("uid", 0L));
        assertEquals("gif", prefs.getString("login_gif", ""));
        assertTrue(prefs.getBoolean("is_first", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
