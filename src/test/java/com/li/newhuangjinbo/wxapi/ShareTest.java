package com.li.newhuangjinbo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import backend.StandInServer;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sharing a video: through QQ (ShareSDK) and through WeChat, whose answer comes back by WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void eachFinishedShareCountsOnTheVideo() {
        TestBackend.signIn("13800000321", "pass321");
        StandInServer server = TestBackend.start();
        VisionEvents events = new VisionEvents();
        events.type = 5;
        WeiShiBean.DataBean video = new WeiShiBean.DataBean();
        video.setViewId(1);
        video.setViewurl(server.url() + "/files/shared.mp4");
        events.datalist.add(video);
        // Posted sticky before the build, so the activity finds the video list when it registers.
        EventBus.getDefault().postSticky(events);
        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        VideoPlayAdapter adapter = (VideoPlayAdapter) ((RecyclerView) screen.findViewById(R.id.video_list)).getAdapter();
        // The holder of the page on screen; its tvShare shows the count and may carry the starting
        // count as its tag.
        VideoPlayAdapter.ViewHolder page = adapter.mCurViewHolder;
        // The count shown starts from the one the video's details brought (none: the first share shows 0).
        int before = page.tvShare.getTag() instanceof Integer ? (Integer) page.tvShare.getTag() : -1;

        screen.showShareDialog(page, server.url() + "/v/1", "主播", false, null, 1, "clip", 2, "");
        screen.shareVideo(104);
        // The platform reports complete through a post to the main looper, so the count changes
        // only after this idle.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(before + 1), page.tvShare.getText().toString());

        // No WeChat app here: the request is refused at once; WeChat's answer would come through WXEntryActivity.
        screen.showShareDialog(page, server.url() + "/v/1", "主播", false, null, 1, "clip", 2, "");
        screen.shareVideo(102);
        // No idle is needed here: the missing client is reported straight away and no share is
        // counted.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // An errCode of 0 is WeChat's success code, so the answer counts as a finished share.
        resp.errCode = 0;
        resp.transaction = "mic" + System.currentTimeMillis();
        wechat.onResp(resp);
        // The count update from onResp is posted, so the looper must run before the second count
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(before + 2), page.tvShare.getText().toString());
        // Once it has handled the answer, WXEntryActivity finishes itself.
        assertTrue(wechat.isFinishing());
    }
}
