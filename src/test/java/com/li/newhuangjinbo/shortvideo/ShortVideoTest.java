/*
 * Walks the short-video flow across its screens under Robolectric. It records sections over picked
 * music, builds a slideshow from album photos, edits with a filter, music, an effect and a trim,
 * publishes with topics and goods, and deletes the video from the user's own list. Screens are
 * driven by clicks and synthetic touch events, results of child screens are fed back with
 * receiveResult, and each step lets the main looper and background work finish before asserting.
 * tap sleeps past a 500 ms wall-clock window before each click, and waitForTasks alternates real
 * sleeps with looper idling so work done on other threads can post back. The media store is served
 * by MediaProvider, whose static cursors a test fills before any screen queries them.
 */
package com.li.newhuangjinbo.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @Before
    public void signIn() {
        // Each test starts signed in with an empty record of started activities, so
        // getNextStartedActivity returns only what that test opens.
        TestBackend.signIn("13800000301", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screens drop a tap that comes within 500 ms (wall clock) of the one before. */
    private static void tap(android.app.Activity a, int id) {
        try {
            // 510 ms leaves a 10 ms margin over the 500 ms window. The looper is drained after the
            // sleep so the click lands on the screen's settled state.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so callers need not declare it and the test
            // fails instead of clicking early.
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    private static void wait(int ms) {
        // Advances the main looper's clock by ms and runs everything that falls due in that span.
        // This is how timers and delayed posts fire without real waiting.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void recordsTwoSectionsOnPickedMusicAndOpensTheEditorWithTheJoinedVideo() {
        ShortVideoQiNiuActivity a = Robolectric.buildActivity(ShortVideoQiNiuActivity.class, new Intent()).setup().get();
        // Runs 600 ms of looper time after setup so anything the screen posted on start runs
        // before the first tap.
        wait(600);
        tap(a, R.id.short_yy);
        // The music button opens the picker. Its result is returned by hand with a path under
        // external storage and id 3, which must reach the editor as musicid.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(com.li.newhuangjinbo.micvedio.music.MusicSelectActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("path",
                new File(android.os.Environment.getExternalStorageDirectory(), "3_跳跳糖.mp3").getPath()).putExtra("id", 3L));
        // The record taps alternate between start and stop. About 2000 ms and then 1600 ms of
        // looper time make two sections, and short_concat joins them into the one file handed to
        // the editor.
        tap(a, R.id.short_record);
        wait(2000);
        tap(a, R.id.short_record);
        wait(600);
        tap(a, R.id.short_record);
        wait(1600);
        tap(a, R.id.short_record);
        wait(600);
        tap(a, R.id.short_concat);
        wait(600);

        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ShortVideoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(new File(edit.getStringExtra("MP4_PATH")).isFile());
        assertEquals(3L, edit.getLongExtra("musicid", 0));
        // state 0 is what the editor receives for a recorded video. The album path sends
        // PhonePicture instead.
        assertEquals(0, edit.getIntExtra("state", -1));
    }

    @Test
    public void asksToReadTheAlbumThenPicksThreePhotosAndMakesASlideshowForTheEditor() throws Exception {
        File dir = android.os.Environment.getExternalStorageDirectory();
        android.database.MatrixCursor photos = new android.database.MatrixCursor(new String[]{"_data", "_display_name"});
        // The files are created empty so the paths in the cursor point at files that exist.
        for (int i = 1; i <= 3; i++) {
            File f = new File(dir, "photo" + i + ".png");
            f.createNewFile();
            photos.addRow(new Object[]{f.getPath(), f.getName()});
        }
        android.database.MatrixCursor videos = new android.database.MatrixCursor(new String[]{"_data", "_display_name", "duration"});
        // The video cursor adds a duration column, 6000 ms here. Its single row reuses photo1's
        // path, and the video list is expected to show exactly that one row.
        videos.addRow(new Object[]{new File(dir, "photo1.png").getPath(), "clip.mp4", 6000});
        // Both cursors must be set before the provider is registered and the screen is built,
        // because query hands out whatever the static fields hold at that moment.
        MediaProvider.images = photos;
        MediaProvider.videos = videos;
        Robolectric.setupContentProvider(MediaProvider.class, "media");

        ShortVideoQiNiuActivity a = Robolectric.buildActivity(ShortVideoQiNiuActivity.class, new Intent()).setup().get();
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.short_video_lay)).getTabAt(0).select();
        wait(100);
        // Selecting the first tab of short_video_lay brings up the album, which first requests
        // READ_EXTERNAL_STORAGE. Robolectric shows no dialog, so the grant is given on the
        // application and onRequestPermissionsResult is called directly with the request's own
        // code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        wait(100);
        // After the grant, the video list holds the single row from the videos cursor.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.select_video_recycler_view)).getAdapter().getItemCount());
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.short_album_lay)).getTabAt(1).select();
        wait(100);
        // The second tab of short_album_lay shows the photo grid. getChildAt indexes laid-out
        // children, so clicking indexes 0 to 2 selects the three photos only if at least three
        // rows are bound. The counter should then read 3.
        android.support.v7.widget.RecyclerView grid = a.findViewById(R.id.select_photo_recycler_view);
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals("3", ((android.widget.TextView) a.findViewById(R.id.select_photo_num)).getText().toString());
        // Saving builds the slideshow. The editor is expected to receive PhonePicture 1 and an
        // MP4_PATH that names an existing file.
        tap(a, R.id.select_photo_save);
        wait(600);

        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ShortVideoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("PhonePicture"));
        assertTrue(new File(edit.getStringExtra("MP4_PATH")).isFile());
    }

    @Test
    public void turningThePhoneOnTheAlbumKeepsOneRecorderAndOneAlbumWithOneVideoList() {
        // Recreation happens while the album tab is shown.
        org.robolectric.android.controller.ActivityController<ShortVideoQiNiuActivity> screen =
                Robolectric.buildActivity(ShortVideoQiNiuActivity.class, new Intent()).setup();
        ((android.support.design.widget.TabLayout) screen.get().findViewById(R.id.short_video_lay)).getTabAt(0).select();
        wait(100);
        ShortVideoQiNiuActivity a = screen.recreate().get();
        wait(100);

        java.util.List<android.support.v4.app.Fragment> shown = a.getSupportFragmentManager().getFragments();
        // Recreation must restore the fragments without duplicating them. The activity should hold
        // exactly two top-level fragments, and ShortAlbumFragment exactly one child fragment, so
        // any fragment added again would raise one of these counts.
        assertEquals(2, shown.size());
        for (android.support.v4.app.Fragment f : shown) {
            if (f instanceof ShortAlbumFragment) {
                assertEquals(1, f.getChildFragmentManager().getFragments().size());
            }
        }
    }

    @Test
    public void mixesMusicAddsAndUndoesAnEffectTrimsAndSavesForThePublishPageWithItsCover() throws Exception {
        // The editor opens on a slideshow made by the SDK, with PhonePicture 1 as the album sends
        // it.
        String video = slideshow();
        ShortVideoEditActivity a = Robolectric.buildActivity(ShortVideoEditActivity.class,
                new Intent().putExtra("MP4_PATH", video).putExtra("PhonePicture", "1")).setup().get();
        waitForTasks();
        tap(a, R.id.filters_text);
        waitForTasks();
        android.support.v7.widget.RecyclerView filters = a.findViewById(R.id.short_video_edit_filter_grid);
        // The filter grid reports five entries, and the first three rows are checked by name and
        // icon.
        assertEquals(5, filters.getAdapter().getItemCount());
        String[] shown = {"无", "清新", "黑白"};
        for (int i = 0; i < shown.length; i++) {
            android.view.View row = filters.getChildAt(i);
            assertEquals(shown[i], ((android.widget.TextView) row.findViewById(R.id.name)).getText().toString());
            // Each icon is expected to be a RoundedBitmapDrawable, meaning the thumbnail was
            // wrapped for rounding before it was set.
            assertTrue(((android.widget.ImageView) row.findViewById(R.id.icon)).getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable);
        }
        filters.getChildAt(2).findViewById(R.id.icon).performClick();
        wait(100);
        // Selecting the third filter is shown by a background on its icon.
        assertTrue(filters.getChildAt(2).findViewById(R.id.icon).getBackground() != null);
        tap(a, R.id.short_video_edit_ok_but);
        tap(a, R.id.mvs_text);
        tap(a, R.id.ll_add_music_all);
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker's result supplies id 2, a name and a path. The name extra should appear in
        // bgm_tv_music_name, and id 2 must reach the publish page as musicid.
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("id", 2L).putExtra("name", "夏日海风")
                .putExtra("path", new File(android.os.Environment.getExternalStorageDirectory(), "2_夏日海风.mp3").getPath()));
        assertEquals("夏日海风", ((android.widget.TextView) a.findViewById(R.id.bgm_tv_music_name)).getText().toString());
        tap(a, R.id.short_video_edit_yy_ok_but);
        tap(a, R.id.paint_text);
        wait(100);
        android.view.View effect = ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.short_video_edit_tx_grid)).getChildAt(0);
        long t0 = android.os.SystemClock.uptimeMillis();
        // The effect is a press and hold. ACTION_DOWN starts it, then 300 ms of real time and 500
        // ms of looper time pass, and ACTION_UP ends it. Both events share the down time t0, as
        // events of one gesture do.
        effect.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(300);
        wait(500);
        effect.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        tap(a, R.id.short_video_edit_tx_cx);
        // Undo is pressed twice. The first press removes the one effect without a toast, so the
        // latest toast is still null, which holds only because nothing earlier in this test showed
        // one.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(a, R.id.short_video_edit_tx_cx);
        // The second press finds no effect left and shows the no-effect toast.
        assertEquals("没有要删除的特效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(a, R.id.short_video_edit_tx_ok_but);
        tap(a, R.id.short_vidoe_jc_text);
        wait(100);
        android.view.ViewGroup timeline = a.findViewById(R.id.video_edit_jc_progress_view);
        // The trim range is taken as the timeline's last child. Down, move and up share one y and
        // one down time, forming a single drag from x 0 to a sixth of the view's width.
        android.view.View range = timeline.getChildAt(timeline.getChildCount() - 1);
        long t = android.os.SystemClock.uptimeMillis();
        int w = range.getWidth();
        range.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 10, 0));
        range.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, w / 6f, 10, 0));
        range.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, w / 6f, 10, 0));
        tap(a, R.id.short_video_edit_jc_ok_but);
        tap(a, R.id.short_video_edit_publish);
        waitForTasks();

        Intent publish = shadowOf(a).getNextStartedActivity();
        assertEquals(ShortVideoPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The slideshow is three photos of DEFULT_DURATION each. Trimming a sixth should leave
        // five sixths, within 100 ms. For example, at 2000 ms per photo, full is 6000, full / 6 is
        // 1000, and 5000 is expected.
        long full = 3 * SelectPhotoFragment.DEFULT_DURATION;
        assertEquals(full - full / 6, publish.getLongExtra("duration", 0), 100);
        File cover = new File(publish.getStringExtra("coverpath"));
        assertTrue(cover.isFile());
        // videocover is the cover's file name with a leading slash, while coverpath holds its full
        // path.
        assertEquals("/" + cover.getName(), publish.getStringExtra("videocover"));
        assertTrue(new File(publish.getStringExtra("MP4_PATH")).isFile());
        assertEquals(2L, publish.getLongExtra("musicid", 0));
        assertEquals(0, publish.getIntExtra("state", -1));
    }

    @Test
    public void publishesWithTopicsUploadingVideoAndCoverThenListsItInMyPublicationsWhereItIsDeleted() throws Exception {
        String video = slideshow();
        // An 8 by 8 JPEG is written so the cover upload has a decodable image.
        File cover = new File(android.os.Environment.getExternalStorageDirectory(), "cover.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The publish screen is opened directly with state 2, a 6000 ms duration and both forms of
        // the cover path, under the same extra names the editor uses.
        ShortVideoPublishActivity a = Robolectric.buildActivity(ShortVideoPublishActivity.class, new Intent()
                .putExtra("MP4_PATH", video).putExtra("state", 2).putExtra("duration", 6000L)
                .putExtra("coverpath", cover.getPath()).putExtra("videocover", "/" + cover.getName())).setup().get();
        waitForTasks();
        // Two topics, with ids 3 and 7, come back as the label screen's result with result code 1.
        // The label should list their names each prefixed by #, and the server should receive the
        // ids joined by a comma.
        java.util.ArrayList<com.li.newhuangjinbo.live.mvp.model.LivingTagBean.DataBean> topics = new java.util.ArrayList<>();
        for (String[] t : new String[][]{{"3", "美食"}, {"7", "旅行"}}) {
            com.li.newhuangjinbo.live.mvp.model.LivingTagBean.DataBean tag = new com.li.newhuangjinbo.live.mvp.model.LivingTagBean.DataBean();
            tag.setId(Long.parseLong(t[0]));
            tag.setName(t[1]);
            topics.add(tag);
        }
        tap(a, R.id.prepare_live_lable_tv);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1,
                new Intent().putParcelableArrayListExtra("topic", topics));
        assertEquals("#美食#旅行", ((android.widget.TextView) a.findViewById(R.id.prepare_live_lable_tv)).getText().toString());
        tap(a, R.id.prepare_live_goods_tv);
        Intent choose = shadowOf(a).getNextStartedActivity();
        // The goods chooser is built from the very intent the publish screen started, so it sees
        // the same extras. It is expected to list two items, and checking the second should lead
        // to goodsId 102 on the server.
        com.li.newhuangjinbo.views.shop.ShortVideoSelectGoodsActivity goods = Robolectric.buildActivity(
                com.li.newhuangjinbo.views.shop.ShortVideoSelectGoodsActivity.class, choose).setup().get();
        waitForTasks();
        android.support.v7.widget.RecyclerView offered = goods.findViewById(R.id.vido_select_goods_list);
        assertEquals(2, offered.getAdapter().getItemCount());
        ((android.widget.CheckBox) offered.getChildAt(1).findViewById(R.id.item_goods_list_cb)).setChecked(true);
        tap(goods, R.id.tv_com);
        // The chooser's result code and intent are passed back by hand, because the two activities
        // are built separately and Robolectric does not link them.
        shadowOf(a).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        ((android.widget.EditText) a.findViewById(R.id.et_scripte)).append("第一支短视频");
        tap(a, R.id.tv_publish);
        waitForTasks();

        // The published record is the last row of the server's visions table.
        // StandInServer.start() must return the server this test has been using, or the table
        // would hold none of its rows.
        java.util.List<java.util.Map<String, Object>> visions = backend.StandInServer.start().state.table("visions");
        java.util.Map<String, Object> published = visions.get(visions.size() - 1);
        assertEquals("第一支短视频", published.get("viewName"));
        assertEquals("3,7", published.get("tagIds"));
        assertEquals("102", published.get("goodsId"));
        assertTrue(a.isFinishing());
        // The user's own list, opened with isMicTv true, should show the new video as its first
        // row.
        com.li.newhuangjinbo.mime.service.activity.PublishActivity mine = Robolectric.buildActivity(
                com.li.newhuangjinbo.mime.service.activity.PublishActivity.class, new Intent().putExtra("isMicTv", true)).setup().get();
        waitForTasks();
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.recy_mic_tv);
        assertEquals("第一支短视频", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // deleted there, it is gone from the square and the player list too
        mine.findViewById(R.id.tv_edit_publish).performClick();
        waitForTasks();
        // The first press of tv_edit_publish is followed by selecting the row through ll_all_view
        // and a second press. The deletion is then confirmed in the latest dialog.
        list.getChildAt(0).findViewById(R.id.ll_all_view).performClick();
        mine.findViewById(R.id.tv_edit_publish).performClick();
        waitForTasks();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForTasks();
        // published is the same map object read from the table earlier, so the deletion is seen as
        // its deleted flag rather than as a removed row.
        assertEquals(true, published.get("deleted"));
    }

    /** A video made of three photos by the short-video SDK, as the album makes it. */
    private static String slideshow() throws Exception {
        // Empty photo files are composed at DEFULT_DURATION each into slides.mp4 under external
        // storage.
        java.util.List<com.qiniu.pili.droid.shortvideo.PLComposeItem> items = new java.util.ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File f = new File(android.os.Environment.getExternalStorageDirectory(), "photo" + i + ".png");
            f.createNewFile();
            items.add(new com.qiniu.pili.droid.shortvideo.PLComposeItem(f.getPath()).setDurationMs(SelectPhotoFragment.DEFULT_DURATION));
        }
        final String[] made = new String[1];
        // composeImages reports through the listener. After 600 ms of looper time the saved path
        // is returned, or null if onSaveVideoSuccess has not been called by then.
        new com.qiniu.pili.droid.shortvideo.PLShortVideoComposer(RuntimeEnvironment.getApplication()).composeImages(items, null, false,
                new File(android.os.Environment.getExternalStorageDirectory(), "slides.mp4").getPath(),
                com.qiniu.pili.droid.shortvideo.PLDisplayMode.FIT,
                new com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting(RuntimeEnvironment.getApplication()),
                new com.qiniu.pili.droid.shortvideo.PLVideoSaveListener() {
                    @Override public void onSaveVideoSuccess(String path) { made[0] = path; }
                    @Override public void onSaveVideoFailed(int code) { }
                    @Override public void onSaveVideoCanceled() { }
                    @Override public void onProgressUpdate(float p) { }
                });
        wait(600);
        return made[0];
    }

    /** Lets the screens' background tasks end and their results reach the main thread. */
    private static void waitForTasks() throws InterruptedException {
        // Runs twenty rounds of a 50 ms real sleep followed by 100 ms of looper time. Other
        // threads get about 1 s of wall clock in total, and the idles run what they posted plus 2
        // s of delayed main-thread work.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            wait(100);
        }
    }

    /** The device's media store: the photos and videos a test puts there. */
    public static class MediaProvider extends android.content.ContentProvider {
        /**
         * These fields are static so a test can set the rows before Robolectric creates the
         * provider instance.
         */
        static android.database.Cursor images;
        static android.database.Cursor videos;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            // A uri whose path contains images gets the photo cursor, and every other uri gets the
            // video cursor. The same cursor object is returned on each query.
            return uri.getPath().contains("images") ? images : videos;
        }
        /**
         * The remaining methods store nothing and report no type, so the provider only answers
         * queries.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
