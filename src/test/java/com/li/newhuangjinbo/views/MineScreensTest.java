/*
 * Four screens under the mine and map packages are checked against a server started per test with
 * a signed-in user. The guild screen must show the guild named by a membership row the test
 * inserts. Position select must report that locating failed, refuse to confirm an empty address,
 * and return a typed one; the navigation screen must show coordinates and hand a geo: URI to a map
 * app the test registers. The goods form must count down from 300 characters and warn when the
 * text goes past it.
 */
package com.li.newhuangjinbo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.releasegoods.ui.ReleaseGoodsActivity;
import com.li.newhuangjinbo.views.map.MapNavigationActivity;
import com.li.newhuangjinbo.views.map.PositionSelectActivity;
import com.li.newhuangjinbo.views.mine.activity.LabourUnionActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** My guild, position select and navigation over AMap, and the shop post form. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private StandInServer server;
    private State.Account me;

    @Before
    public void setUp() {
        server = TestBackend.start();
        me = TestBackend.signIn("13800138111", "123456");
    }

    @Test
    public void myGuildShowsTheGuildTheUserBelongsTo() {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("userId", me.uid);
        member.put("guildId", 1);
        // This membership row is what ties the user to guild 1; the asserts then expect that
        // guild's name and rule text.
        server.state.insert("guildMembers", member);
        LabourUnionActivity guild = Robolectric.buildActivity(LabourUnionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("我的公会", ((TextView) guild.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("星光公会", ((TextView) guild.findViewById(R.id.labour_union_name)).getText().toString());
        assertEquals("违规直播将被移出公会", ((TextView) guild.findViewById(R.id.labour_union_jl_content)).getText().toString());
    }

    @Test
    public void positionSelectFallsBackToATypedAddressWhenAMapCannotLocate() throws Exception {
        ActivityController<PositionSelectActivity> c = Robolectric.buildActivity(PositionSelectActivity.class).setup();
        PositionSelectActivity select = c.get();
        TextView state = select.findViewById(R.id.tv_position_state);
        // Polls up to 50 rounds while the state text still starts with "定位中", each round advancing
        // the main looper clock by 500 ms and sleeping 100 ms, so at most 25 s of looper time and
        // 5 s of wall time pass.
        for (int i = 0; i < 50 && state.getText().toString().startsWith("定位中"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        // Without location permission the screen must end in this failure text, which asks the
        // user to type an address.
        assertEquals("定位失败：缺少定位权限，请输入地址", state.getText().toString());
        select.findViewById(R.id.tv_position_confirm).performClick();
        // Confirming with an empty address field must not finish the screen.
        assertFalse(select.isFinishing());

        ((EditText) select.findViewById(R.id.et_position_address)).setText("滨江路 8 号");
        select.findViewById(R.id.tv_position_confirm).performClick();
        assertTrue(select.isFinishing());
        assertEquals(PositionSelectActivity.POSITION_RESULT_CODE, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("滨江路 8 号", result.getStringExtra("address"));
        // A typed address is returned with no "lat" extra, because no position was located.
        assertFalse(result.hasExtra("lat"));

        MapNavigationActivity map = Robolectric.buildActivity(MapNavigationActivity.class, new Intent()
                .putExtra("name", "老街小吃").putExtra("address", "滨江路 8 号")
                .putExtra("lat", 30.25).putExtra("lon", 120.16)).setup().get();
        assertEquals("老街小吃", ((TextView) map.findViewById(R.id.tv_map_name)).getText().toString());
        // The coordinates are shown with six decimals: 30.25 becomes 30.250000.
        assertEquals("30.250000, 120.160000", ((TextView) map.findViewById(R.id.tv_map_position)).getText().toString());
        // Navigation goes to the phone's map app.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Navigation");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(maps);
        // Registering an activity that handles ACTION_VIEW on geo: URIs gives the navigation click
        // an app to resolve to.
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(maps, geo);
        map.findViewById(R.id.tv_map_navigation).performClick();
        // The URI writes the coordinates in their shortest form, 30.25 and not 30.250000, followed
        // by a query.
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("geo:30.25,120.16?q="));
    }

    @Test
    public void positionSelectReportsTheAMapAnswerOnAPhoneSetToACommaDecimalLanguage() throws Exception {
        Locale before = Locale.getDefault();
        // German writes decimals with a comma; the test checks that the locating path still
        // reaches the same failure text under such a locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            PositionSelectActivity select = Robolectric.buildActivity(PositionSelectActivity.class).setup().get();
            TextView state = select.findViewById(R.id.tv_position_state);
            for (int i = 0; i < 50 && state.getText().toString().startsWith("定位中"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            assertEquals("定位失败：缺少定位权限，请输入地址", state.getText().toString());
        } finally {
            // Restored in finally so a failing assert cannot leave later tests running under the
            // German locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void releaseGoodsCountsDownTheCharactersLeft() {
        ReleaseGoodsActivity release = Robolectric.buildActivity(ReleaseGoodsActivity.class).setup().get();
        TextView left = release.findViewById(R.id.last_text_num);
        ((EditText) release.findViewById(R.id.et_goods_des)).setText("新鲜水果");
        // Four characters typed leave 300 - 4 = 296.
        assertEquals("296", left.getText().toString());
    }

    @Test
    public void releaseGoodsSaysTheLimitWhenTheTextGoesPastThreeHundredCharacters() {
        ReleaseGoodsActivity release = Robolectric.buildActivity(ReleaseGoodsActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_goods_des)).setText(new String(new char[301]).replace('\0', '果'));
        // 300 - 301 = -1; the count goes negative and the limit toast is shown.
        assertEquals("-1", ((TextView) release.findViewById(R.id.last_text_num)).getText().toString());
        assertEquals("最多输入300字", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
