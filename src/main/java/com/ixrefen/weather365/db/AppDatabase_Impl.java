/*
 * Supplies the concrete Room database behind AppDatabase. createOpenDelegate gives Room the steps
 * it runs on a new file (create the four tables and record the identity hash), on every open
 * (start change tracking) and before migrations, plus a check that the file's tables match the
 * expected columns. TABLE_NAMES is shared by that check, by the invalidation tracker and by
 * clearAllTables, so it must list exactly the tables the CREATE statements make. dao() lazily
 * builds a single DAO_Impl bound to this database.
 */
package com.ixrefen.weather365.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.7.0 implementation of AppDatabase, written in the form Room's processor generates (no
 * processor runs in this build). Room.databaseBuilder loads it by name, "AppDatabase_Impl" beside
 * AppDatabase. The tables below must hold exactly the columns DAO_Impl binds and reads; primitive
 * fields are NOT NULL, and every table is keyed on (lat, lon).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Stored in room_master_table when the file is created and checked on every open. It is the
    // MD5 of the four CREATE TABLE statements joined in order, so it must change whenever one of
    // them changes.
    private static final String IDENTITY_HASH = "38ca9f0a2483d3fae1109e5a372b8501";

    // Order matters: index 0 must be Current, which is checked on its own, while the validation
    // loop starts at index 1 and treats every later name as a forecast table.
    private static final String[] TABLE_NAMES = {"Current", "HourlyReponse", "DailyReponse",
            "AqiForecastResponse"};

    // volatile, so the unlocked read in dao() sees a DAO_Impl fully built by another thread.
    private volatile DAO _dAO;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1, with the same hash given as both the identity hash and the legacy hash
        // that Room compares against the stored one on open.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(final SQLiteConnection connection) {
                // lat and lon are the composite key, so saving a place with the same coordinates
                // again replaces or conflicts with the old row instead of adding a second one.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Current` (`rh` REAL NOT NULL, `pod` TEXT, `lon` REAL NOT NULL, `timezone` TEXT, `lat` REAL NOT NULL, `city_name` TEXT, `wind_spd` REAL NOT NULL, `wind_cdir` TEXT, `sunset` TEXT, `uv` REAL NOT NULL, `precip` REAL NOT NULL, `sunrise` TEXT, `aqi` INTEGER NOT NULL, `weather` TEXT, `datetime` TEXT, `temp` REAL NOT NULL, `app_temp` REAL NOT NULL, `pres` REAL NOT NULL, `vis` REAL NOT NULL, `dewpt` REAL NOT NULL, `isCurrentLocation` INTEGER NOT NULL, `hourly_json` TEXT, PRIMARY KEY(`lat`, `lon`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HourlyReponse` (`data` TEXT, `city_name` TEXT, `lon` REAL NOT NULL, `timezone` TEXT, `lat` REAL NOT NULL, `country_code` TEXT, `state_code` TEXT, PRIMARY KEY(`lat`, `lon`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DailyReponse` (`data` TEXT, `city_name` TEXT, `lon` REAL NOT NULL, `timezone` TEXT, `lat` REAL NOT NULL, `country_code` TEXT, `state_code` TEXT, PRIMARY KEY(`lat`, `lon`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AqiForecastResponse` (`data` TEXT, `city_name` TEXT, `lon` REAL NOT NULL, `timezone` TEXT, `lat` REAL NOT NULL, `country_code` TEXT, `state_code` TEXT, PRIMARY KEY(`lat`, `lon`))");
                // Room keeps the identity hash in this one-row table and reads it back on later
                // opens to detect a schema change.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps the table at a single row even if
                // creation runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SQLiteConnection connection) {
                // Only the four data tables are dropped; room_master_table stays, and
                // createAllTables rewrites its row.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Current`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HourlyReponse`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DailyReponse`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AqiForecastResponse`");
            }

            // Nothing beyond the CREATE statements is needed when the file is first made.
            @Override
            public void onCreate(final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(final SQLiteConnection connection) {
                // Starts change tracking on this connection so that observers of the four tables
                // are notified; this must run on every open, not only on creation.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(final SQLiteConnection connection) {
                // Clears any FTS sync triggers before a migration, as Room expects; this schema
                // defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(final SQLiteConnection connection) {
            }

            // Compares each table in the file with the schema above. Room refuses to open a file
            // whose tables differ (for example one made by an older build without the keys).
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
                // Each Column takes name, SQLite type, not-null flag and position in the primary
                // key, where 0 means not in the key; lat is 1 and lon 2, matching PRIMARY
                // KEY(`lat`, `lon`). The capacity 22 is the column count.
                final Map<String, TableInfo.Column> _columnsCurrent = new HashMap<String, TableInfo.Column>(22);
                _columnsCurrent.put("rh", new TableInfo.Column("rh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("pod", new TableInfo.Column("pod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("lon", new TableInfo.Column("lon", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("wind_spd", new TableInfo.Column("wind_spd", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("wind_cdir", new TableInfo.Column("wind_cdir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("sunset", new TableInfo.Column("sunset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("uv", new TableInfo.Column("uv", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("precip", new TableInfo.Column("precip", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("sunrise", new TableInfo.Column("sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("temp", new TableInfo.Column("temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("app_temp", new TableInfo.Column("app_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("pres", new TableInfo.Column("pres", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("vis", new TableInfo.Column("vis", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("dewpt", new TableInfo.Column("dewpt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("isCurrentLocation", new TableInfo.Column("isCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCurrent.put("hourly_json", new TableInfo.Column("hourly_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCurrent = new TableInfo("Current", _columnsCurrent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read describes the table actually in the file; equals compares
                // columns, foreign keys and indices, so a missing, extra or retyped column fails
                // the check.
                final TableInfo _existingCurrent = TableInfo.read(connection, "Current");
                if (!_infoCurrent.equals(_existingCurrent)) {
                    // The message names the table and its entity class and prints both schemas, so
                    // a mismatch can be diagnosed from the exception.
                    return new RoomOpenDelegate.ValidationResult(false, "Current(com.ixrefen.weather365.api.model.Current).\n"
                            + " Expected:\n" + _infoCurrent + "\n"
                            + " Found:\n" + _existingCurrent);
                }
                // The three forecast tables share one shape and differ only in what data holds.
                for (int _i = 1; _i < TABLE_NAMES.length; _i++) {
                    // With four names the loop checks HourlyReponse at 1, DailyReponse at 2 and
                    // AqiForecastResponse at 3.
                    final TableInfo _info = forecastTableInfo(TABLE_NAMES[_i]);
                    final TableInfo _existing = TableInfo.read(connection, TABLE_NAMES[_i]);
                    if (!_info.equals(_existing)) {
                        // The class name is built from the table name, which works because each
                        // forecast table carries its class's simple name.
                        return new RoomOpenDelegate.ValidationResult(false, TABLE_NAMES[_i] + "(com.ixrefen.weather365.api.response." + TABLE_NAMES[_i] + ").\n"
                                + " Expected:\n" + _info + "\n"
                                + " Found:\n" + _existing);
                    }
                }
                // All four tables match, so Room may use the file.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    // Builds the expected schema for one forecast table: seven columns, of which only lat and lon
    // are NOT NULL and form the key in that order, with no foreign keys or indices. It must stay
    // in step with the three forecast CREATE statements.
    private static TableInfo forecastTableInfo(String tableName) {
        final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lon", new TableInfo.Column("lon", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return new TableInfo(tableName, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    // Every table is observed by the invalidation tracker; there are no views or FTS tables.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // Empties every table in TABLE_NAMES; false is the hasForeignKeys flag, and no table here
        // declares a foreign key.
        super.performClear(false, TABLE_NAMES);
    }

    // One DAO_Impl per database, made on first use.
    @Override
    public DAO dao() {
        // Double-checked locking: once the DAO exists it is returned without locking, and the
        // second null test inside the lock stops two racing callers from each making a DAO_Impl.
        if (_dAO != null) {
            return _dAO;
        } else {
            synchronized (this) {
                if (_dAO == null) {
                    _dAO = new DAO_Impl(this);
                }
                return _dAO;
            }
        }
    }
}
