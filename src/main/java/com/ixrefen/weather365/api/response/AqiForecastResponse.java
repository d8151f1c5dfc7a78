package com.ixrefen.weather365.api.response;

import androidx.room.Entity;

import com.ixrefen.weather365.api.model.Aqi;

import java.util.ArrayList;

/**
 * Air pollution forecast of one place, and the row of the AqiForecastResponse table. The key is
 * (lat, lon), so DAO_Impl's INSERT OR REPLACE refreshes a place's stored forecast. Fields are
 * declared in the column order of DAO_Impl's SQL; data is stored as JSON through Converters.
 */
@Entity(tableName = "AqiForecastResponse", primaryKeys = {"lat", "lon"})
public class AqiForecastResponse {
    public ArrayList<Aqi> data;
    public String city_name;
    public double lon;
    public String timezone;
    public double lat;
    public String country_code;
    public String state_code;

    public AqiForecastResponse() {
    }
}
