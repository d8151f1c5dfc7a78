/*
 * Checks that Api2Manager's four fetches, run against the server started by StandIn.startServer
 * for one fixed point, give filled models that agree with each other. Each Observable is turned
 * into a value by StandIn.await. The answers are then cross-checked: the AQI forecast's first hour
 * against the current AQI, today's sunrise against the current sunrise text, the spacing and local
 * text of the hours, and the hours carried in the current answer against the hourly answer. A
 * second test expects a refused request to surface as a Volley ServerError.
 */
package com.ixrefen.weather365.api2;

import static com.ixrefen.weather365.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.ServerError;
import com.ixrefen.weather365.StandIn;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.utils.Utils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class Api2ManagerTest {
    /**
     * One point for every call; the current answer's latitude must match it within 1e-4.
     */
    private static final double LAT = 21.0285, LON = 105.8542;
    private Api2Manager api;

    @Before
    public void setUp() {
        StandIn.startServer();
        api = Api2Manager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void currentDailyHourlyAndAqiForecastAreFilledFromTheServer() throws Exception {
        // the stand-in answers over HTTPS only: a request in clear text ends in an error
        AqiForecastResponse aqi = await(api.aqiForecastObservable(LAT, LON));
        // The current answer wraps its reading in a list, and only index 0 is read.
        Current current = await(api.currentResponseObservable(LAT, LON)).data.get(0);
        DailyReponse daily = await(api.dailyReponseObservable(LAT, LON));
        HourlyReponse hourly = await(api.hourlyReponseObservable(LAT, LON));

        // the AQI detail screen draws the first 24 hours; the current AQI index is this hour's
        assertTrue(aqi.data.size() >= 24);
        assertEquals(aqi.data.get(0).aqi, current.aqi);
        assertTrue(aqi.data.get(0).pm25 > 0 && aqi.data.get(0).ts > 0);

        assertEquals(LAT, current.lat, 1e-4);
        assertTrue(current.pod.matches("[dn]") && !current.weather.description.isEmpty());
        assertTrue(current.rh > 0 && current.pres > 900 && current.vis > 0 && current.vis <= 10);
        // sunrise is today's, in the place's time
        Daily today = daily.data.get(0);
        // sunrise_ts is in seconds and Utils.formatTime takes milliseconds, so it is multiplied by
        // 1000 (1700000000 s becomes 1700000000000 ms), then formatted as HH:mm in the daily
        // answer's own timezone.
        assertEquals(Utils.formatTime(today.sunrise_ts * 1000, daily.timezone, "HH:mm"), current.sunrise);

        // Sixteen days: index 0 is today and index 15 must be today's ISO date plus 15 days, so
        // the days are consecutive with no gaps.
        assertEquals(16, daily.data.size());
        assertEquals("VN", daily.country_code);
        LocalDate first = LocalDate.parse(today.datetime);
        assertEquals(first.plusDays(15).toString(), daily.data.get(15).datetime);
        assertTrue(today.min_temp <= today.max_temp && today.sunrise_ts < today.sunset_ts);

        // Fifty hours, with dt in seconds, so neighbours differ by 3600. timestamp_local must
        // equal dt shown in the answer's timezone without any zone suffix.
        assertEquals(50, hourly.data.size());
        Hourly h0 = hourly.data.get(0);
        assertEquals(3600, hourly.data.get(1).dt - h0.dt);
        assertEquals(Utils.formatTime(h0.dt * 1000, hourly.timezone, "yyyy-MM-dd'T'HH:mm:ss"), h0.timestamp_local);
        // MainFragment copies uv and dew point from the current call's hours, matched on dt
        assertEquals(h0.dt, new JSONArray(current.hourly_json).getJSONObject(0).getLong("dt"));
    }

    /**
     * The item that StandIn.first yields is checked only by type, so any ServerError passes,
     * whatever its status.
     */
    @Test
    public void refusedRequestEndsInAnError() {
        // the service answers 400 for a latitude out of range
        assertTrue(StandIn.first(api.dailyReponseObservable(91, 0)) instanceof ServerError);
    }
}
