package com.ixrefen.weather365.api.response;

import androidx.room.Entity;

import com.ixrefen.weather365.api.model.Daily;

import java.util.ArrayList;

/**
 * Daily forecast of one place, and the row of the DailyReponse table. The key is (lat, lon),
 * so DAO_Impl's INSERT OR REPLACE refreshes a place's stored forecast. Fields are declared in the
 * column order of DAO_Impl's SQL; data is stored as JSON through Converters.
 */
@Entity(tableName = "DailyReponse", primaryKeys = {"lat", "lon"})
public class DailyReponse {
    public ArrayList<Daily> data;
    public String city_name;
    public double lon;
    public String timezone;
    public double lat;
    public String country_code;
    public String state_code;

    public DailyReponse() {
    }
}
