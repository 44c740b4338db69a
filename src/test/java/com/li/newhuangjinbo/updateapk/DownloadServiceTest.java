/*
 * Saving a video from VideoPlayActivity's share dialog is checked end to end: the test puts a 300
 * 000-byte clip on the server, binds a real DownloadService into the application, opens the screen
 * through a sticky EventBus event, and then asks for two downloads. The first must produce the
 * success toast and a byte-identical copy under DCIM/Camera, named from the title passed to
 * showShareDialog. The second URL names no file on the server and must produce the failure toast
 * and leave no file behind.
 */
package com.li.newhuangjinbo.updateapk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Environment;

import backend.Files;
import backend.StandInServer;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Saving a short video from the video screen: DownloadService fetches it from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Polls up to 500 times, sleeping 10 ms and then idling the main looper, so it gives up after
     * about five seconds of wall time; the caller's assert then reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // The download runs off the main thread, but its toast is posted to the main looper,
            // so the condition can only become true after an idle.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theVideoIsSavedToTheCameraFolderAndAMissingOneIsReported() throws Exception {
        TestBackend.signIn("13800000311", "pass311");
        StandInServer server = TestBackend.start();
        // The bytes cycle through all 256 values and 300 000 is not a multiple of 256, so a
        // truncated, shifted or reordered copy fails assertArrayEquals.
        byte[] clip = new byte[300_000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) i;
        }
        Files.put("saved_clip.mp4", clip);
        // The system would create the service for bindService; here the test makes it and hands it over.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Robolectric hands this binder to any bindService call for the same ComponentName, so the
        // activity's bind reaches this service instead of getting no connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        // The screen opens on one of the user's own videos, as the profile page starts it.
        VisionEvents events = new VisionEvents();
        events.type = 5;
        WeiShiBean.DataBean video = new WeiShiBean.DataBean();
        video.setViewId(1);
        video.setViewurl(server.url() + "/files/saved_clip.mp4");
        events.datalist.add(video);
        // Posted sticky so the screen's subscriber, registered during setup below, still receives
        // an event sent before it existed.
        EventBus.getDefault().postSticky(events);
        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The saved file's name comes from this call: "clip" here gives clip.mp4 below, and "gone"
        // later gives gone.mp4.
        screen.showShareDialog(null, server.url() + "/v/1", "主播", false, null, 1, "clip", 2, "");
        screen.getVideoDownLoadUrl(server.url() + "/files/saved_clip.mp4");
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        assertArrayEquals(clip, java.nio.file.Files.readAllBytes(saved.toPath()));

        screen.showShareDialog(null, server.url() + "/v/2", "主播", false, null, 2, "gone", 2, "");
        screen.getVideoDownLoadUrl(server.url() + "/files/no_such_clip.mp4");
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // Checks that a failed download leaves no empty or partial file in the camera folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/gone.mp4").exists());
    }
}
