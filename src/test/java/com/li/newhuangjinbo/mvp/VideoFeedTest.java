package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.row;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.LettersProfileVideoTest.later;
import static com.li.newhuangjinbo.mvp.LettersProfileVideoTest.play;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import backend.Files;
import backend.StandInServer;
import backend.State;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.ui.activity.ActVision;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.updateapk.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Short videos: the player's danmaku and share sheet (QQ, WeChat, QR code, download), and the videos grid. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    /**
     * Returns danmaku texts in the order the view holds them, which the test below treats as send
     * order.
     */
    private static List<String> shown(DanmakuView view) {
        List<String> out = new ArrayList<>();
        for (DanmakuView.Danmaku d : view.getDanmakus()) out.add(d.text.toString());
        return out;
    }

    /** Lets the danmaku run half way across and taps the middle of the top line. */
    private static void tapTopLine(DanmakuView view) {
        // The view is given a 720 by 400 size by hand, since nothing lays it out in the test.
        view.layout(0, 0, 720, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888));
        // Two draws with three seconds of looper time between them move the danmaku partway
        // across. The tap at x 360, y 2 then lands on the first line's item.
        view.draw(canvas);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        view.draw(canvas);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, 2, 0));
        // Lets the tap's handling, which opens the comment dialog, run before the caller looks for
        // that dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void commentsRunAsDanmakuAndTheVideosAuthorDeletesOne() {
        State.Account me = signIn("13740000001");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13740000002", "x");
        other.profile.put("nickName", "小红");
        Map<String, Object> video = server.state.insert("visions", row("userId", me.uid, "viewName", "我的视频",
                "viewUrl", server.url() + "/files/mine.mp4", "playTimes", 0, "time", "2026-12-17 05:00:00"));
        Map<String, Object> comment = server.state.insert("visionComments", row("targetId", video.get("id"), "userId", other.uid,
                "content", "真好看", "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        VideoPlayAdapter.ViewHolder page = play(((Number) video.get("id")).intValue());
        DanmakuView danmaku = page.videoPlayInfoDanmaku;
        // The existing comment shows as the commenter's nickname, a full-width colon and the text.
        assertEquals(List.of("小红：真好看"), shown(danmaku));

        // one sent runs at once, and the server holds it
        click(page.llXiaoxi);
        // The message button opens a comment dialog, the latest dialog shown.
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_inputapplycomment)).setText("谢谢");
        click(comments.findViewById(R.id.tv_confirm));
        comments.dismiss();
        // The sent comment becomes the second danmaku, and the second stored comment for the
        // video.
        assertTrue(shown(danmaku).toString(), shown(danmaku).get(1).endsWith("：谢谢"));
        assertEquals("谢谢", server.state.table("visionComments").get(1).get("content"));

        // the video's author taps another's danmaku and deletes that comment
        tapTopLine(danmaku);
        // The dialog opened by the tap offers deletion because this user is the video's author.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comment_delete));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shown(danmaku).size());
        // The stored comment row is gone and one danmaku is left, the user's own.
        assertFalse(server.state.table("visionComments").contains(comment));
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the looper each time so posted results land. It
     * returns quietly on timeout, leaving the next assertion to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks one entry of the share sheet, as a viewer does. */
    private static void pick(VideoPlayAdapter.ViewHolder page, int entry) {
        later();
        // The share button opens the sheet as a dialog, and the requested entry is then tapped
        // inside it.
        click(page.llShare);
        click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void theShareSheetSharesShowsTheQrCodeAndSavesTheVideo() throws Exception {
        signIn("13740000011");
        StandInServer server = StandInServer.start();
        VideoPlayAdapter.ViewHolder page = play();
        // The stored row of video 701 is read after each share to see the server's counters.
        Map<String, Object> video = server.state.table("visions").stream().filter(v -> ((Number) v.get("id")).intValue() == 701).findFirst().get();

        // QQ (ShareSDK) reports the share done: the server counts a forward, and the page shows it
        pick(page, R.id.tv_qq);
        // A finished share bumps the video's forward count from 0 to 1, and the page shows it.
        assertEquals(1L, ((Number) video.get("forwardNum")).longValue());
        assertEquals("1", page.tvShare.getText().toString());
        // no WeChat app on this device: refused once the author's head (its thumbnail) is loaded
        pick(page, R.id.tv_wechat);
        waitFor(() -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // A refused share must not be counted, so the forward count stays 1.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, ((Number) video.get("forwardNum")).longValue());

        // the QR code holds the video's share link
        pick(page, R.id.tv_erweima);
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(texts(code.getWindow().getDecorView()).containsAll(List.of("金宝影视：", "~清晨的西湖")));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's pixels are decoded with ZXing to read back the text encoded in the code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.url() + "/share/microview/701", text);
        later();
        click(code.findViewById(R.id.ll_save));
        // Saving the code image reports success with a toast.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        code.dismiss();

        // download: the server hands out the video's address and counts it; the file lands in the camera folder
        byte[] clip = new byte[200_000];
        // 200,000 bytes of a repeating 0 to 255 pattern, so any missing or reordered chunk shows
        // up in the byte comparison.
        for (int i = 0; i < clip.length; i++) clip[i] = (byte) i;
        Files.put("vision_701.mp4", clip);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Makes the app's bindService to DownloadService receive this service's binder, since
        // Robolectric does not bind services on its own.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        pick(page, R.id.tv_download);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The download is counted on the server once.
        assertEquals(1L, ((Number) video.get("downloadNum")).longValue());
        // The file is saved under the camera folder, named after the video's title.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/清晨的西湖.mp4");
        assertArrayEquals(clip, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    /** The square's "all videos" grid, with the Intent NewSquareRecommendFragment builds (nothing instantiates that fragment). */
    @Test
    public void theVideoGridListsTheVideosAndOpensThePlayerOnOne() {
        signIn("13740000021");
        HomeTabsTest.home();
        // Type 2 is the extra that grid is built with here.
        ActVision grid = Robolectric.buildActivity(ActVision.class, new Intent().putExtra("type", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = grid.findViewById(R.id.recyclerview);
        // The grid lists every stored video, one item per row of the visions table.
        assertEquals(StandInServer.start().state.table("visions").size(), list.getAdapter().getItemCount());
        click(LettersProfileVideoTest.row(list, 0));
        VideoPlayActivity player = ScreensTest.next(grid, VideoPlayActivity.class);
        VideoPlayAdapter.ViewHolder page = ((VideoPlayAdapter) ((RecyclerView) player.findViewById(R.id.video_list)).getAdapter()).mCurViewHolder;
        // The first item opens the player on a page that shows that video's title.
        assertTrue(texts(page.itemView).contains("清晨的西湖"));
    }
}
