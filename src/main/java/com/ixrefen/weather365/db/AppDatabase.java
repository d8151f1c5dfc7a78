package com.ixrefen.weather365.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;

/**
 * The app's Room database. No annotation processor runs: its implementation is the hand-written
 * AppDatabase_Impl, which Room.databaseBuilder finds by name, and whose dao() is DAO_Impl.
 */
@Database(entities = {Current.class, HourlyReponse.class, DailyReponse.class,
        AqiForecastResponse.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DAO dao();
}
