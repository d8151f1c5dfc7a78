package com.ixrefen.weather365.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one AppDatabase. Main-thread queries are allowed, because screens, the jobs and
 * the worker all query it on the main thread.
 */
public class DBHelpers {
    private static final String DATABASE_NAME = "weather_db";

    private static AppDatabase appDatabase;

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }
}
