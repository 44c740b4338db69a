/*
 * Robolectric tests for choosing background music: by category, by search, and from a video's
 * original-track page, ending in a recording screen. Each test signs in first and registers the
 * server's four sample tracks with the shadow media player, so previews can prepare without real
 * audio. The settle helper alternates short real sleeps with main-looper idling, letting network
 * replies and file downloads land between taps. Results are read from activity result intents, and
 * the search history is read from a freshly built history screen.
 */
package com.li.newhuangjinbo.micvedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.shortvideo.ShortVideoQiNiuActivity;
import com.li.newhuangjinbo.micvedio.music.ActOriginalMusicList;
import com.li.newhuangjinbo.micvedio.music.MusicSearchActivity;
import com.li.newhuangjinbo.micvedio.music.MusicSearchHistoryActivity;
import com.li.newhuangjinbo.micvedio.music.MusicSelectActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Base URL of the test server taken from the api.server system property; track URLs and
     * expected extras are built from it.
     */
    private String server;

    @Before
    public void signIn() {
        TestBackend.signIn("13800000401", "123456");
        // Clears what sign-in started, so each test's getNextStartedActivity returns only the
        // intents its own taps produced.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server = System.getProperty("api.server");
        for (int i = 1; i <= 4; i++) {
            // Each track is given a duration of 1000 ms and no preparation delay, so playing a
            // preview never waits on real media.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/files/music_" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Lets downloads and replies reach the main thread; taps 500 ms apart (wall clock) as the screens want. */
    private static void settle() {
        // Twelve rounds of a 50 ms sleep plus 100 ms of looper time give about 600 ms of wall
        // clock and 1.2 s of main-looper time.
        for (int i = 0; i < 12; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Wrapped because settle declares no checked exception.
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out rows, which match adapter positions only while the list sits
        // unscrolled at the top.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void picksACategoryDownloadsATrackAndHandsItBack() {
        MusicSelectActivity a = Robolectric.buildActivity(MusicSelectActivity.class, new Intent().putExtra("code", 1)).setup().get();
        settle();
        GridView categories = a.findViewById(R.id.gridview);
        // The seeded server lists three categories, and position 1 is tapped below.
        assertEquals(3, categories.getAdapter().getCount());
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        settle();
        assertEquals("轻快歌曲", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView tracks = a.findViewById(R.id.recy_test);
        assertEquals(1, tracks.getAdapter().getItemCount());
        assertEquals("跳跳糖", row(tracks, 0, R.id.tv_sing_name).getText().toString());

        // Tapping a row selects it and starts its download; settle then gives the file time to
        // arrive before confirm is pressed.
        tracks.getChildAt(0).findViewById(R.id.rl_all_view).performClick();
        settle();
        row(tracks, 0, R.id.tv_confirm).performClick();

        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The returned file is named from the track id and name, and a non-zero length shows the
        // download finished.
        assertEquals(3, result.getLongExtra("id", 0));
        assertEquals("跳跳糖", result.getStringExtra("name"));
        File file = new File(result.getStringExtra("path"));
        assertEquals("3_跳跳糖.mp3", file.getName());
        assertTrue(file.length() > 0);
    }

    @Test
    public void theMusicPageOpensWhenNoCategoryIsListed() {
        backend.StandInServer s = TestBackend.start();
        // The category endpoint is made to answer with an empty array to test the screen's
        // handling of no categories.
        s.on("microview/microView/backgroundMusicType", call -> new com.google.gson.JsonArray());
        // The previous RxJava error hook is saved so the finally block can put it back.
        rx.functions.Action1<Throwable> before = rx.plugins.RxJavaHooks.getOnError();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>(); // what the main thread would die of
        // Errors RxJava would otherwise raise on the main thread are collected instead, so the
        // test can assert there are none.
        rx.plugins.RxJavaHooks.setOnError(crashes::add);
        try {
            MusicSelectActivity a = Robolectric.buildActivity(MusicSelectActivity.class, new Intent().putExtra("code", 1)).setup().get();
            settle();
            assertEquals(0, ((GridView) a.findViewById(R.id.gridview)).getAdapter().getCount());
            // An empty list prints as [], meaning no error reached the hook.
            assertEquals("[]", crashes.toString());
        } finally {
            rx.plugins.RxJavaHooks.setOnError(before);
            // Restores the seeded category reply, so tests run after this one see the usual three
            // categories again.
            s.on("microview/microView/backgroundMusicType", call -> backend.Seed.get(s, "musicTypes"));
        }
    }

    @Test
    public void searchesKeepsTheSearchAndHandsTheFoundTrackBackToTheMusicPage() throws Exception {
        MusicSelectActivity select = Robolectric.buildActivity(MusicSelectActivity.class, new Intent().putExtra("code", 1)).setup().get();
        settle();
        // The search bar opens the history screen, and its started intent is kept to rebuild that
        // screen at the end.
        select.findViewById(R.id.rl_search).performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        MusicSearchHistoryActivity history = Robolectric.buildActivity(MusicSearchHistoryActivity.class, open).setup().get();
        ((EditText) history.findViewById(R.id.et_search)).setText("晴天");
        history.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(history).getNextStartedActivity();
        // The query travels to the results screen as the content extra.
        assertEquals("晴天", search.getStringExtra("content"));

        MusicSearchActivity found = Robolectric.buildActivity(MusicSearchActivity.class, search).setup().get();
        settle();
        RecyclerView tracks = found.findViewById(R.id.recyclerview);
        // The seeded tracks give two matches for this query.
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertEquals("晴天小调", row(tracks, 0, R.id.tv_sing_name).getText().toString());
        tracks.getChildAt(0).findViewById(R.id.rl_all_view).performClick();
        settle();
        row(tracks, 0, R.id.tv_confirm).performClick();

        assertTrue(found.isFinishing());
        // The results screen also closes the music page and sets the result there, with track id 1
        // and a file that exists on disk.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(1, shadowOf(select).getResultIntent().getLongExtra("id", 0));
        assertTrue(new File(shadowOf(select).getResultIntent().getStringExtra("path")).isFile());
        // A history screen rebuilt from the same intent must show the query just searched as its
        // first row.
        MusicSearchHistoryActivity again = Robolectric.buildActivity(MusicSearchHistoryActivity.class, open).setup().get();
        settle();
        RecyclerView kept = again.findViewById(R.id.recy_search);
        assertEquals("晴天", row(kept, 0, R.id.tv_context).getText().toString());
    }

    @Test
    public void theOriginalMusicPageListsTheVideosMadeWithATrackAndLeadsToRecordingWithIt() {
        java.util.Map<String, Object> video = new java.util.LinkedHashMap<>();
        // The new video belongs to the signed-in account and uses track 1, so it appears on that
        // track's page.
        video.put("userId", backend.StandInServer.start().state.byMobile("13800000401").uid);
        video.put("viewName", "海边的晴天");
        video.put("musicType", 0);
        video.put("musicId", 1);
        video.put("playTimes", 12);
        // insert returns the stored record, whose id is the video id passed to musicOf.
        video = backend.StandInServer.start().state.insert("visions", video);
        // Permissions the recording screen needs are granted ahead of the shooting tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActOriginalMusicList a = musicOf(((Number) video.get("id")).intValue());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals("林一", row(list, 0, R.id.tv_music_name).getText().toString());
        assertEquals("1", row(list, 0, R.id.tv_see_count).getText().toString());
        // Two rows in all: the track's head row and the one video made with it.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ll_shooting).performClick();

        Intent record = shadowOf(a).getNextStartedActivity();
        assertEquals(ShortVideoQiNiuActivity.class.getName(), record.getComponent().getClassName());
        // The recording screen receives track 1's URL on the test server and its id as a long.
        assertEquals(server + "/files/music_1.wav", record.getStringExtra("music"));
        assertEquals(1L, record.getLongExtra("musicid", 0));
        // a seeded video's own sound, its author no account here
        list = musicOf(701).findViewById(R.id.recyclerview);
        assertEquals("金宝影视的原声", row(list, 0, R.id.tv_music_name).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount()); // the head, and the video itself
    }

    /** The video's page, whose music button leads to the page of the video's track. */
    private ActOriginalMusicList musicOf(int viewId) {
        // Type 5 with one item whose view id is the video to open; the player screen reads this
        // event.
        com.li.newhuangjinbo.mvp.event.VisionEvents events = new com.li.newhuangjinbo.mvp.event.VisionEvents();
        events.type = 5;
        com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean item = new com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean();
        item.setViewId(viewId);
        events.datalist.add(item);
        // Posted as sticky so the player receives it when it registers during setup, even though
        // the post happens first.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(events);
        com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity player = Robolectric.buildActivity(
                com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity.class).setup().get();
        settle();
        ((com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter) ((RecyclerView) player.findViewById(R.id.video_list)).getAdapter())
                .mCurViewHolder.videoPlayInfoYcLay.performClick();
        // The track page is built from the intent the player started and is settled so its list
        // has loaded before it is returned.
        ActOriginalMusicList a = Robolectric.buildActivity(ActOriginalMusicList.class, shadowOf(player).getNextStartedActivity()).setup().get();
        settle();
        return a;
    }
}
