/*
 * Checks that ApiWeatherDotComManager builds current, daily and hourly models for a fixed point,
 * and that it gives that point's timezone and an AQI forecast. The models are cross-checked: the
 * current sunset text must equal today's sunset_ts formatted in Asia/Singapore, and today's date
 * must be the test clock's date in that zone.
 */
package com.ixrefen.weather365.api2;

import static com.ixrefen.weather365.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrefen.weather365.StandIn;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiWeatherDotComManagerTest {
    /**
     * One point, used for every call in both tests.
     */
    private static final double LAT = 1.3521, LON = 103.8198;
    private ApiWeatherDotComManager web;

    @Before
    public void setUp() {
        StandIn.startServer();
        web = ApiWeatherDotComManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pagesGiveCurrentDailyAndHourlyModels() {
        // The 2 passed here comes back as current.aqi, which the assertion after next checks.
        Current current = await(web.currentResponseObservable(LAT, LON, 2)).data.get(0);
        assertEquals("Asia/Singapore", current.timezone);
        assertEquals(2, current.aqi);
        // Weather codes must fall between 500 and 804 inclusive, and pod must be a single d or n.
        assertTrue(current.weather.code >= 500 && current.weather.code <= 804 && current.pod.matches("[dn]"));
        assertTrue(current.rh > 0 && current.pres > 900 && current.vis > 0 && current.wind_spd > 0);
        assertTrue(current.sunrise.matches("\\d{1,2}:\\d{2}"));

        DailyReponse daily = await(web.dailyReponseObservable(LAT, LON));
        // This source gives 15 days, not the 16 that Api2Manager gives.
        assertEquals(15, daily.data.size());
        Daily today = daily.data.get(0);
        // Today's datetime is compared with the date on the running clock in Asia/Singapore, so
        // the expected value changes with the day of the run.
        assertEquals(Utils.formatTime(System.currentTimeMillis(), "Asia/Singapore", "yyyy-MM-dd"), today.datetime);
        assertTrue(today.min_temp <= today.max_temp && today.sunrise_ts > 0 && today.sunrise_ts < today.sunset_ts);
        // the today page's "7:05 pm" becomes 24-hour text
        assertEquals(Utils.formatTime(today.sunset_ts * 1000, "Asia/Singapore", "HH:mm"), current.sunset);

        HourlyReponse hourly = await(web.hourlyReponseObservable(LAT, LON));
        // 48 hours; entry 1 must fall on a whole hour, carry a code other than 900, and have a
        // positive humidity.
        assertEquals(48, hourly.data.size());
        Hourly next = hourly.data.get(1);
        assertTrue(next.timestamp_local.endsWith(":00:00") && next.weather.code != 900 && next.rh > 0);
    }

    @Test
    public void nearestCityTimezoneAndAqiForecast() {
        // The timezone call yields the zone name itself, not a wrapped response.
        assertEquals("Asia/Singapore", await(web.timezoneObservable(LAT, LON)));
        assertTrue(await(web.aqiForecastObservable(LAT, LON)).data.get(0).aqi >= 1);
    }
}
