/*
 * Room data-access interface for cached hourly, daily and AQI forecast responses and for saved
 * Current rows. Inserts use IGNORE, so a row that conflicts with an existing key is skipped rather
 * than replaced. Forecast lookups match an inclusive coordinate box. Current lookups match exact
 * lat and lon, the isCurrent flag, or a name. Single-row queries return null when nothing matches,
 * and the first row when several do.
 */
package com.ixrefen.weather365.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;

import java.util.List;

@Dao
public interface DAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertHourly(HourlyReponse... hourlyReponses);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertDaily(DailyReponse... dailyReponses);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertAqi(AqiForecastResponse... aqiForecastResponses);

    // Matches a stored location within 0.09 degrees of the given coordinates.
@Query("SELECT * FROM hourlyreponse WHERE lat BETWEEN :lat-0.09 AND :lat+0.09 AND lon BETWEEN :lon-0.09 AND :lon+0.09")
public abstract HourlyReponse getHourly(double lat, double lon);
    @Query("SELECT * FROM hourlyreponse")
    public abstract List<HourlyReponse> getAllHourly();

    /**
     * Uses the same inclusive box as getHourly. For example, lat 10.0 matches stored latitudes
     * from 9.91 to 10.09.
     */
    @Query("SELECT * FROM aqiforecastresponse WHERE lat BETWEEN :lat-0.09 AND :lat+0.09 AND lon BETWEEN :lon-0.09 AND :lon+0.09")
    public abstract AqiForecastResponse getAqi(double lat, double lon);
    @Query("SELECT * FROM dailyreponse WHERE lat BETWEEN :lat-0.09 AND :lat+0.09 AND lon BETWEEN :lon-0.09 AND :lon+0.09")
    public abstract DailyReponse getDaily(double lat, double lon);
    @Query("SELECT * FROM dailyreponse ")
    public abstract List<DailyReponse> getAllDaily();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertAllCurrents(List<Current> currents);


    /**
     * SQLite table names ignore case, so CURRENT and current refer to the same table.
     */
    @Query("SELECT * FROM CURRENT")
    public abstract List<Current> getAllCurrent();

    @Query("SELECT * FROM current WHERE isCurrent = :isCurrent")
    public abstract Current getCurrent(boolean isCurrent);

    /**
     * Needs exact double equality, unlike the ranged forecast lookups, so the coordinates must
     * match the stored values exactly.
     */
    @Query("SELECT * FROM current WHERE lat = :lat and lon = :lon")
    public abstract Current getCurrentByLatlon(double lat, double lon);


    /**
     * Returns the new rowId, or -1 when IGNORE skips the row because of a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertCurrent(Current current);

    /**
     * Returns the number of rows removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM CURRENT")
    public abstract int deleteAllCurrent();
    @Query("DELETE FROM CURRENT WHERE lat = :lat and lon = :lon")
    public abstract int deleteCurrent(double lat, double lon);

    /**
     * Overload chosen by argument type. Passing true removes every row flagged as current.
     */
    @Query("DELETE FROM CURRENT WHERE isCurrent = :isCurrent")
    public abstract int deleteCurrent(boolean isCurrent);

    /**
     * Finds the row to change by the entity's primary key. If no row matches, nothing changes.
     */
    @Update
    public abstract void update(Current current);
    /**
     * Changes every row with this name, not just one row.
     */
    @Query("UPDATE CURRENT SET lat = :lat, lon = :lon, isCurrent = :isCurrent where name = :name")
    public abstract void update(double lat, double lon, String name, boolean isCurrent);

    /**
     * Sets the flag only on rows whose coordinates match exactly.
     */
    @Query("UPDATE CURRENT SET isCurrent = :currentB where lat = :lat and lon = :lon")
    public abstract void update(double lat, double lon,boolean currentB);
}
