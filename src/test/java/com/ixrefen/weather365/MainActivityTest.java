/*
 * Launches MainActivity under Robolectric after StandIn.freshApp has cleared preferences and the
 * database, and checks the first page against the rows the DAO stored. A RequestCounter installed
 * as the JVM's default ProxySelector counts requests to openweathermap.org. The start() and
 * refresh() helpers idle the main looper until the page or its spinner reaches the expected state.
 * The tests cover fetching on start versus refresh, falling back to stored data when the server
 * refuses, moon-phase icons, and how a device fix or an empty place list shapes the pager.
 */
package com.ixrefen.weather365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Weather;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.aqidetail.AqiDetailActivity;
import com.ixrefen.weather365.arcgis.ArggisActivity;
import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start as a user meets it: MainActivity's pages, filled by MainFragment from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final double LAT = 21.03;
    private static final double LON = 105.85;

    /**
     * It is a JVM-wide setting, so tearDown restores the previous selector; otherwise later tests
     * would keep counting through this one.
     */
    private final StandIn.RequestCounter network = new StandIn.RequestCounter("openweathermap.org");
    private Context context;
    private DAO dao;

    @Before
    public void setUp() {
        // Location is permitted; the device has no fix unless a test gives one.
        dao = StandIn.freshApp();
        context = RuntimeEnvironment.getApplication();
        // The background work the app schedules never runs here: its requests would add to the page's.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(work -> { }).build());
        network.install();
    }

    @After
    public void tearDown() {
        network.uninstall();
    }

    /**
     * Saves a row holding only coordinates and a name, which the page fetches the rest for; the
     * object is returned so a test can fill it in and update it.
     */
    private Current place(double lat, double lon, String name) {
        Current place = new Current();
        place.lat = lat;
        place.lon = lon;
        place.city_name = name;
        dao.insertCurrent(place);
        return place;
    }

    /** Launches the app and waits until its first page shows a temperature and seven days. */
    private ActivityController<MainActivity> start() {
        // Zeroed before each launch so a count covers only that start's requests.
        network.requests.set(0);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // The temperature and the seventh day's date come from different rows, so waiting on both
        // avoids asserting against a half-filled page.
        StandIn.idleUntil(() -> text(app, R.id.tvCurrentTemp).length() > 0 && text(app, R.id.tvDate77).length() > 0);
        return app;
    }

    private static String text(ActivityController<MainActivity> app, int id) {
        TextView view = app.get().findViewById(id);
        // A view not yet inflated reads as empty, so idleUntil keeps waiting instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Expected texts are derived from the stored rows rather than fixed values, so the check holds
     * whatever the server sent: unit 0 temperature, description looked up by weather code, the
     * short date of daily entry 6, and one hourly row per stored hour.
     */
    private void assertShowsStored(ActivityController<MainActivity> app, double lat, double lon) {
        Current current = dao.getCurrentByLatlon(lat, lon);
        DailyReponse daily = dao.getDaily(lat, lon);
        assertEquals(current.city_name, text(app, R.id.tvCityName));
        // Unit 0 is what the page uses once freshApp has cleared preferences.
        assertEquals(Utils.convertTempUnit(0, current.temp) + "°", text(app, R.id.tvCurrentTemp));
        assertEquals(Utils.getWeatherDes().get(current.weather.code), text(app, R.id.tvWeatherDes));
        assertEquals(Utils.getDateShort(daily.data.get(6).datetime, daily.timezone), text(app, R.id.tvDate77));
        RecyclerView hourly = app.get().findViewById(R.id.list);
        assertEquals(dao.getHourly(lat, lon).data.size(), hourly.getAdapter().getItemCount());
    }

    @Test
    public void startFetchesOnceAnHourAndRefreshFetchesAgain() throws Exception {
        place(LAT, LON, "Hanoi");
        ActivityController<MainActivity> first = start();
        // The AQI index, onecall, hourly and daily forecasts, stored for the place and shown.
        assertEquals(4, network.requests.get());
        // The fetched forecasts are stored in full, with 50 hourly and 16 daily entries.
        assertEquals(50, dao.getHourly(LAT, LON).data.size());
        assertEquals(16, dao.getDaily(LAT, LON).data.size());
        assertShowsStored(first, LAT, LON);
        // A click logs its event and, with no interstitial, opens its screen at once.
        first.get().findViewById(R.id.viewAqi).performClick();
        Intent aqi = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(AqiDetailActivity.class.getName(), aqi.getComponent().getClassName());
        // The AQI detail screen receives the stored index under the extra "aqi"; 0 is only the
        // fallback when the extra is absent.
        assertEquals(dao.getCurrentByLatlon(LAT, LON).aqi, aqi.getIntExtra("aqi", 0));
        // The first activity is destroyed so the second start builds its page afresh.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = start();
        // A second start right after the first sends nothing and draws from the rows already
        // stored.
        assertEquals(0, network.requests.get());
        assertShowsStored(second, LAT, LON);

        refresh(second);
        // A refresh sends the same four requests again even though the data is fresh.
        assertEquals(4, network.requests.get());
        assertShowsStored(second, LAT, LON);
    }

    /** A pull on the page shows the spinner and, once it settles, calls the page's refresh listener; waits until it stops. */
    private void refresh(ActivityController<MainActivity> app) throws Exception {
        SwipeRefreshLayout refresh = app.get().findViewById(R.id.refresh_layout);
        // The listener field is private, so it is read by reflection to call onRefresh as a real
        // drag would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) alone does not notify the listener, so the spinner and the callback
        // are set in the order a pull produces them.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The page's code clears the spinner when the refresh ends; the error test relies on that
        // happening after a refused request too.
        StandIn.idleUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void serverErrorShowsTheStoredData() throws Exception {
        // The server refuses a latitude out of range (400); the page shows what is stored for the place.
        Current stored = place(1000, 0, "Nowhere");
        // Fills the fields the page draws, so the row renders without any successful fetch.
        stored.temp = 7;
        stored.timezone = "UTC";
        stored.weather.code = 800;
        stored.wind_cdir = "N";
        dao.update(stored);
        HourlyReponse hourly = new HourlyReponse();
        // Only lat is set, to match the place row; lon is left unset.
        hourly.lat = 1000;
        hourly.timezone = "UTC";
        hourly.data = new ArrayList<>();
        DailyReponse daily = new DailyReponse();
        daily.lat = 1000;
        daily.timezone = "UTC";
        daily.data = new ArrayList<>();
        // Twelve entries each, enough for daily entry 6 and for the first day's rain chance.
        for (int i = 0; i < 12; i++) {
            Hourly hour = new Hourly();
            hour.weather = new Weather();
            // Each entry gets a distinct timestamp: i = 3 gives hour 03 and the fourth day.
            hour.timestamp_local = String.format("2026-01-01T%02d:00:00", i);
            hourly.data.add(hour);
            Daily day = new Daily();
            day.weather = new Weather();
            day.datetime = String.format("2026-01-%02d", i + 1);
            // The page shows a chance of 40 as 40% in tvRainPercent1, as checked below.
            day.pop = 40;
            daily.data.add(day);
        }
        dao.insertHourly(hourly);
        dao.insertDaily(daily);
        ActivityController<MainActivity> app = start();
        // The count is only required to be positive, not 4: the refused requests still leave the
        // device.
        assertTrue(network.requests.get() > 0);
        assertShowsStored(app, 1000, 0);
        assertEquals("40%", text(app, R.id.tvRainPercent1));

        // A refresh, refused again, shows the stored days anew: a chance now 0 reads 0%.
        daily.data.get(0).pop = 0;
        dao.insertDaily(daily);
        refresh(app);
        // refresh() returns when the spinner stops, and the redraw can land after that, so this
        // waits separately.
        StandIn.idleUntil(() -> text(app, R.id.tvRainPercent1).equals("0%"));
    }

    @Test
    public void moonPhaseIconsFollowTheWaxingAndWaningPhases() {
        // 0.4 falls on the waxing side and 0.7 on the waning side.
        assertEquals(R.drawable.mp_waxing_gibbous, Utils.getMoonPhaseIcon(0.4));
        assertEquals(R.drawable.mp_waning_gibbous, Utils.getMoonPhaseIcon(0.7));
    }

    @Test
    public void devicePlaceComesFirstAndNoPlaceOpensTheSearch() {
        // With no saved place and no fix, the activity opens ArggisActivity on its own.
        ActivityController<MainActivity> none = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling delivers the work posted during setup, including that start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ArggisActivity.class.getName(), shadowOf(none.get()).getNextStartedActivity().getComponent().getClassName());
        // The menu still opens SettingActivity when there is no page.
        none.get().findViewById(R.id.ivMenu).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(none.get()).getNextStartedActivity().getComponent().getClassName());

        place(LAT, LON, "Hanoi");
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        // Sets a last-known GPS fix on the shadow LocationManager, so the device's place joins the
        // saved one.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityController<MainActivity> app = start();
        ViewPager pager = app.get().findViewById(R.id.pager);
        // Two pages: the device's place and the saved Hanoi.
        assertEquals(2, pager.getAdapter().getCount());
        // The shown first page is the device's place.
        assertEquals("Paris", text(app, R.id.tvCityName));
        // getCurrent(true) returns the device row, and getAllCurrent lists it ahead of the place
        // saved earlier.
        assertEquals(48.85, dao.getCurrent(true).lat, 0);
        assertEquals(48.85, dao.getAllCurrent().get(0).lat, 0);
    }
}
