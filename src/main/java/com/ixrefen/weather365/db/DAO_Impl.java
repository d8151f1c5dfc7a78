/*
 * Stores and loads cached weather objects in four SQLite tables through Room's runtime helpers:
 * hourly, daily and air-quality forecasts, plus "Current" snapshots. The constructor builds every
 * insert adapter, update adapter and reusable statement once; write methods then run them inside a
 * transaction that commits only if the statement finishes without throwing. Read methods take a
 * pooled query, bind coordinates or the location flag, walk the cursor and copy each column into a
 * new object. List and weather fields pass through Converters on both sides. Current rows are
 * found either by exact lat and lon or by the isCurrentLocation flag, which is stored as 1 or 0.
 */
package com.ixrefen.weather365.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and statement held below is tied to the single database given to the constructor,
 * so an instance works only against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
    // Every transaction, adapter and query in this class goes through this database object.
    private final RoomDatabase __db;

    // Writes HourlyReponse rows with INSERT OR REPLACE: an incoming row that clashes with a key or
    // unique constraint deletes the stored row and takes its place, instead of failing.
    private final EntityInsertionAdapter<HourlyReponse> __insertionAdapterOfHourlyReponse;

    // Same replace-on-clash writer for the DailyReponse table.
    private final EntityInsertionAdapter<DailyReponse> __insertionAdapterOfDailyReponse;

    // Current writer using INSERT OR IGNORE, used only by insertCurrent: on a clash the stored row
    // is kept and the new one is dropped without an exception.
    private final EntityInsertionAdapter<Current> __insertionAdapterOfCurrent;

    // Second Current writer with the same binding but INSERT OR REPLACE, used only by
    // insertAllCurrents. A row that clashes with a stored row on the table's key keeps its old
    // temperature through insertCurrent, but is overwritten through insertAllCurrents.
    private final EntityInsertionAdapter<Current> __insertionAdapterOfCurrent_1;

    // Replace-on-clash writer for the AqiForecastResponse table.
    private final EntityInsertionAdapter<AqiForecastResponse> __insertionAdapterOfAqiForecastResponse;

    // Rewrites all 22 columns of the Current row whose lat and lon equal those on the passed
    // object; used by update(Current).
    private final EntityDeletionOrUpdateAdapter<Current> __updateAdapterOfCurrent;

    // Reusable DELETE keyed on the isCurrentLocation flag, backing deleteCurrent(boolean).
    private final SharedSQLiteStatement __preparedStmtOfDeleteCurrent;

    // Reusable DELETE keyed on exact lat and lon, backing deleteCurrent(double, double).
    private final SharedSQLiteStatement __preparedStmtOfDeleteCurrent_1;

    // Reusable UPDATE that moves flagged Current rows to new coordinates and blanks city_name,
    // backing the three-argument update.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Reusable UPDATE that moves flagged Current rows and writes a given city_name, backing the
    // four-argument update.
    private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

    // Reusable statement that empties the Current table, backing deleteAllCurrent.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCurrent;

    // Builds every adapter and shared statement once. Each one compiles its SQL only when it is
    // first acquired, then reuses the compiled form on later calls, so building them here costs no
    // database work.
    public DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHourlyReponse = new EntityInsertionAdapter<HourlyReponse>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders in column order. bind must fill positions 1 to 7 in exactly
                // this order, so a new column needs both this list and the bind indices changed
                // together.
                return "INSERT OR REPLACE INTO `HourlyReponse` (`data`,`city_name`,`lon`,`timezone`,`lat`,`country_code`,`state_code`) VALUES (?,?,?,?,?,?,?)";
            }

            // Fills the seven placeholders from one object. Strings go through a null check
            // because Android's bindString rejects null; primitive doubles are bound directly.
            @Override
            public void bind(SupportSQLiteStatement stmt, HourlyReponse value) {
                String _tmp;
                // Turns the whole data list into one string with fromArrayList1; getAllHourly and
                // getHourly read it back with fromString1, so the two converters have to agree on
                // the format.
                _tmp = Converters.fromArrayList1(value.data);
                // A null from the converter is written as SQL NULL rather than handed to
                // bindString.
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.city_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.city_name);
                }
                // Position 3 is lon and position 5 is lat, matching the column list; swapping
                // these indices would store every coordinate pair the wrong way round.
                stmt.bindDouble(3, value.lon);
                if (value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if (value.country_code == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.country_code);
                }
                if (value.state_code == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.state_code);
                }
            }
        };
        this.__insertionAdapterOfDailyReponse = new EntityInsertionAdapter<DailyReponse>(__db) {
            @Override
            public String createQuery() {
                // Same seven-column shape as the hourly table, also replacing on a clash.
                return "INSERT OR REPLACE INTO `DailyReponse` (`data`,`city_name`,`lon`,`timezone`,`lat`,`country_code`,`state_code`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DailyReponse value) {
                String _tmp;
                // Daily data uses the fromArrayList3 and fromString3 pair, not the hourly pair;
                // writing with one pair and reading with the other would mismatch.
                _tmp = Converters.fromArrayList3(value.data);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.city_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.city_name);
                }
                // Doubles need no null check; lon goes to 3 and lat to 5, as in the hourly
                // adapter.
                stmt.bindDouble(3, value.lon);
                if (value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if (value.country_code == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.country_code);
                }
                if (value.state_code == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.state_code);
                }
            }
        };
        this.__insertionAdapterOfCurrent = new EntityInsertionAdapter<Current>(__db) {
            @Override
            public String createQuery() {
                // Twenty-two columns with OR IGNORE. When the row clashes, nothing is inserted and
                // insertCurrent receives the id the statement reports for a skipped insert.
                return "INSERT OR IGNORE INTO `Current` (`rh`,`pod`,`lon`,`timezone`,`lat`,`city_name`,`wind_spd`,`wind_cdir`,`sunset`,`uv`,`precip`,`sunrise`,`aqi`,`weather`,`datetime`,`temp`,`app_temp`,`pres`,`vis`,`dewpt`,`isCurrentLocation`,`hourly_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Current value) {
                // Indices follow the 22-column list: rh 1, pod 2, lon 3, timezone 4, lat 5,
                // city_name 6, and on to hourly_json at 22. The other two Current binders repeat
                // this layout.
                stmt.bindDouble(1, value.rh);
                if(value.pod == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pod);
                }
                stmt.bindDouble(3, value.lon);
                if(value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if(value.city_name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.city_name);
                }
                stmt.bindDouble(7, value.wind_spd);
                if(value.wind_cdir == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.wind_cdir);
                }
                if(value.sunset == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.sunset);
                }
                stmt.bindDouble(10, value.uv);
                stmt.bindDouble(11, value.precip);
                if(value.sunrise == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.sunrise);
                }
                // aqi is bound as a long; the readers take it back with getInt.
                stmt.bindLong(13, value.aqi);
                // The weather object becomes text through fromObjec1; the readers parse it with
                // fromString2, so the two have to stay in step.
                final String _tmp = Converters.fromObjec1(value.weather);
                if(_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                if(value.datetime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.datetime);
                }
                stmt.bindDouble(16, value.temp);
                stmt.bindDouble(17, value.app_temp);
                stmt.bindDouble(18, value.pres);
                stmt.bindDouble(19, value.vis);
                stmt.bindDouble(20, value.dewpt);
                // The boolean is stored as 1 for true and 0 for false; the flag queries bind the
                // same two values, and readers treat any nonzero value as true.
                final int _tmp_1 = value.isCurrentLocation ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if(value.hourly_json == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.hourly_json);
                }
            }
        };
        // Writer that replaces on a clash, used by insertAllCurrents.
        this.__insertionAdapterOfCurrent_1 = new EntityInsertionAdapter<Current>(__db) {
            @Override
            public String createQuery() {
                // Only the conflict clause differs from the OR IGNORE adapter; the binding below
                // repeats it position for position and must change along with it.
                return "INSERT OR REPLACE INTO `Current` (`rh`,`pod`,`lon`,`timezone`,`lat`,`city_name`,`wind_spd`,`wind_cdir`,`sunset`,`uv`,`precip`,`sunrise`,`aqi`,`weather`,`datetime`,`temp`,`app_temp`,`pres`,`vis`,`dewpt`,`isCurrentLocation`,`hourly_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Current value) {
                stmt.bindDouble(1, value.rh);
                if(value.pod == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pod);
                }
                stmt.bindDouble(3, value.lon);
                if(value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if(value.city_name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.city_name);
                }
                stmt.bindDouble(7, value.wind_spd);
                if(value.wind_cdir == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.wind_cdir);
                }
                if(value.sunset == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.sunset);
                }
                stmt.bindDouble(10, value.uv);
                stmt.bindDouble(11, value.precip);
                if(value.sunrise == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.sunrise);
                }
                stmt.bindLong(13, value.aqi);
                // Same fromObjec1 serialization as the OR IGNORE writer, so rows from both writers
                // read back the same way.
                final String _tmp = Converters.fromObjec1(value.weather);
                if(_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                if(value.datetime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.datetime);
                }
                stmt.bindDouble(16, value.temp);
                stmt.bindDouble(17, value.app_temp);
                stmt.bindDouble(18, value.pres);
                stmt.bindDouble(19, value.vis);
                stmt.bindDouble(20, value.dewpt);
                final int _tmp_1 = value.isCurrentLocation ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if(value.hourly_json == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.hourly_json);
                }
            }
        };
        // Replace-on-clash writer for air-quality forecasts.
        this.__insertionAdapterOfAqiForecastResponse = new EntityInsertionAdapter<AqiForecastResponse>(__db) {
            @Override
            public String createQuery() {
                // Same seven-column layout as the hourly and daily tables.
                return "INSERT OR REPLACE INTO `AqiForecastResponse` (`data`,`city_name`,`lon`,`timezone`,`lat`,`country_code`,`state_code`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AqiForecastResponse value) {
                final String _tmp;
                // AQI data uses fromArrayList4 here and fromString4 in getAqi.
                _tmp = Converters.fromArrayList4(value.data);
                if(_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if(value.city_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.city_name);
                }
                stmt.bindDouble(3, value.lon);
                if(value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if(value.country_code == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.country_code);
                }
                if(value.state_code == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.state_code);
                }
            }
        };
        // Update adapter whose handle binds one object and runs the UPDATE below.
        this.__updateAdapterOfCurrent = new EntityDeletionOrUpdateAdapter<Current>(__db) {
            @Override
            public String createQuery() {
                // 24 placeholders: 22 new values, then lat and lon for the WHERE clause. OR IGNORE
                // means a constraint clash leaves the row as it was, without an exception.
                return "UPDATE OR IGNORE `Current` SET `rh` = ?,`pod` = ?,`lon` = ?,`timezone` = ?,`lat` = ?,`city_name` = ?,`wind_spd` = ?,`wind_cdir` = ?,`sunset` = ?,`uv` = ?,`precip` = ?,`sunrise` = ?,`aqi` = ?,`weather` = ?,`datetime` = ?,`temp` = ?,`app_temp` = ?,`pres` = ?,`vis` = ?,`dewpt` = ?,`isCurrentLocation` = ?,`hourly_json` = ? WHERE `lat` = ? AND `lon` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Current value) {
                stmt.bindDouble(1, value.rh);
                if(value.pod == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pod);
                }
                stmt.bindDouble(3, value.lon);
                if (value.timezone == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.timezone);
                }
                stmt.bindDouble(5, value.lat);
                if (value.city_name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.city_name);
                }
                stmt.bindDouble(7, value.wind_spd);
                if (value.wind_cdir == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.wind_cdir);
                }
                if (value.sunset == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.sunset);
                }
                stmt.bindDouble(10, value.uv);
                stmt.bindDouble(11, value.precip);
                if (value.sunrise == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.sunrise);
                }
                stmt.bindLong(13, value.aqi);
                final String _tmp = Converters.fromObjec1(value.weather);
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                if (value.datetime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.datetime);
                }
                stmt.bindDouble(16, value.temp);
                stmt.bindDouble(17, value.app_temp);
                stmt.bindDouble(18, value.pres);
                stmt.bindDouble(19, value.vis);
                stmt.bindDouble(20, value.dewpt);
                final int _tmp_1 = value.isCurrentLocation ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.hourly_json == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.hourly_json);
                }
                // Positions 23 and 24 take lat and lon from the same object as the SET values, so
                // the row is found by its own coordinates and never moves. An object with lat 10.5
                // and lon 20.25 updates only a row stored with exactly 10.5 and 20.25; moving rows
                // is done by the flag-based update overloads.
                stmt.bindDouble(23, value.lat);
                stmt.bindDouble(24, value.lon);
            }
        };
        // Reusable DELETE on the location flag.
        this.__preparedStmtOfDeleteCurrent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag is bound as 1 or 0 by deleteCurrent(boolean).
                final String _query = "DELETE FROM CURRENT WHERE isCurrentLocation =?";
                return _query;
            }
        };
        // Reusable DELETE on a coordinate pair.
        this.__preparedStmtOfDeleteCurrent_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both coordinates are compared with exact REAL equality.
                final String _query = "DELETE FROM CURRENT WHERE lat =? AND lon =?";
                return _query;
            }
        };
        // Moves flagged rows and clears their name.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches every row whose flag matches, not just one, and sets city_name to NULL
                // on each of them.
                final String _query = "UPDATE Current SET lat = ?, lon = ?, city_name = null WHERE isCurrentLocation =?";
                return _query;
            }
        };
        // Moves flagged rows and writes a given name.
        this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Like the statement above, but city_name takes the bound value, which may itself
                // be NULL.
                final String _query = "UPDATE Current SET lat = ?, lon = ?, city_name = ? WHERE isCurrentLocation =?";
                return _query;
            }
        };
        // Reusable statement that clears the Current table.
        this.__preparedStmtOfDeleteAllCurrent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so rows go whatever their flag.
                final String _query = "DELETE FROM Current";
                return _query;
            }
        };
    }

    // Writes any number of hourly forecasts in a single transaction.
    @Override
    public void insertHourly(final HourlyReponse... hours) {
        // Checks that the call is not made inside a suspending Room transaction before any work
        // starts; every method in this class does this first.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes once per element; an empty array writes nothing and commits an
            // empty transaction.
            __insertionAdapterOfHourlyReponse.insert(hours);
            // Reached only if every insert succeeded; if any insert throws, this is skipped and
            // endTransaction rolls back the rows already written in this call.
            __db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends, committing or rolling back according to
            // the flag above.
            __db.endTransaction();
        }
    }

    // Daily counterpart of insertHourly, all rows committed or rolled back together.
    @Override
    public void insertDaily(final DailyReponse... days) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the whole array, so a failure rolls back all days written
            // earlier in the call.
            __insertionAdapterOfDailyReponse.insert(days);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Saves one snapshot without overwriting a clashing stored row.
    @Override
    public long insertCurrent(final Current data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. When OR IGNORE skips the row, the Android statement reports
            // -1, which tells a caller that a stored row was kept.
            final long _result = __insertionAdapterOfCurrent.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Saves a list of snapshots, overwriting clashing rows.
    @Override
    public void insertAllCurrents(final List<Current> lists) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list runs in one transaction with replace on clash; a failure part way
            // rolls back every row already written from the list.
            __insertionAdapterOfCurrent_1.insert(lists);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Writes air-quality forecasts in a single transaction.
    @Override
    public void insertAqi(final AqiForecastResponse... aqiResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing behaviour as the other array inserts.
            __insertionAdapterOfAqiForecastResponse.insert(aqiResponse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites a stored snapshot matched by its own lat and lon.
    @Override
    public void update(final Current data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the object and runs the UPDATE. The changed-row count it produces is
            // not passed on, so an object with no matching row gives no sign to the caller.
            __updateAdapterOfCurrent.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every Current row whose flag equals the argument and returns how many went.
    @Override
    public int deleteCurrent(final boolean isCurrentLocation) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it is handed back by release in the finally block
        // once the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrent.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, matching how the writers store the flag.
        final int _tmp = isCurrentLocation ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Arguments are bound before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
            // Number of rows deleted; 0 when no row had the flag.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction even when the delete throws, so the next caller can
            // reuse the statement.
            __preparedStmtOfDeleteCurrent.release(_stmt);
        }
    }

    // Removes the Current row or rows at an exact coordinate pair.
    @Override
    public int deleteCurrent(final double lat, final double lon) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrent_1.acquire();
        int _argIndex = 1;
        // Exact match on both values: lat 10.5 and lat 10.50001 count as different rows, so
        // callers must pass the coordinates exactly as stored.
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, lon);
        __db.beginTransaction();
        try {
            // Returns the count of rows removed, 0 if none matched.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCurrent_1.release(_stmt);
        }
    }

    // Moves every row with the given flag to new coordinates and clears its city name.
    @Override
    public void update(final double lat, final double lon, final boolean isCurrentLocation) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, lon);
        _argIndex = 3;
        final int _tmp = isCurrentLocation ? 1 : 0;
        // The flag selects the rows to move; each matching row gets the same lat and lon.
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
            // The changed-row count is not passed on, so the caller learns nothing about whether
            // any row had the flag.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // Moves every row with the given flag to new coordinates and sets its city name.
    @Override
    public void update(final double lat, final double lon, final String cityName,
                       final boolean isCurrentLocation) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, lon);
        _argIndex = 3;
        // A null city name is written as SQL NULL, giving the same result as the three-argument
        // update.
        if (cityName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityName);
        }
        _argIndex = 4;
        final int _tmp = isCurrentLocation ? 1 : 0;
        // Flag is bound last, at position 4, after the three SET values.
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdate_1.release(_stmt);
        }
    }

    // Clears the Current table and returns how many rows it held.
    @Override
    public int deleteAllCurrent() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCurrent.acquire();
        __db.beginTransaction();
        try {
            // Row count removed; 0 on an already empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllCurrent.release(_stmt);
        }
    }

    // Loads every stored hourly forecast.
    @Override
    public List<HourlyReponse> getAllHourly() {
        final String _sql = "SELECT * FROM HourlyReponse";
        // No arguments, so the pooled query is taken with zero bind slots; release in finally
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false returns the cursor as is rather than copying it; null means no cancellation
        // signal. The read runs without a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once before the loop; a missing column throws
            // here rather than mapping wrong data into every row.
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<HourlyReponse> _result = new ArrayList<HourlyReponse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HourlyReponse _item;
                _item = new HourlyReponse();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfData);
                // fromString1 turns the stored text back into the list, reversing fromArrayList1
                // from insertHourly.
                _item.data = Converters.fromString1(_tmp);
                _item.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _item.lon = _tmpLon;
                _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.lat = _tmpLat;
                _item.country_code = _cursor.getString(_cursorIndexOfCountryCode);
                _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the hourly forecast stored at an exact coordinate pair.
    @Override
    public HourlyReponse getHourly(final double lat, final double lon) {
        // Exact double comparison on both coordinates, with no LIMIT.
        final String _sql = "SELECT * FROM HourlyReponse where lat=? and lon=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lon);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            final HourlyReponse _result;
            // Only the first matching row is mapped; any further matches are ignored. With no
            // match the method returns null, so callers must check for it.
            if(_cursor.moveToFirst()) {
                _result = new HourlyReponse();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfData);
                _result.data = Converters.fromString1(_tmp);
                _result.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _result.lon = _tmpLon;
                _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat;
                _result.country_code = _cursor.getString(_cursorIndexOfCountryCode);
                _result.state_code = _cursor.getString(_cursorIndexOfStateCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads every stored daily forecast.
    @Override
    public List<DailyReponse> getAllDaily() {
        final String _sql = "SELECT * FROM DailyReponse";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            // Empty table gives an empty list.
            final List<DailyReponse> _result = new ArrayList<DailyReponse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DailyReponse _item;
                _item = new DailyReponse();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfData);
                // fromString3 reverses fromArrayList3 from insertDaily.
                _item.data = Converters.fromString3(_tmp);
                _item.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _item.lon = _tmpLon;
                _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.lat = _tmpLat;
                _item.country_code = _cursor.getString(_cursorIndexOfCountryCode);
                _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the daily forecast at an exact coordinate pair.
    @Override
    public DailyReponse getDaily(final double lat, final double lon) {
        final String _sql = "SELECT * FROM DailyReponse where lat=? and lon=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lon);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            final DailyReponse _result;
            // First match only; null when no row has both coordinates.
            if(_cursor.moveToFirst()) {
                _result = new DailyReponse();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfData);
                _result.data = Converters.fromString3(_tmp);
                _result.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _result.lon = _tmpLon;
                _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat;
                _result.country_code = _cursor.getString(_cursorIndexOfCountryCode);
                _result.state_code = _cursor.getString(_cursorIndexOfStateCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads every Current snapshot, flagged or not.
    @Override
    public List<Current> getAllCurrent() {
        final String _sql = "SELECT * FROM Current";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
            final int _cursorIndexOfPod = CursorUtil.getColumnIndexOrThrow(_cursor, "pod");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfWindSpd = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_spd");
            final int _cursorIndexOfWindCdir = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_cdir");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
            final int _cursorIndexOfUv = CursorUtil.getColumnIndexOrThrow(_cursor, "uv");
            final int _cursorIndexOfPrecip = CursorUtil.getColumnIndexOrThrow(_cursor, "precip");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
            final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
            final int _cursorIndexOfAppTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "app_temp");
            final int _cursorIndexOfPres = CursorUtil.getColumnIndexOrThrow(_cursor, "pres");
            final int _cursorIndexOfVis = CursorUtil.getColumnIndexOrThrow(_cursor, "vis");
            final int _cursorIndexOfDewpt = CursorUtil.getColumnIndexOrThrow(_cursor, "dewpt");
            final int _cursorIndexOfIsCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentLocation");
            final int _cursorIndexOfHourlyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "hourly_json");
            // Rows come in whatever order SQLite returns, as the query has no ORDER BY; an empty
            // table gives an empty list.
            final List<Current> _result = new ArrayList<Current>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Current _item;
                _item = new Current();
                final double _tmpRh;
                _tmpRh = _cursor.getDouble(_cursorIndexOfRh);
                _item.rh = _tmpRh;
                _item.pod = _cursor.getString(_cursorIndexOfPod);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _item.lon = _tmpLon;
                _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.lat = _tmpLat;
                _item.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpWind_spd;
                _tmpWind_spd = _cursor.getDouble(_cursorIndexOfWindSpd);
                _item.wind_spd = _tmpWind_spd;
                _item.wind_cdir = _cursor.getString(_cursorIndexOfWindCdir);
                _item.sunset = _cursor.getString(_cursorIndexOfSunset);
                final double _tmpUv;
                _tmpUv = _cursor.getDouble(_cursorIndexOfUv);
                _item.uv = _tmpUv;
                final double _tmpPrecip;
                _tmpPrecip = _cursor.getDouble(_cursorIndexOfPrecip);
                _item.precip = _tmpPrecip;
                _item.sunrise = _cursor.getString(_cursorIndexOfSunrise);
                final int _tmpAqi;
                _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
                _item.aqi = _tmpAqi;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfWeather);
                // fromString2 parses the weather text written by fromObjec1.
                _item.weather = Converters.fromString2(_tmp);
                _item.datetime = _cursor.getString(_cursorIndexOfDatetime);
                final double _tmpTemp;
                _tmpTemp = _cursor.getDouble(_cursorIndexOfTemp);
                _item.temp = _tmpTemp;
                final double _tmpApp_temp;
                _tmpApp_temp = _cursor.getDouble(_cursorIndexOfAppTemp);
                _item.app_temp = _tmpApp_temp;
                final double _tmpPres;
                _tmpPres = _cursor.getDouble(_cursorIndexOfPres);
                _item.pres = _tmpPres;
                final double _tmpVis;
                _tmpVis = _cursor.getDouble(_cursorIndexOfVis);
                _item.vis = _tmpVis;
                final double _tmpDewpt;
                _tmpDewpt = _cursor.getDouble(_cursorIndexOfDewpt);
                _item.dewpt = _tmpDewpt;
                final boolean _tmpIsCurrentLocation;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentLocation);
                // Any nonzero stored value reads as true, so only 0 gives false.
                _tmpIsCurrentLocation = _tmp_1 != 0;
                _item.isCurrentLocation = _tmpIsCurrentLocation;
                _item.hourly_json = _cursor.getString(_cursorIndexOfHourlyJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the Current snapshot at an exact coordinate pair.
    @Override
    public Current getCurrentByLatlon(final double lat, final double lon) {
        // Exact lat and lon match with no LIMIT.
        final String _sql = "SELECT * FROM Current WHERE lat =? and lon =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lon);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
            final int _cursorIndexOfPod = CursorUtil.getColumnIndexOrThrow(_cursor, "pod");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfWindSpd = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_spd");
            final int _cursorIndexOfWindCdir = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_cdir");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
            final int _cursorIndexOfUv = CursorUtil.getColumnIndexOrThrow(_cursor, "uv");
            final int _cursorIndexOfPrecip = CursorUtil.getColumnIndexOrThrow(_cursor, "precip");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
            final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
            final int _cursorIndexOfAppTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "app_temp");
            final int _cursorIndexOfPres = CursorUtil.getColumnIndexOrThrow(_cursor, "pres");
            final int _cursorIndexOfVis = CursorUtil.getColumnIndexOrThrow(_cursor, "vis");
            final int _cursorIndexOfDewpt = CursorUtil.getColumnIndexOrThrow(_cursor, "dewpt");
            final int _cursorIndexOfIsCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentLocation");
            final int _cursorIndexOfHourlyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "hourly_json");
            final Current _result;
            // If several rows match, only the first is mapped; null when none match.
            if(_cursor.moveToFirst()) {
                _result = new Current();
                final double _tmpRh;
                _tmpRh = _cursor.getDouble(_cursorIndexOfRh);
                _result.rh = _tmpRh;
                _result.pod = _cursor.getString(_cursorIndexOfPod);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _result.lon = _tmpLon;
                _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat;
                _result.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpWind_spd;
                _tmpWind_spd = _cursor.getDouble(_cursorIndexOfWindSpd);
                _result.wind_spd = _tmpWind_spd;
                _result.wind_cdir = _cursor.getString(_cursorIndexOfWindCdir);
                _result.sunset = _cursor.getString(_cursorIndexOfSunset);
                final double _tmpUv;
                _tmpUv = _cursor.getDouble(_cursorIndexOfUv);
                _result.uv = _tmpUv;
                final double _tmpPrecip;
                _tmpPrecip = _cursor.getDouble(_cursorIndexOfPrecip);
                _result.precip = _tmpPrecip;
                _result.sunrise = _cursor.getString(_cursorIndexOfSunrise);
                final int _tmpAqi;
                _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
                _result.aqi = _tmpAqi;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfWeather);
                // Same fromString2 parsing of the weather text as in getAllCurrent.
                _result.weather = Converters.fromString2(_tmp);
                _result.datetime = _cursor.getString(_cursorIndexOfDatetime);
                final double _tmpTemp;
                _tmpTemp = _cursor.getDouble(_cursorIndexOfTemp);
                _result.temp = _tmpTemp;
                final double _tmpApp_temp;
                _tmpApp_temp = _cursor.getDouble(_cursorIndexOfAppTemp);
                _result.app_temp = _tmpApp_temp;
                final double _tmpPres;
                _tmpPres = _cursor.getDouble(_cursorIndexOfPres);
                _result.pres = _tmpPres;
                final double _tmpVis;
                _tmpVis = _cursor.getDouble(_cursorIndexOfVis);
                _result.vis = _tmpVis;
                final double _tmpDewpt;
                _tmpDewpt = _cursor.getDouble(_cursorIndexOfDewpt);
                _result.dewpt = _tmpDewpt;
                final boolean _tmpIsCurrentLocation;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentLocation);
                _tmpIsCurrentLocation = _tmp_1 != 0;
                _result.isCurrentLocation = _tmpIsCurrentLocation;
                _result.hourly_json = _cursor.getString(_cursorIndexOfHourlyJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads one Current snapshot that has the given flag.
    @Override
    public Current getCurrent(final boolean isCurrentLocation) {
        // LIMIT 1: when several rows share the flag, one is returned, with no ORDER BY to fix
        // which.
        final String _sql = "SELECT * FROM Current WHERE isCurrentLocation =? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isCurrentLocation ? 1 : 0;
        // Binds 1 or 0, the same encoding the writers use.
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
            final int _cursorIndexOfPod = CursorUtil.getColumnIndexOrThrow(_cursor, "pod");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfWindSpd = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_spd");
            final int _cursorIndexOfWindCdir = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_cdir");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
            final int _cursorIndexOfUv = CursorUtil.getColumnIndexOrThrow(_cursor, "uv");
            final int _cursorIndexOfPrecip = CursorUtil.getColumnIndexOrThrow(_cursor, "precip");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
            final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
            final int _cursorIndexOfAppTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "app_temp");
            final int _cursorIndexOfPres = CursorUtil.getColumnIndexOrThrow(_cursor, "pres");
            final int _cursorIndexOfVis = CursorUtil.getColumnIndexOrThrow(_cursor, "vis");
            final int _cursorIndexOfDewpt = CursorUtil.getColumnIndexOrThrow(_cursor, "dewpt");
            final int _cursorIndexOfIsCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentLocation");
            final int _cursorIndexOfHourlyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "hourly_json");
            final Current _result;
            if(_cursor.moveToFirst()) {
                _result = new Current();
                final double _tmpRh;
                _tmpRh = _cursor.getDouble(_cursorIndexOfRh);
                _result.rh = _tmpRh;
                _result.pod = _cursor.getString(_cursorIndexOfPod);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _result.lon = _tmpLon;
                _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat;
                _result.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpWind_spd;
                _tmpWind_spd = _cursor.getDouble(_cursorIndexOfWindSpd);
                _result.wind_spd = _tmpWind_spd;
                _result.wind_cdir = _cursor.getString(_cursorIndexOfWindCdir);
                _result.sunset = _cursor.getString(_cursorIndexOfSunset);
                final double _tmpUv;
                _tmpUv = _cursor.getDouble(_cursorIndexOfUv);
                _result.uv = _tmpUv;
                final double _tmpPrecip;
                _tmpPrecip = _cursor.getDouble(_cursorIndexOfPrecip);
                _result.precip = _tmpPrecip;
                _result.sunrise = _cursor.getString(_cursorIndexOfSunrise);
                final int _tmpAqi;
                _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
                _result.aqi = _tmpAqi;
                // Named _tmp_1 because _tmp already holds the bound flag in this method.
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfWeather);
                _result.weather = Converters.fromString2(_tmp_1);
                _result.datetime = _cursor.getString(_cursorIndexOfDatetime);
                final double _tmpTemp;
                _tmpTemp = _cursor.getDouble(_cursorIndexOfTemp);
                _result.temp = _tmpTemp;
                final double _tmpApp_temp;
                _tmpApp_temp = _cursor.getDouble(_cursorIndexOfAppTemp);
                _result.app_temp = _tmpApp_temp;
                final double _tmpPres;
                _tmpPres = _cursor.getDouble(_cursorIndexOfPres);
                _result.pres = _tmpPres;
                final double _tmpVis;
                _tmpVis = _cursor.getDouble(_cursorIndexOfVis);
                _result.vis = _tmpVis;
                final double _tmpDewpt;
                _tmpDewpt = _cursor.getDouble(_cursorIndexOfDewpt);
                _result.dewpt = _tmpDewpt;
                final boolean _tmpIsCurrentLocation;
                final int _tmp_2;
                // Any nonzero stored value reads as true.
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentLocation);
                _tmpIsCurrentLocation = _tmp_2 != 0;
                _result.isCurrentLocation = _tmpIsCurrentLocation;
                _result.hourly_json = _cursor.getString(_cursorIndexOfHourlyJson);
            } else {
                // Null when no row has the flag; callers must handle it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the air-quality forecast at an exact coordinate pair.
    @Override
    public AqiForecastResponse getAqi(final double lat, final double lon) {
        // Exact coordinate match on the AQI table, with no LIMIT.
        final String _sql = "SELECT * FROM AqiForecastResponse where lat=? and lon=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, lat);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lon);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
            final AqiForecastResponse _result;
            // First matching row only; further matches are ignored.
            if(_cursor.moveToFirst()) {
                _result = new AqiForecastResponse();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfData);
                // fromString4 reverses fromArrayList4 from insertAqi.
                _result.data = Converters.fromString4(_tmp);
                _result.city_name = _cursor.getString(_cursorIndexOfCityName);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _result.lon = _tmpLon;
                _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat;
                _result.country_code = _cursor.getString(_cursorIndexOfCountryCode);
                _result.state_code = _cursor.getString(_cursorIndexOfStateCode);
            } else {
                // Null when no row has both coordinates.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query goes back to the pool whether or not mapping succeeded.
            _statement.release();
        }
    }
}
