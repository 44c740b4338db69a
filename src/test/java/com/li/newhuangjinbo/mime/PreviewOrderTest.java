/*
 * Covers several mine screens, each seeded or configured before it is built and checked once the
 * main looper is idled. The preview test inserts one liveAdvances row and opens its details from
 * the list through the intent the item click starts. The order test checks only which of the five
 * tabs the TYPE extra selects. The review photo test waits for the upload to land in the uploads
 * table and checks its key prefix. The contacts test seeds an address book entry for another
 * account, follows it and opens the invite screen.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.ActPhoneFriend;
import com.li.newhuangjinbo.mime.service.activity.AllOrderActivity;
import com.li.newhuangjinbo.mime.service.activity.LiveAdvanceActivity;
import com.li.newhuangjinbo.mime.service.activity.LiveAdvanceInfoActivity;
import com.li.newhuangjinbo.mime.service.activity.ValueActivity;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My live previews and one's details, the order tabs, a review photo's upload, find friends leading to the invite. */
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
        // Emptied so that the read after the item click returns the details screen and not an
        // activity queued earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        previews.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // The details screen is built from the intent the list started, so the title and
        // description it shows must come through that intent.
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
        // TYPE 2 selects pager index 2, the third of the five tabs, whose label is checked next.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_all_order)).getCurrentItem());
        assertEquals("待发货", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aReviewPhotoIsUploadedUnderTheTokenTheScreenAsksFor() throws InterruptedException {
        StandInServer server = TestBackend.start();
        TestBackend.signIn("13900001902", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ValueActivity value = Robolectric.buildActivity(ValueActivity.class).setup().get();
        ((RecyclerView) value.findViewById(R.id.recy_value)).getChildAt(0).findViewById(R.id.ll_add_one).performClick();
        // The first item's add cell opens the photo dialog, and its photo button starts the upload
        // that the loop below waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_info_photo).performClick();
        // The Qiniu SDK uploads on its own thread and reports back through the main looper.
        for (int i = 0; i < 50 && server.state.table("uploads").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // One more idle runs anything the upload posted after its row appeared, before the table
        // is read.
        ShadowLooper.idleMainLooper();
        // Exactly one upload is expected, and its key must fall under the evaluationimage/ prefix.
        assertEquals(1, server.state.table("uploads").size());
        assertTrue(String.valueOf(server.state.table("uploads").get(0).get("key")).startsWith("evaluationimage/"));
    }

    @Test
    public void aContactOnTheAppIsFollowedAndTheInviteOpens() {
        StandInServer server = TestBackend.start();
        State.Account friend = server.state.register("13900001002", TestBackend.passwordHash("secret1"));
        State.Account me = TestBackend.signIn("13900001001", "secret1");
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("userId", me.uid);
        contact.put("name", "老同学");
        // Uses the friend's number, so this contact belongs to an account that exists on the app.
        contact.put("mobile", friend.mobile);
        server.state.insert("addressBooks", contact);

        ActPhoneFriend friends = Robolectric.buildActivity(ActPhoneFriend.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = friends.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // the word is on the button that follows
        android.view.View button = list.getChildAt(0).findViewById(R.id.tv_attention_lay);
        assertEquals("关注", ((TextView) button.findViewById(R.id.tv_attention)).getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        // OR-ing over every row makes follows true if any row has me as follower and the friend as
        // followed, and false on an empty table.
        boolean follows = false;
        for (Map<String, Object> f : server.state.table("follows")) {
            follows |= ((Number) f.get("userId")).longValue() == me.uid && ((Number) f.get("actorId")).longValue() == friend.uid;
        }
        assertEquals(true, follows);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The invite button opens the invite screen directly. The queue was emptied just before,
        // so this read sees only that start.
        friends.findViewById(R.id.recommend_phone_yqyl_lay).performClick();
        assertEquals(XiaZaiActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
    }
}
