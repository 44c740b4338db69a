package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.AllOrderActivity;
import com.li.newhuangjinbo.mime.service.activity.LiveAdvanceActivity;
import com.li.newhuangjinbo.mime.service.activity.LiveAdvanceInfoActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 15 and 19: my live previews and one's details, the order tabs. */
@RunWith(RobolectricTestRunner.class)
public class PreviewOrderTest {

    @Test
    public void previewIsListedAndItsDetailsShown() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001501", "secret1");
        Map<String, Object> advance = new LinkedHashMap<>();
        advance.put("userId", me.uid);
        advance.put("name", "周五开播");
        advance.put("describe", "聊聊新品");
        advance.put("startTime", 1_800_000_000_000L);
        server.state.insert("liveAdvances", advance);

        LiveAdvanceActivity list = Robolectric.buildActivity(LiveAdvanceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView previews = list.findViewById(R.id.recy_live_advance);
        assertEquals(1, previews.getAdapter().getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        previews.getChildAt(0).findViewById(R.id.ll_item).performClick();
        LiveAdvanceInfoActivity info = Robolectric.buildActivity(LiveAdvanceInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("周五开播", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("聊聊新品", ((TextView) info.findViewById(R.id.tv_scripte)).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderTabsOpenOnTheRequestedOne() {
        TestBackend.signIn("13900001901", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("TYPE", 2);
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tb_all_order);
        assertEquals(5, tabs.getTabCount());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_all_order)).getCurrentItem());
        assertEquals("待发货", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        ShadowLooper.idleMainLooper();
    }
}
