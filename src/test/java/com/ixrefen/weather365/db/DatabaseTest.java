/*
 * Exercises the Room store through DAO. Saved places are Current rows keyed by latitude and
 * longitude, and the device's place is flagged by isCurrentLocation and moved with update. Daily,
 * hourly and AQI forecasts are found by point, and a reinsert for the same point replaces the
 * earlier row. Every test starts from cleared tables, and the last one round-trips a list of Daily
 * through Converters.
 */
package com.ixrefen.weather365.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Weather;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private DAO dao;

    @Before
    public void setUp() {
        AppDatabase db = DBHelpers.getAppDatabase(RuntimeEnvironment.getApplication());
        // All tables are cleared so the row counts asserted below start from zero.
        db.clearAllTables();
        dao = db.dao();
    }

    /**
     * Sets weather.description without creating a Weather, so it relies on new Current() already
     * holding one.
     */
    private static Current current(double lat, double lon, String name, boolean isCurrentLocation) {
        Current current = new Current();
        current.lat = lat;
        current.lon = lon;
        current.city_name = name;
        current.isCurrentLocation = isCurrentLocation;
        current.weather.description = name + " sky";
        return current;
    }

    @Test
    public void savedPlacesAreKeyedByLatLonAndTheDevicePlaceMoves() {
        // A new point gives a positive row id. The same lat and lon again gives -1 and keeps the
        // first row, whose name stays "Hanoi".
        assertTrue(dao.insertCurrent(current(21.0, 105.8, "Hanoi", false)) > 0);
        assertEquals(-1, dao.insertCurrent(current(21.0, 105.8, "Again", false)));
        dao.insertCurrent(current(10.8, 106.6, "Here", true));

        // Moves the row flagged as the device's place to 48.8, 2.3 named "Paris", so its old point
        // 10.8, 106.6 is no longer found.
        dao.update(48.8, 2.3, "Paris", true);

        Current moved = dao.getCurrent(true);
        assertEquals(48.8, moved.lat, 0);
        assertEquals("Paris", moved.city_name);
        assertNull(dao.getCurrentByLatlon(10.8, 106.6));
        assertEquals("Hanoi", dao.getCurrentByLatlon(21.0, 105.8).city_name);
        assertEquals("Hanoi sky", dao.getCurrentByLatlon(21.0, 105.8).weather.description);
        // Two rows: the saved place and the moved device place. The rejected duplicate added
        // nothing.
        assertEquals(2, dao.getAllCurrent().size());
    }

    @Test
    public void forecastsAreFoundByPlaceAndReplacedOnReinsert() {
        // Two points are inserted in one call. Inserting 21.0, 105.8 again with 31 replaces its
        // 30, as the first assertion below shows.
        dao.insertDaily(daily(21.0, 105.8, 30), daily(48.8, 2.3, 12));
        dao.insertDaily(daily(21.0, 105.8, 31));
        HourlyReponse hourly = new HourlyReponse();
        hourly.lat = 21.0;
        hourly.lon = 105.8;
        hourly.data = new ArrayList<>();
        hourly.data.add(new Hourly());
        dao.insertHourly(hourly);

        assertEquals(31, dao.getDaily(21.0, 105.8).data.get(0).max_temp, 0);
        assertEquals(12, dao.getDaily(48.8, 2.3).data.get(0).max_temp, 0);
        // Still two rows after the reinsert, one for each point.
        assertEquals(2, dao.getAllDaily().size());
        assertEquals(1, dao.getHourly(21.0, 105.8).data.size());
        // Points with no stored hourly or AQI forecast give null, not an empty answer.
        assertNull(dao.getHourly(48.8, 2.3));
        assertNull(dao.getAqi(21.0, 105.8));
    }

    /**
     * Builds a daily answer with a single day that holds maxTemp and weather code 500.
     */
    private static DailyReponse daily(double lat, double lon, double maxTemp) {
        DailyReponse response = new DailyReponse();
        response.lat = lat;
        response.lon = lon;
        response.timezone = "Asia/Bangkok";
        response.data = new ArrayList<>();
        Daily day = new Daily();
        day.max_temp = maxTemp;
        day.weather = new Weather();
        day.weather.code = 500;
        response.data.add(day);
        return response;
    }

    @Test
    public void dailyListRoundTripsWithItsWeather() {
        ArrayList<Daily> days = daily(0, 0, 25).data;
        days.get(0).weather.icon = "r01d";

        // fromArrayList3 turns the list into a string and fromString3 reads it back. The nested
        // weather must survive the trip.
        Daily back = Converters.fromString3(Converters.fromArrayList3(days)).get(0);

        assertEquals(25, back.max_temp, 0);
        assertEquals(500, back.weather.code);
        assertEquals("r01d", back.weather.icon);
    }
}
