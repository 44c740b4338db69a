package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.PublishActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 13: my lives are listed and a selected one is made private. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void aSelectedLiveIsMadePrivate() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001301", "secret1");
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("actorId", me.uid);
        live.put("title", "周末直播");
        live.put("status", 0);
        live = server.state.insert("lives", live);

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView lives = publish.findViewById(R.id.recy_live_publish);
        assertEquals(1, lives.getAdapter().getItemCount());
        assertEquals("周末直播", ((TextView) lives.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        publish.findViewById(R.id.tv_edit_publish).performClick();
        ShadowLooper.idleMainLooper();
        lives.getChildAt(0).findViewById(R.id.ll_all_view).performClick();
        publish.findViewById(R.id.tv_private).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((Number) live.get("isDisplay")).intValue());
        ShadowLooper.idleMainLooper();
    }
}
