/*
 * Tests the location-based screens: nearby lives, the same-city hub and city selection. A
 * Robolectric shadow makes AMapLocation.getCity return a settable value. place() grants location
 * permission and builds a GPS fix, and await() keeps feeding that fix to the LocationManager while
 * advancing the clock until the wanted text shows. live() puts a room on air at given coordinates
 * in 广州市. The selection tests build ActSelectCity with a located city and catch the CityEvents
 * posted on the default EventBus through a subscriber registered only for that test.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.row;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.CityEvent;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewCity;
import com.li.newhuangjinbo.mvp.ui.activity.ActRecommendNear;
import com.li.newhuangjinbo.mvp.ui.activity.ActSelectCity;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** Nearby lives, the same-city hub and city selection, behind the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.amap.api.location.AMapLocation", shadows = CityTest.ShadowAMapLocation.class)
public class CityTest {

    /** AMap names a fix's city through its own servers, which no test reaches: the device's place names it here. */
    @Implements(AMapLocation.class)
    public static class ShadowAMapLocation {
        /**
         * Static, so it is shared across tests; each test sets it through place() before a screen
         * asks for the city.
         */
        static String city = "";

        @Implementation
        protected String getCity() {
            return city;
        }
    }

    /**
     * Built by place() and sent by await(); it stays null until place() runs, so await() needs
     * place() first.
     */
    private static Location fix;

    /** Puts the device at the given place, with location allowed; AMap reads its GPS fix from there. */
    static void place(double lon, double lat, String city) {
        ShadowAMapLocation.city = city;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        fix.setAccuracy(5);
    }

    /**
     * Lets the main looper and AMap's own threads run until the screen shows the text (at most 10 s), the GPS reporting
     * the place each simulated minute (AMap asks for fixes no closer than its interval; ActNewCity's is 10 minutes).
     */
    static List<String> await(Activity screen, String text) throws InterruptedException {
        List<String> shown = texts(screen.getWindow().getDecorView());
        // At most 100 rounds with a 100 ms sleep each bound the wait at about 10 s, and the loop
        // stops as soon as the text is shown.
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            // Restamps the fix with the current wall and elapsed times so each report is a new
            // fix.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            // One simulated minute per round, so after ten rounds the clock has moved the 10
            // minutes of ActNewCity's interval.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            ShadowLooper.idleMainLooper();
            // A real sleep gives AMap's own threads time, since idling the main looper does not
            // run them.
            Thread.sleep(100);
            shown = texts(screen.getWindow().getDecorView());
        }
        return shown;
    }

    static void live(String mobile, String title, double lon, double lat) {
        // Adds string coordinates and the city 广州市 onto the map onAir returns.
        LiveHallTest.onAir(mobile, title, "MAN", title, "").putAll(row("stlon", String.valueOf(lon), "stlat", String.valueOf(lat), "cityName", "广州市"));
    }

    /** ActRecommendNear as NewRecommendAdapter's tv_tonear opens it (nothing instantiates NewRecommendAdapter). */
    @Test
    public void nearbyLivesListsTheRoomsOnAirNearTheDevice() throws Exception {
        signIn("13730000001");
        MainActivity main = home();
        live("13730000002", "江边夜话", 113.27, 23.13);
        // One room next to the device's place and one far away; only the near one may show.
        live("13730000003", "胡同里的歌", 116.40, 39.90);
        place(113.264, 23.129, "广州市");
        ActRecommendNear near = Robolectric.buildActivity(ActRecommendNear.class, new Intent(main, ActRecommendNear.class)).setup().get();
        List<String> shown = await(near, "江边夜话");
        assertTrue(shown.toString(), shown.contains("江边夜话") && !shown.contains("胡同里的歌"));
    }

    /** ActNewCity as NewSquareRecommendFragment's tv_tonear opens it (nothing instantiates that fragment). */
    @Test
    public void theSameCityHubLoadsTheLocatedCitysLivesVideosAndDramas() throws Exception {
        signIn("13730000011");
        MainActivity main = home();
        live("13730000012", "江边夜话", 113.27, 23.13);
        place(113.264, 23.129, "广州市");
        ActNewCity city = Robolectric.buildActivity(ActNewCity.class, new Intent(main, ActNewCity.class)).setup().get();
        // Waits for the live first, so the hub has loaded for the located city before the tab
        // switch.
        await(city, "江边夜话");
        // After switching to the ll_vision tab, the checks need the live and the other expected
        // titles on screen together, and the excluded titles absent.
        click(city.findViewById(R.id.ll_vision));
        List<String> shown = texts(city.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("江边夜话") && shown.contains("街头美食") && shown.contains("办公室的一天"));
        assertTrue(shown.toString(), !shown.contains("清晨的西湖") && !shown.contains("小城故事"));
    }

    /** Takes the CityEvents that the choice posts (NewSquareRecommendFragment's part). */
    public static class Chosen {
        /**
         * Events in the order they were posted; the test reads index 0 and then index 1.
         */
        final List<CityEvent> events = new ArrayList<>();

        @Subscribe
        public void onCity(CityEvent e) {
            events.add(e);
        }
    }

    /** ActSelectCity as NewSquareRecommendFragment's tv_address opens it, with the located city (nothing instantiates that fragment). */
    static ActSelectCity selectCity() {
        signIn("13730000021");
        MainActivity main = home();
        // The address extra carries the located city, as the opener passes it.
        ActSelectCity select = Robolectric.buildActivity(ActSelectCity.class, new Intent(main, ActSelectCity.class).putExtra("address", "广州市")).setup().get();
        ShadowLooper.idleMainLooper();
        return select;
    }

    @Test
    public void citySelectionListsTheCitiesByPinyinWithTheHotOnesAndPostsTheOneChosen() {
        ActSelectCity select = selectCity();
        ListView list = select.findViewById(R.id.list_city);
        List<String> rows = new ArrayList<>();
        // Starts at index 1, leaving out the adapter's first item, so rows holds only the letter
        // headers and their cities.
        for (int i = 1; i < list.getAdapter().getCount(); i++) rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        assertEquals("[B, 北京市, G, 广州市, H, 杭州市, S, 上海市, 深圳市, Z, 郑州市]", rows.toString());
        View hot = select.findViewById(R.id.hot_city);
        assertTrue(texts(hot).toString(), texts(hot).containsAll(java.util.Arrays.asList("北京市", "上海市")));

        Chosen chosen = new Chosen();
        // Registered inside try/finally so the subscriber is removed from the default bus even
        // when an assertion fails.
        EventBus.getDefault().register(chosen);
        try {
            for (int i = 0; i < ((android.view.ViewGroup) hot).getChildCount(); i++) {
                View city = ((android.view.ViewGroup) hot).getChildAt(i);
                // Clicks each hot cell whose texts include 上海市.
                if (texts(city).contains("上海市")) click(city);
            }
            assertEquals(310100L, chosen.events.get(0).cityId);
            assertEquals("上海市", chosen.events.get(0).cityName);
            assertTrue(select.isFinishing());

            // Rebuilt from the same intent because the first screen finished after the choice.
            ActSelectCity again = Robolectric.buildActivity(ActSelectCity.class, select.getIntent()).setup().get();
            click(again.findViewById(R.id.tv_quanguo));
            assertEquals(9999L, chosen.events.get(1).cityId);
            assertEquals("全国", chosen.events.get(1).cityName);
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
    }

    @Test
    public void theSideIndexBringsALettersFirstCityToTheTopOfTheList() {
        ActSelectCity select = selectCity();
        ListView list = select.findViewById(R.id.list_city);
        View bar = select.findViewById(R.id.select_brand_sidrbar);
        // Aims at the centre of B's slot, the bar's height being split into 27 equal slots in
        // LETTERS order. For example, if B is at index 1 and the bar is 540 px tall, y = 1.5 × 20
        // = 30.
        float y = (java.util.Arrays.asList(com.li.newhuangjinbo.widget.SideBar.LETTERS).indexOf("B") + 0.5f) * bar.getHeight() / 27f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        ShadowLooper.idleMainLooper();
        // The list's first visible child must be the B header with 北京市, which shows the list has
        // moved to B.
        assertEquals("[B, 北京市]", texts(list.getChildAt(0)).toString());
    }
}
