/*
 * Robolectric tests drive the hourly and daily detail screens, the chart screen, the radar screen
 * and the daily fragment through their real layouts. Each test starts from cleared preferences and
 * an empty database. Helpers build Hourly and Daily records with fixed values, launch an activity
 * with extras and drain the main looper, and force a RecyclerView to lay out every row so holders
 * can be read by position. Each expected string follows from those fixed values and from the unit
 * preferences the test writes first.
 */
package com.ixrefen.weather365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.api.model.Weather;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.chart.ChartActivity;
import com.ixrefen.weather365.daily.DailyFragmentV2;
import com.ixrefen.weather365.daily.detail.DailyDetailActivity;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.hourly.detail.HourlyDetailActivity;
import com.ixrefen.weather365.radar.RadarActivity;

import io.easyprefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Wipes the default preferences file and every database table before each test, so stored
        // units, flags and forecasts from one test can't leak into the next.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        DBHelpers.getAppDatabase(ctx).clearAllTables();
    }

    private static Hourly hourly(String local) {
        Hourly h = new Hourly();
        // The first 10 characters are the date part, e.g. 2026-01-05 from 2026-01-05T22:00:00.
        h.datetime = local.substring(0, 10);
        h.timestamp_local = local;
        h.weather = new Weather();
        h.weather.code = 500;
        h.pod = "d";
        h.temp = 20;
        h.pop = 40;
        h.precip = 1.5;
        h.rh = 70;
        h.uv = 3;
        h.vis = 10;
        h.dewpt = 5;
        h.pres = 1012;
        // The wind assertions expect 22.32 mph and 10.08 m/s from this 36, matching 36 × 0.62 and
        // 36 × 0.28.
        h.wind_spd = 36;
        h.wind_cdir = "E";
        return h;
    }

    private static Daily daily(String date, int pop) {
        Daily d = new Daily();
        d.datetime = date;
        d.weather = new Weather();
        d.weather.code = 800;
        d.max_temp = 30;
        d.min_temp = 20;
        d.pop = pop;
        d.rh = 65;
        d.wind_spd = 36;
        d.wind_cdir = "E";
        d.clouds = 40;
        return d;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs any posted work, so views are filled before the assertions.
        T activity = Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out tall enough to hold every row. */
    private static RecyclerView tall(RecyclerView list) {
        // An exact 480×5000 size lets every row fit and get a holder.
        // findViewHolderForAdapterPosition gives null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws a NullPointerException if the row has no holder or lacks the view id.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Day headers split the hours by date; rows are in the units chosen (°F, mph, inch). */
    @Test
    public void hourlyDetailShowsHoursUnderDayHeaders() {
        // Unit index 1 for temperature, wind and rain gives °F, mph and inch here: 20 becomes 68°,
        // 1.5 becomes 0.06 inch (1.5 / 25.4 rounded), and 36 becomes 22.32 mph.
        Prefs.write().content("SP_KEY_UNIT_TEMP_2", 1).content("SP_KEY_UNIT_WIND_SPD", 1).content("SP_KEY_UNIT_RAIN", 1).apply();
        ArrayList<Hourly> list = new ArrayList<>(Arrays.asList(hourly("2026-01-05T22:00:00"), hourly("2026-01-05T23:00:00"), hourly("2026-01-06T00:00:00")));
        Activity activity = start(HourlyDetailActivity.class, new Intent().putExtra("list", list));
        // The list is taken as the third child of ivBG's parent, so this depends on the child
        // order in that layout.
        RecyclerView rv = tall((RecyclerView) ((ViewGroup) activity.findViewById(R.id.ivBG).getParent()).getChildAt(2));

        // Three hours over two dates give five rows: a header for 5 Jan, its two hours, a header
        // for 6 Jan, and its one hour.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("Monday, 05 Jan 2026", text(rv, 0, R.id.tvTime));
        assertEquals("23:00", text(rv, 2, R.id.tvTime));
        assertEquals("68°", text(rv, 2, R.id.tvTemp));
        assertEquals("Chance of rain: 40%", text(rv, 2, R.id.tvPop));
        assertEquals("0.06 inch", text(rv, 2, R.id.tvPrecip));
        assertEquals("East 22.32 mph", text(rv, 2, R.id.tvWind));
        assertEquals("Tuesday, 06 Jan 2026", text(rv, 3, R.id.tvTime));
        assertEquals("00:00", text(rv, 4, R.id.tvTime));
    }

    @Test
    public void dailyDetailShowsOneRowPerDay() {
        // Wind unit 2 shows m/s, so 36 becomes 10.08. Temperature is left at its default, so
        // 30°/20° prints unchanged.
        Prefs.write().content("SP_KEY_UNIT_WIND_SPD", 2).apply();
        ArrayList<Daily> list = new ArrayList<>(Arrays.asList(daily("2026-01-05", 40), daily("2026-01-06", 0)));
        RecyclerView rv = tall(start(DailyDetailActivity.class, new Intent().putExtra("list", list)).findViewById(R.id.list));

        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Monday, 05 Jan 2026", text(rv, 0, R.id.tvDate));
        assertEquals("30°/20°", text(rv, 0, R.id.tvMinmaxTemp));
        assertEquals("Chance of rain: 40%", text(rv, 0, R.id.tvPop));
        assertEquals("Humidity: 65%", text(rv, 0, R.id.tvHum));
        assertEquals("East 10.08 m/s", text(rv, 0, R.id.tvWind));
        assertEquals("Clouds: 40%", text(rv, 0, R.id.tvClouds));
        assertEquals("Tuesday, 06 Jan 2026", text(rv, 1, R.id.tvDate));
    }

    /** Each type charts its own Hourly field, converted to the chosen unit, labelled by hour. */
    @Test
    public void chartTypePicksItsField() {
        Prefs.write().content("SP_KEY_UNIT_VIS", 1).content("SP_KEY_UNIT_TEMP_2", 1).apply();
        ArrayList<Hourly> list = new ArrayList<>(Arrays.asList(hourly("2026-01-05T22:00:00"), hourly("2026-01-05T23:00:00")));
        String[] types = {"uv", "hum", "vis", "dewpoint", "press", "wind"};
        // Values pair with the types by index. uv 3, hum 70 and press 1012 pass through. vis 10
        // becomes 6 and dewpoint 5 becomes 41 (5 × 9/5 + 32) under the units set above. wind stays
        // 36.
        float[] values = {3, 70, 6, 41, 1012, 36};
        for (int i = 0; i < types.length; i++) {
            Activity activity = start(ChartActivity.class, new Intent().putExtra("hourlies", list).putExtra("type", types[i]));
            BarChart chart = activity.findViewById(R.id.bar_chart);
            // Entry 1 is the second hour, the 23:00 one; the type name is used as the failure
            // message.
            assertEquals(types[i], values[i], chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001);
            assertEquals("23:00", chart.getXAxis().getValueFormatter().getFormattedValue(1));
        }
    }

    /** The hourly parser stores visibility in km, as the current parser and the vis chart expect. */
    @Test
    public void hourlyVisibilityIsParsedInKm() {
        StandIn.startServer();
        // Queries 21.0285, 105.8542 and blocks on the result; only the first hour is checked.
        Hourly hour = StandIn.await(Api2Manager.getInstance(ctx).hourlyReponseObservable(21.0285, 105.8542)).data.get(0);
        // A range check, not an exact value: vis must lie in (0, 10].
        assertTrue(hour.vis > 0 && hour.vis <= 10);
    }

    @Test
    public void radarShowsThePlaceGiven() {
        Activity activity = start(RadarActivity.class, new Intent().putExtra("lat", 21.03).putExtra("lon", 105.85));
        // The map is found as child 0 of palette's parent, the slot RadarActivity inserts it into.
        View map = ((ViewGroup) activity.findViewById(R.id.palette).getParent()).getChildAt(0);
        // %s prints each double as it was given, so 21.03 and 105.85 appear with no added digits.
        assertEquals("21.03, 105.85", ((TextView) map).getText().toString());
    }

    @Test
    public void dailyFragmentV2FillsItsSlotsFromTheStoredForecast() {
        DailyReponse stored = new DailyReponse();
        stored.lat = 21.03;
        stored.lon = 105.85;
        stored.timezone = "Asia/Bangkok";
        stored.data = new ArrayList<>();
        // Seven daily entries; only the first has pop 40, the rest have 0.
        for (int i = 0; i < 7; i++) stored.data.add(daily("2026-01-0" + (5 + i), i == 0 ? 40 : 0));
        DBHelpers.getAppDatabase(ctx).dao().insertDaily(stored);

        // A bare AppCompatActivity hosts the fragment. commitNow attaches it at once, so its views
        // exist when the asserts run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DailyFragmentV2.newInstance(new Location("Hanoi", 21.03, 105.85), null)).commitNow();

        // Slot 1 shows the first stored day, 2026-01-05, a Monday: Mon, 05/01 and its 40%.
        assertEquals("Mon", ((TextView) host.findViewById(R.id.tvDate1)).getText().toString());
        assertEquals("05/01", ((TextView) host.findViewById(R.id.tvDate11)).getText().toString());
        assertEquals("40%", ((TextView) host.findViewById(R.id.tvRainPercent1)).getText().toString());
        // Slot 7 is the seventh entry, shown as Sunday the 11th.
        assertEquals("Sun", ((TextView) host.findViewById(R.id.tvDate7)).getText().toString());
        assertEquals("11/01", ((TextView) host.findViewById(R.id.tvDate77)).getText().toString());
    }
}
