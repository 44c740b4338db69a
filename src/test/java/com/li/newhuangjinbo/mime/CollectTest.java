/*
 * Checks the my-collections screen: a followed store under its shops page, a video saved from the
 * player screen, and a store followed after the list was first shown empty. Store follows are
 * seeded straight into the server state. The video save goes through the real player, which gets
 * its item through a sticky EventBus event. The last test keeps the activity in one controller and
 * runs it through stop and restart, so the same fragment loads again.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.CollectActivity;
import com.li.newhuangjinbo.mime.service.fragment.CollectStoreFragment;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A followed store is listed under the shops tab of my collections and opens the store page; a saved video is listed with its author. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void followedStoreIsListedAndOpens() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001201", "secret1");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.uid);
        row.put("storeId", 1L);
        // Store id 1 refers to a store the server already knows; its name is asserted below.
        server.state.insert("storeAttention", row);

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ((ViewPager) collect.findViewById(R.id.vp_concer)).setCurrentItem(2);
        // Page index 2 of the pager is the shops page. Idling lets its fragment load the followed
        // stores.
        ShadowLooper.idleMainLooper();
        RecyclerView stores = collect.findViewById(R.id.recy_concer_store);
        assertEquals(1, stores.getAdapter().getItemCount());
        // The store's name comes from the server's store data, not from the seeded row, which
        // holds only ids.
        assertEquals("老街小吃", ((TextView) stores.getChildAt(0).findViewById(R.id.tv_signedanchor_name)).getText().toString());
        // Clears earlier started intents, so the next started activity read below is the one
        // opened by this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        stores.getChildAt(0).findViewById(R.id.tv_guanzhu).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(StoreH5Activity.class.getName(), open.getComponent().getClassName());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aVideoSavedOnItsPageIsListedWithItsAuthor() {
        StandInServer server = TestBackend.start();
        State.Account author = server.state.register("13900001203", TestBackend.passwordHash("secret1"));
        author.profile.put("nickName", "小林");
        TestBackend.signIn("13900001202", "secret1");
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("userId", author.uid);
        video.put("viewName", "收藏的短视频");
        video = server.state.insert("visions", video);
        // Type 5 and a list holding one item with the new video's id make up what the player
        // receives.
        com.li.newhuangjinbo.mvp.event.VisionEvents events = new com.li.newhuangjinbo.mvp.event.VisionEvents();
        events.type = 5;
        com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean item = new com.li.newhuangjinbo.mvp.moudle.WeiShiBean.DataBean();
        // The id column is read as a Number and narrowed to int, because the item's setter takes
        // an int.
        item.setViewId((int) ((Number) video.get("id")).longValue());
        events.datalist.add(item);
        // Posting it sticky keeps the event in the bus, so the player activity built next receives
        // it when it registers.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(events);
        com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity player = Robolectric.buildActivity(
                com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter) ((RecyclerView) player.findViewById(R.id.video_list)).getAdapter())
                .mCurViewHolder.ivSave.performClick();
        // The save button on the player's current item stores the video in the signed-in user's
        // collection.
        ShadowLooper.idleMainLooper();

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The videos list is checked without changing pages, and it shows the author's nickname
        // set above.
        RecyclerView videos = collect.findViewById(R.id.recy_mic_tv);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("小林", ((TextView) videos.getChildAt(0).findViewById(R.id.mic_tv_name)).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aStoreFollowedAfterAnEmptyListShowsWithoutTheEmptyView() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001204", "secret1");
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity collect = controller.get();
        ((ViewPager) collect.findViewById(R.id.vp_concer)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View page = null;
        // Takes the view of the CollectStoreFragment found among the activity's fragments, so the
        // empty view checked is the shops page's own.
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectStoreFragment) {
                page = f.getView();
            }
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());

        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.uid);
        row.put("storeId", 1L);
        server.state.insert("storeAttention", row);
        // A full stop, restart and resume cycle on the same controller makes the shops page load
        // again, now including the follow inserted above.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recy_concer_store)).getAdapter().getItemCount());
        // Once the reloaded list has an item, the empty view goes from visible to gone.
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
    }
}
