/*
 * Drives AqiDetailActivity under Robolectric for one point. The first open fetches an AQI
 * forecast, stores it through DAO.insertAqi, and records the fetch time under KEY. An open within
 * the hour draws the stored forecast, and an open after the hour fetches again. Setup clears the
 * default preferences and all tables, then stores a Current holding the point's timezone, which
 * the screen reads for its hour labels. The second test removes that row to show the labels come
 * out blank.
 */
package com.ixrefen.weather365.aqidetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.StandIn;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AqiDetailActivityTest {
    private static final double LAT = 21.0285, LON = 105.8542;
    /**
     * Preference key for this point's last fetch time in milliseconds, built from Utils.hash of
     * the coordinates. A value of 0 or none means no fetch yet, and the test later moves it back
     * more than an hour to force a new fetch.
     */
    private static final String KEY = "KEY_AQI_" + Utils.hash(LAT, LON);
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final DAO dao = DBHelpers.getAppDatabase(ctx).dao();

    @Before
    public void setUp() {
        StandIn.startServer();
        // The default preference file is named after the package with _preferences appended. It is
        // cleared with commit, which writes at once, so a fetch time left by an earlier test
        // cannot stop the first open from fetching.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        DBHelpers.getAppDatabase(ctx).clearAllTables();
        // the weather page has stored the place's current weather before it opens this screen
        Current current = new Current();
        current.lat = LAT;
        current.lon = LON;
        current.timezone = "Asia/Ho_Chi_Minh";
        // Only lat, lon and timezone are set, because the screen looks up this row by the point.
        dao.insertCurrent(current);
    }

    private AqiDetailActivity open() {
        // The extras pass the point and an AQI index of 2, which the first test expects to show as
        // "Moderate" with the mood_2 icon.
        Intent intent = new Intent(ctx, AqiDetailActivity.class).putExtra("lat", LAT).putExtra("lon", LON).putExtra("aqi", 2);
        // setup() takes the activity through create, start, resume and visible, so the view tree
        // exists when the helpers read it.
        return Robolectric.buildActivity(AqiDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BarDataSet bars(Activity activity, int id) {
        // Each chart is read through its first data set, which holds the bars and their colours.
        return ((BarChart) activity.findViewById(id)).getData().getDataSetByIndex(0);
    }

    @Test
    public void fetchesStoresAndShowsFromTheStoreWithinTheHour() {
        AqiDetailActivity fetched = open();
        // The store is read right after the key turns positive, so the test relies on the forecast
        // being stored no later than the key is written.
        StandIn.idleUntil(() -> Prefs.read().content(KEY, 0L) > 0);
        AqiForecastResponse stored = dao.getAqi(LAT, LON);
        assertEquals(String.valueOf(Utils.round(stored.data.get(0).pm25, 2)), text(fetched, R.id.tvPm25Val));
        assertEquals(String.valueOf(Utils.round(stored.data.get(0).no2, 2)), text(fetched, R.id.tvNO2Val));
        // 24 bars, one for each of the first 24 hours of the forecast.
        assertEquals(24, bars(fetched, R.id.bar_chart_aqi).getEntryCount());
        assertEquals("Moderate", text(fetched, R.id.tvAqiDetail));
        assertEquals(R.drawable.mood_2, shadowOf(((ImageView) fetched.findViewById(R.id.ivMood)).getDrawable()).getCreatedFromResId());

        // within the hour the screen shows the stored forecast, coloured by its value bands
        stored.data.get(0).pm25 = 40;
        stored.data.get(0).pm10 = 200;
        dao.insertAqi(stored);
        AqiDetailActivity cached = open();
        // The value is a double, and String.valueOf(40.0) gives "40.0". This proves the stored
        // row, not a new fetch, was drawn.
        assertEquals("40.0", text(cached, R.id.tvPm25Val));
        assertEquals(ctx.getResources().getColor(R.color.aqi_range_3), bars(cached, R.id.bar_chart_aqi).getColor(0));
        assertEquals(ctx.getResources().getColor(R.color.aqi_range_5), bars(cached, R.id.bar_chart_aqi_pm10).getColor(0));

        // after the hour it fetches again
        Prefs.write().content(KEY, System.currentTimeMillis() - 3600001L).apply();
        open();
        // Waiting for a time within the last minute tells the new fetch apart from the time that
        // was set back.
        StandIn.idleUntil(() -> Prefs.read().content(KEY, 0L) > System.currentTimeMillis() - 60000);
        // The new fetch overwrote the edited row, so pm25 is no longer 40 (compared within 0.001).
        assertNotEquals(40, dao.getAqi(LAT, LON).data.get(0).pm25, 0.001);
    }

    @Test
    public void placeWithoutStoredWeatherDrawsItsHoursBlank() {
        // no current weather stored for the place, so no timezone for the hours' labels
        DBHelpers.getAppDatabase(ctx).clearAllTables();
        AqiDetailActivity opened = open();
        StandIn.idleUntil(() -> Prefs.read().content(KEY, 0L) > 0);
        for (int id : new int[]{R.id.bar_chart_aqi, R.id.bar_chart_aqi_pm10}) {
            View chart = opened.findViewById(id);
            // Measuring, laying out and drawing at 400 by 300 runs the chart's drawing path before
            // its x-axis formatter is read.
            chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            chart.layout(0, 0, 400, 300);
            chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
            // The label for hour 0 must be empty text rather than a time.
            assertEquals("", ((BarChart) chart).getXAxis().getValueFormatter().getFormattedValue(0));
        }
    }
}
